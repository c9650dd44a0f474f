/*
 * Static helpers that set a TextPaint's font variation settings string and mark a TextInputLayout
 * as important for autofill.
 */
package unnamed;

import android.text.TextPaint;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextFieldCompat {
    public static void setFontVariation(TextPaint fontVariationTextPaint, String str) {
        fontVariationTextPaint.setFontVariationSettings(str);
    }

    public static void makeImportantForAutofill(TextInputLayout textInputLayout) {
        // 1 is the platform value IMPORTANT_FOR_AUTOFILL_YES, available from API level 26.
        textInputLayout.setImportantForAutofill(1);
    }
}
