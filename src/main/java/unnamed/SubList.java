package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A window [fromIndex, toIndex) over source. get reads straight through source.get.
 */
public final class SubList extends s implements RandomAccess {
   public final int fromIndex;
   public final s source;
   public final int size;

   public SubList(s source, int fromIndex, int toIndex) {
      this.source = source;
      this.fromIndex = fromIndex;
      o companion = s.Companion;
      int sourceSize = source.size();
      companion.getClass();
      o.c(fromIndex, toIndex, sourceSize);
      // The size is fixed here; index checks use it, not source's current size.
      this.size = toIndex - fromIndex;
   }

   @Override
   public final Object get(int index) {
      s.Companion.getClass();
      o.a(index, this.getSize());
      return this.source.get(this.fromIndex + index);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final List subList(int from, int to) {
      s.Companion.getClass();
      o.c(from, to, this.getSize());
      int offset = this.fromIndex;
      // Nested windows are rebased on the same source. fromIndex 3 with subList(1,4) covers source
      // 4..7.
      return new SubList(this.source, from + offset, to + offset);
   }
}
