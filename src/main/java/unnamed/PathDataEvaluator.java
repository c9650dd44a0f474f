/*
 * Interpolates between two arrays of path-data nodes for property animation. Results are written
 * into one cached array that is reused from frame to frame.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

public final class PathDataEvaluator implements TypeEvaluator {
   public PathParser.PathDataNode[] cachedNodes;

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      PathParser.PathDataNode[] fromNodes = (PathParser.PathDataNode[])startValue;
      PathParser.PathDataNode[] toNodes = (PathParser.PathDataNode[])endValue;
      PathParser.PathDataNode[] previousNodes = this.cachedNodes;
      if (PathParser.canMorph(fromNodes, toNodes)) {
         // The cache is copied again from the start nodes when it is null or its shape no longer
         // matches them, for example after a new pair of paths.
         if (!PathParser.canMorph(previousNodes, fromNodes)) {
            this.cachedNodes = PathParser.deepCopyNodes(fromNodes);
         }

         for(int index = 0; index < fromNodes.length; ++index) {
            this.cachedNodes[index].interpolatePathDataNode(fromNodes[index], toNodes[index], fraction);
         }

         // The same array object is returned on every compatible call, so a caller that keeps a
         // result must copy it before the next evaluation.
         return this.cachedNodes;
      } else {
         PaddingInsetsListener.report("Can't interpolate between two incompatible pathData");
         return null;
      }
   }
}
