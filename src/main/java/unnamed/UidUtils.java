/*
 * Reports whether a uid belongs to an application, delegating to Process.isApplicationUid.
 */
package unnamed;

import android.os.Process;

public abstract class UidUtils {
  public static boolean isAppUid(final int uid) {
    return Process.isApplicationUid(uid);
  }
}
