/*
 * Value holder for an id, a colors array and two ResultPoint stops. Identity is by id alone.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class GradientColors {

    public final int[] colors;

    public final int id;

    public final ResultPoint[] stops;

    public GradientColors(int id, int startColor, int endColor, int alpha,int[] colors) {
        this.id =id;
        this.colors =colors;
        // Each stop takes a color argument as x and alpha as y, both converted to float.
        stops = new ResultPoint[] {
            new ResultPoint(startColor, (float) alpha),
                new ResultPoint(endColor, (float) alpha)
                    };
    }

    
    /**
     * Only id is compared, so instances with different colors or stops are equal when their ids
     * match. hashCode returns the same id, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj instanceof GradientColors) {
         GradientColors  other =(GradientColors)obj;
         return this.id == other.id;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.id;
    }
}
