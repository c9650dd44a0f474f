/*
 * Adapts the platform InputContentInfo to ClipDataSource by forwarding each call to one wrapped
 * instance.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Compat wrapper for Android {@link InputContentInfo} APIs.
 */
public final class InputContentInfoCompat implements ClipDataSource {
    public final InputContentInfo info;

    /**
     * The argument must be an InputContentInfo; anything else throws ClassCastException.
     */
    public InputContentInfoCompat(Object inputContentInfoObj) {
        this.info = (InputContentInfo) inputContentInfoObj;
    }

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    /**
     * Returns the wrapped platform object itself, which the first constructor accepts to build an
     * equivalent wrapper.
     */
    @Override
    public final Object getContent() {
        return info;
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final void releasePermission() {
        info.releasePermission();
    }
}
