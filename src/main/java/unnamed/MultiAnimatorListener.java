/*
 * Maps each animator event to a body number and hands that number with kind to DataHolder.run.
 */
package unnamed;

/**
 * Runs the bodies of a dhon call on an animator's events: body 0 when it starts, 1 when it ends,
 * 2 when it is cancelled (the end body follows) and 3 when it repeats. Missing bodies are skipped.
 */
public final class MultiAnimatorListener implements LuaCallbacks {
    public final DataHolder holder;
    public final int kind;

    public MultiAnimatorListener(DataHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * Because the call names are overridden, the inherited onOpen, onClose, onError and onCancel
     * defaults also end up here.
     */
    @Override
    public void callA(Animator3 animator) {
        holder.run(kind, 0);
    }

    @Override
    public void callB() {
        holder.run(kind, 3);
    }

    @Override
    public void callC(Animator3 animator) {
        holder.run(kind, 1);
    }

    @Override
    public void callD() {
        holder.run(kind, 2);
    }
}
