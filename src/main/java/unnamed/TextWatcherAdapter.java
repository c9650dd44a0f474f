/*
 * Forwards a TextView's three text-change callbacks to one of three receivers, chosen once by
 * mode, and each only when its own flag on the shared TextBinding is set. Every callback funnels
 * into dispatch, which builds the event key and an argument array and, for scripts, a JavaScript
 * parameter list with the text escaped.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The watcher of a TextBinding. notifyOnChange enables "ontextchanged" (text, start, before,
 * count), enabled "beforetextchanged" (text, start, count, after) and autoFill
 * "aftertextchanged" (text). Each goes, keyed by event name and view id ("ontextchanged12"), to
 * the binding's Lua callback (mode 0), Java callback (mode 1) or page script (mode 2, called with
 * the view id, the script name and the values as JavaScript arguments).
 */
public final class TextWatcherAdapter implements TextWatcher {
    private final TextBinding binding;
    /**
     * Only 0 and 1 pick a callback source; any other value takes the page-script path.
     */
    private final int mode;

    public TextWatcherAdapter(TextBinding binding, int mode) {
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // The binding's flags are read on every callback, so clearing one later silences that
        // event without removing the watcher.
        if (binding.enabled) {
            dispatch("beforetextchanged", text.toString(), start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (binding.notifyOnChange) {
            dispatch("ontextchanged", text.toString(), start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (binding.autoFill) {
            dispatch("aftertextchanged", text.toString());
        }
    }

    /**
     * The args always start with the id, the TextView and a String copy of the text, followed by
     * the callback's numbers in order. afterTextChanged passes no numbers, so its array has length
     * 3; the other two have length 6.
     */
    private void dispatch(String event, String text, int... numbers) {
        int id = binding.viewId;
        String key = EventKeyUtils.eventKey(id, event);
        Object[] args = new Object[3 + numbers.length];
        args[0] = id;
        args[1] = binding.textView;
        args[2] = text;
        for (int i = 0; i < numbers.length; i++) {
            args[3 + i] = numbers[i];
        }
        switch (mode) {
            case 0:
                binding.itemSource.callEvent(key, args);
                break;
            case 1:
                binding.valueSource.callEvent(key, args);
                break;
            default:
                // Example: id 12, script name s, text it's and numbers 3, 0, 1 give the parameters
                // 12, 's', 'it\'s', 3, 0, 1.
                StringBuilder params = new StringBuilder().append(id).append(", '").append(binding.scriptName).append("', '").append(escape(text)).append('\'');
                for (int number : numbers) {
                    params.append(", ").append(number);
                }
                TextBinding.callScript(binding, key, params.toString());
        }
    }

    /** Escapes the text for a single-quoted JavaScript string. */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                // U+2028 and U+2029 can end a line inside a JavaScript string literal, so they are
                // written as escapes as well.
                case 0x2028: out.append("\\u2028"); break;
                case 0x2029: out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
