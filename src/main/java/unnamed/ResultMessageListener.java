package unnamed;

import com.valteza.interfaces.OnMessagesListener;

/**
 * Stores the message, converted by EventTracker.toValue, in st_msG and the CallResult in st_ssR on
 * owner, then executes callbackName. Both kind branches do the same thing, so kind does not change
 * the behaviour. A null callbackName throws on toString.
 */
public final class ResultMessageListener implements OnMessagesListener {

    public final int kind;
    public final String callbackName;
    public final EventTracker owner;
    public ResultMessageListener(EventTracker owner, String callbackName, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callbackName = callbackName;
    }
    @Override
    public final void Message(Object message,CallResult result)
    {
        switch (this.kind) {
            case 0: {
                owner.setVariable("st_msG", EventTracker.toValue(owner, message));
                owner.setVariable("st_ssR", result);
                owner.execute(callbackName.toString());
                break;
            }
            default: {
                owner.setVariable("st_msG", EventTracker.toValue(owner, message));
                owner.setVariable("st_ssR", result);
                owner.execute(callbackName.toString());
                break;
            }
        }
    }
}
