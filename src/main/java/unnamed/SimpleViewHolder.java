package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A concrete holder that adds nothing to RecyclerView.ViewHolder, for rows that need no extra fields.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
