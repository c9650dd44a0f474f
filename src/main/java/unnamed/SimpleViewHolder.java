package unnamed;

import android.view.View;

/**
 * A concrete holder that adds nothing to ViewHolderBase, for rows that need no extra fields.
 */
public final class SimpleViewHolder extends ViewHolderBase {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
