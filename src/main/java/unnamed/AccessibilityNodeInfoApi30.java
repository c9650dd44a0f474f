/*
 * Groups static pass-through wrappers around AccessibilityNodeInfo getters and setters, each
 * taking the node as its first argument and forwarding exactly one platform call. Every method
 * carries @DoNotInline, so R8 keeps each platform call inside its own small method rather than
 * copying it into callers. The class holds no state, and the wrappers can be called in any order.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.DoNotInline;

import java.time.Duration;

public abstract class AccessibilityNodeInfoApi30 {
   @DoNotInline
   public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
   }

   @DoNotInline
   public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
      // Fills the caller's Rect in place instead of returning a new one.
      info.getBoundsInWindow(bounds);
   }

   @DoNotInline
   public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
      return info.getContainerTitle();
   }

   @DoNotInline
   public static long getMinDurationMillis(AccessibilityNodeInfo info) {
      // Converts the platform Duration to whole milliseconds; toMillis drops any sub-millisecond
      // part, so 1.5 ms reads back as 1.
      return info.getMinDurationBetweenContentChanges().toMillis();
   }

   @DoNotInline
   public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo info) {
      return info.hasRequestInitialAccessibilityFocus();
   }

   @DoNotInline
   public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
      return info.isAccessibilityDataSensitive();
   }

   @DoNotInline
   public static void setAccessibilityDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
      info.setAccessibilityDataSensitive(sensitive);
   }

   @DoNotInline
   public static void setBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
      info.setBoundsInWindow(bounds);
   }

   @DoNotInline
   public static void setContainerTitle(AccessibilityNodeInfo info, CharSequence title) {
      info.setContainerTitle(title);
   }

   @DoNotInline
   public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo info, long millis) {
      // Wraps the millisecond count in a Duration, the inverse of getMinDurationMillis, so a value
      // of 250 reads back as 250.
      info.setMinDurationBetweenContentChanges(Duration.ofMillis(millis));
   }

   @DoNotInline
   public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo info, View view, boolean enabled) {
      info.setQueryFromAppProcessEnabled(view, enabled);
   }

   @DoNotInline
   public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo info, boolean requestFocus) {
      info.setRequestInitialAccessibilityFocus(requestFocus);
   }
}
