/*
 * Starts a service with a copy of each work intent and manages two partial wake locks.
 * launchWakeLock covers the gap after a start request, and runWakeLock covers the running phase.
 * launchPending and running, guarded by this object's monitor, decide which lock is held.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class ServiceWorkEnqueuer extends JobEnqueuer {

  public final Context appContext;

  public boolean launchPending;

  public final PowerManager.WakeLock launchWakeLock;

  public boolean running;

  public final PowerManager.WakeLock runWakeLock;

  public ServiceWorkEnqueuer(Context context, ComponentName componentName) {
    super(componentName);
    this.appContext = context.getApplicationContext();
    // Level 1 is a partial wake lock. Neither lock is reference counted, so one release undoes any
    // number of acquires.
    var powerManager = (PowerManager) context.getSystemService("power");
    this.launchWakeLock = powerManager.newWakeLock(1, componentName.getClassName().concat(":launch"));
    this.launchWakeLock.setReferenceCounted(false);
    this.runWakeLock = powerManager.newWakeLock(1, componentName.getClassName().concat(":run"));
    this.runWakeLock.setReferenceCounted(false);
  }

  @Override
  public final void enqueueWork(Intent work) {
    var launchIntent = new Intent(work);
    launchIntent.setComponent(this.componentName);
    // If startService returns null, the flags and locks are left untouched.
    if (this.appContext.startService(launchIntent) != null) {
      synchronized (this) {
        if (!this.launchPending) {
          this.launchPending = true;
          if (!this.running) {
            // Taken only on the first request after onFinish and only while not running; the
            // 60-second timeout ends the lock even if nothing releases it.
            this.launchWakeLock.acquire(60000L);
          }
        }
      }
    }
  }

  @Override
  public final void onStart() {
    synchronized (this) {
      // Has effect only while running: the launch lock is taken again if a launch is pending, then
      // running is cleared and the run lock is released.
      if (this.running) {
        if (this.launchPending) {
          this.launchWakeLock.acquire(60000L);
        }

        this.running = false;
        this.runWakeLock.release();
      }
    }
  }

  @Override
  public final void onStop() {
    synchronized (this) {
      // Enters the running state once: takes the run lock for 600 000 ms and drops the launch
      // lock, while repeat calls in that state do nothing.
      if (!this.running) {
        this.running = true;
        this.runWakeLock.acquire(600000L);
        this.launchWakeLock.release();
      }
    }
  }

  @Override
  public final void onFinish() {
    synchronized (this) {
      // Clearing the flag lets the next enqueueWork take the launch lock again.
      this.launchPending = false;
    }
  }
}
