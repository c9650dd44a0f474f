/*
 * A ThreadLocal whose per-thread starting value is picked by kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public final class ThreadLocalInstances extends ThreadLocal {

  public final int kind;

  public ThreadLocalInstances(int i) {
    this.kind = i;
  }

  @Override
  public final Object initialValue() {
    // Kind 0 gives each thread its own Random; every other kind gives each thread a fresh, empty
    // ArrayList.
    switch (kind) {
    case 0:
      return new Random();
    case 1:
      return new ArrayList();
    case 2:
      return new ArrayList();
    case 3:
      return new ArrayList();
    case 4:
      return new ArrayList();
    default:
      return new ArrayList();
    }
  }

}
