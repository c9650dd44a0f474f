/*
 * Holds the state an alert dialog is built from: title, message, list settings, three buttons and
 * the icon, plus the layout resource ids read from the theme. The constructor reads those ids once
 * and turns off the window's own title. setButton and setIcon record the values that the views
 * later show. The static helpers decide scroll indicator visibility, search a view tree for text
 * editors and choose between two containers, one of which may still be a ViewStub.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final AlertDialog dialog;
    public final Window window;
    public CharSequence title;
    public CharSequence message;
    public RecycleListView listView;
    public View customView;
    public View contentView;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Drawable positiveIcon;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Drawable negativeIcon;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public Drawable neutralIcon;
    public NestedScrollView scrollView;
    public int iconId;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public int customId;
    public int buttonPanelId;
    public int headerId;
    public int titleId;
    public final int listLayoutId;
    public final int buttonPanelLayoutId;
    public final int listItemLayoutId;
    public final int multiChoiceLayoutId;
    public final int singleChoiceLayoutId;
    public final int alertDialogLayoutId;
    public boolean forceInverted = false;
    public final int buttonIconDimen;

    /**
     * -1 is the starting value, distinct from every list position, which starts at 0.
     */
    public int checkedItem = -1;
    public ListAdapter listAdapter;
    public int listPosition = 0;
    public final SwitchClickListener showRunnable;
    public final Context context;
    public final boolean showTitle;
    public int iconResId = 0;
    public final DialogButtonHandler buttonHandler;

    /**
     * Every layout id missing from the theme's AlertDialog style becomes 0, and showTitle defaults
     * to true.
     */
    public AlertDialogController(Context context, AlertDialog dialog, Window window) {
        this.showRunnable = new SwitchClickListener(this, 7);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        // The handler holds the dialog only through a WeakReference, so queued button messages do
        // not keep a dismissed dialog reachable.
        DialogButtonHandler handler = new DialogButtonHandler(0);
        handler.dialogRef = new WeakReference<>(dialog);
        this.buttonHandler = handler;
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.alertDialogLayoutId = typedArray.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        this.buttonPanelLayoutId = typedArray.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayoutId = typedArray.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        this.multiChoiceLayoutId = typedArray.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceLayoutId = typedArray.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayoutId = typedArray.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        this.showTitle = typedArray.getBoolean(R.styleable.AlertDialog_showTitle, true);
        this.buttonIconDimen = typedArray.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // Recycled only after every attribute above has been read; reading from the TypedArray
        // after this is not allowed.
        typedArray.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before the dialog's content
        // is set, which is why it is done here in the constructor.
        dialog.supportRequestWindowFeature(1);
    }

    /**
     * Searches depth-first, visiting children from last to first, and returns true at the first
     * view that reports itself as a text editor. A leaf that is not an editor gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view;
        int i = parent.getChildCount();
        while (i > 0) {
            i--;
            if (containsTextEditor(parent.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An indicator is VISIBLE (0) while content can still scroll that way and INVISIBLE (4)
     * otherwise. INVISIBLE keeps its layout space, so content does not shift. A null indicator is
     * skipped.
     */
    public static void updateScrollIndicators(View scrollView, View topIndicator, View bottomIndicator) {
        if (topIndicator != null) {
            topIndicator.setVisibility(scrollView.canScrollVertically(-1) ? 0 : 4);
        }
        if (bottomIndicator != null) {
            bottomIndicator.setVisibility(scrollView.canScrollVertically(1) ? 0 : 4);
        }
    }

    /**
     * mainView takes priority. When it is present, fallbackView is detached from its parent so
     * only one container stays in the tree. Whichever view is chosen is inflated if it is a
     * ViewStub. If both are null, null is returned.
     */
    public static ViewGroup inflateContainer(View mainView, View fallbackView) {
        if (mainView != null) {
            if (fallbackView != null) {
                ViewParent parent = fallbackView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(fallbackView);
                }
            }
            if (mainView instanceof ViewStub) {
                mainView = ((ViewStub) mainView).inflate();
            }
            return (ViewGroup) mainView;
        }
        if (fallbackView instanceof ViewStub) {
            fallbackView = ((ViewStub) fallbackView).inflate();
        }
        return (ViewGroup) fallbackView;
    }

    /**
     * which follows DialogInterface: -1 positive, -2 negative, -3 neutral. An explicit Message
     * wins over the listener. The listener is wrapped in a handler message only when no Message is
     * given. If both are null, the stored message is null.
     */
    public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message, Drawable icon) {
        if (message == null && listener != null) {
            message = this.buttonHandler.obtainMessage(which, listener);
        }
        switch (which) {
            case -1: {
                this.positiveText = text;
                this.positiveMessage = message;
                this.positiveIcon = icon;
                break;
            }
            case -2: {
                this.negativeText = text;
                this.negativeMessage = message;
                this.negativeIcon = icon;
                break;
            }
            case -3: {
                this.neutralText = text;
                this.neutralMessage = message;
                this.neutralIcon = icon;
                break;
            }
            default: {
                // Any other value goes to PaddingInsetsListener.fail, and no button field changes.
                PaddingInsetsListener.fail("Button does not exist");
            }
        }
    }

    /**
     * Clearing the drawable makes the resource id the current icon. If iconView does not exist
     * yet, only the id is stored. Id 0 hides the view with GONE (8).
     */
    public final void setIcon(int n) {
        this.icon = null;
        this.iconResId = n;
        ImageView imageView = this.iconView;
        if (imageView != null) {
            if (n != 0) {
                imageView.setVisibility(0);
                this.iconView.setImageResource(this.iconResId);
            } else {
                imageView.setVisibility(8);
            }
        }
    }
}
