/*
 * Picks one stored body by index and passes its text either to the EventArgs held in lastValue or
 * to owner.YuGoX, depending on the kind the caller gives.
 */
package unnamed;

import com.valteza.app.Aid_YuCodeX;

/**
 * The event bodies of one dhon call and where they run: kind 0 listeners hand a body to the
 * EventArgs runner in lastValue, any other kind runs it through owner.YuGoX.
 */
public final class DataHolder {
    public Object lastValue;
    /** How many bodies there are; -1 until bodies is set. */
    public int count = -1;
    public Aid_YuCodeX owner;
    public Object[] bodies;

    /**
     * Runs body index the way a listener of this kind does; an index past count runs nothing.
     */
    public void run(int kind, int index) {
        // Any missing piece makes run do nothing; while count is still -1 every index fails the
        // check, so no body runs before count is set.
        if (bodies == null || index < 0 || index >= count || index >= bodies.length || bodies[index] == null) {
            return;
        }
        String body = bodies[index].toString();
        if (kind == 0) {
            ((EventArgs) lastValue).onResult(body);
        } else {
            owner.YuGoX(body);
        }
    }
}
