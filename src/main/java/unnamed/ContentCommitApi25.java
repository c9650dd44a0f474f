/*
 * A static holder that forwards a content commit to InputConnection.commitContent and returns its
 * result, kept in its own method by the DoNotInline mark.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.DoNotInline;

public abstract class ContentCommitApi25 {
    @DoNotInline
    public static boolean commitContent(InputConnection inputConnection, InputContentInfo inputContentInfo, int n, Bundle bundle) {
        return inputConnection.commitContent(inputContentInfo, n, bundle);
    }
}
