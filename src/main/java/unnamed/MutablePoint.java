/*
 * Only the two-argument constructor sets isSet, so clone() always returns a set point, even from
 * an unset one.
 */
package unnamed;

/**
 * Implements a two element point that is mutable.
 */
public final class MutablePoint implements Cloneable {
    public float x;
    public float y;
    public boolean isSet = false;

    @Override
    public Object clone() {
        return new MutablePoint(x, y);
    }

    public MutablePoint() {
    }

    public MutablePoint(float x, float y) {
        this();
        this.x = x;
        this.y = y;
        isSet = true;
    }
}
