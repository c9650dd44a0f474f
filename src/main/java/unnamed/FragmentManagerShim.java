/*
 * A concrete FragmentManager subclass that only calls the superclass constructor.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerShim extends FragmentManager {
   public FragmentManagerShim()
   {
         super();
   }
   
   
}
