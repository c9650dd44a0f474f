/*
 * Static helpers for fragment transitions: two transition implementations built once at class
 * load, a method that reports shared elements to a fragment's SharedElementCallback, and one that
 * sets a visibility on a list of views.
 */
package unnamed;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.FragmentTransitionSupport;

import java.util.ArrayList;

public abstract class FragmentTransitionHelper {
   public static final vw platformImpl = new vw();
   public static final FragmentTransitionImpl supportImpl;

   static {
      FragmentTransitionImpl impl = null;

      try {
         // The support implementation is created reflectively; any Exception leaves supportImpl
         // null, so readers must check it before use.
         impl = (FragmentTransitionImpl)FragmentTransitionSupport.class.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         // left null when the support implementation cannot be created
      }

      supportImpl = impl;
   }

   public static void dispatchSharedElementCallbacks(Fragment inFragment, Fragment outFragment, boolean isPop, ArrayMap sharedElements, boolean isStart) {
      SharedElementCallback callback;
      // A pop uses the outgoing fragment's callback and any other transition the incoming one's; a
      // null Q gives no callback, and then nothing is dispatched.
      if (isPop) {
         mv outInfo = outFragment.Q;
         if (outInfo != null) {
            callback = outInfo.q;
         } else {
            callback = null;
         }
      } else {
         mv inInfo = inFragment.Q;
         if (inInfo != null) {
            callback = inInfo.q;
         } else {
            callback = null;
         }
      }

      if (callback != null) {
         ArrayList<View> views = new ArrayList<>();
         ArrayList<String> names = new ArrayList<>();
         int count = sharedElements.size();

         // Keys and values are copied at matching indexes, so names.get(i) pairs with
         // views.get(i).
         for(int index = 0; index < count; ++index) {
            names.add((String)sharedElements.keyAt(index));
            views.add((View)sharedElements.valueAt(index));
         }

         if (isStart) {
            callback.onSharedElementStart(names, views, null);
         } else {
            callback.onSharedElementEnd(names, views, null);
         }
      }

   }

   public static void setViewsVisibility(ArrayList views, int visibility) {
      for(int index = views.size() - 1; index >= 0; --index) {
         ((View)views.get(index)).setVisibility(visibility);
      }

   }
}
