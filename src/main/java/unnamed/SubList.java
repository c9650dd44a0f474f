/*
 * Read-only window over a range of another AbstractList, reading through to the source at an
 * offset of fromIndex.
 */
package unnamed;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractList implements RandomAccess {
   public final int fromIndex;
   public final AbstractList source;
   public final int size;

   public SubList(AbstractList source, int fromIndex, int toIndex) {
      this.source = source;
      this.fromIndex = fromIndex;
      AbstractList.Companion companion = AbstractList.Companion;
      int sourceSize = source.size();
      companion.getClass();
      IndexChecks.checkRangeIndexes(fromIndex, toIndex, sourceSize);
      // The size is fixed here and never recomputed, while element reads go straight to the
      // source.
      this.size = toIndex - fromIndex;
   }

   @Override
   public final Object get(int index) {
      AbstractList.Companion.getClass();
      IndexChecks.checkElementIndex(index, this.getSize());
      return this.source.get(this.fromIndex + index);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final List subList(int from, int to) {
      AbstractList.Companion.getClass();
      IndexChecks.checkRangeIndexes(from, to, this.getSize());
      int offset = this.fromIndex;
      // Nested ranges map onto the original source, so SubList(src, 5, 15).subList(2, 4) becomes
      // SubList(src, 7, 9) rather than a chain of views.
      return new SubList(this.source, from + offset, to + offset);
   }
}
