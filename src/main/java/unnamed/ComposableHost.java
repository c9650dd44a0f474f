/*
 * Marker interface that adds no members to Composable.
 */
package unnamed;

public interface ComposableHost extends Composable {
   
  
}
