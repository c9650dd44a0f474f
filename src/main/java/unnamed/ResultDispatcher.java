package unnamed;

import com.valteza.app.Aid_YuCodeX;

public final class ResultDispatcher extends ResultHandler {
    public final DataHolder holder;
    public final int kind;

    public ResultDispatcher(DataHolder holder, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Passes on the first element of holder.bodies as a string. Kind 0 sends it to the EventArgs
     * receiver, any other kind to the host's YuGoX. args must be a non-empty Object[].
     */
    @Override
    public final void callC(Animator3 event) {
        switch (kind) {
            case 0 -> {
                DataHolder dh = holder;
                Object data = dh.bodies;
                ((EventArgs) dh.lastValue).onResult(((Object[]) data)[0].toString());
            }
            default -> {
                DataHolder dh = holder;
                Object data = dh.bodies;
                ((Aid_YuCodeX) dh.owner).YuGoX(((Object[]) data)[0].toString());
            }
        }
    }
}
