/*
 * Static, stateless helpers for unrelated jobs: wiring focus listeners on EditText fields, naming
 * and grouping operator codes 1 to 18, parsing light mode names, combining androidx Predicates,
 * small arithmetic and string building, reading display metrics and releasing resources.
 * operatorName and mapCategory share the same operator codes, and closeQuietly relies on the
 * private rethrow to pass any Throwable on unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.Predicate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public abstract class PredicateUtils {

    public static void setupFocusListeners(EditText... fields) {
        // With no fields it returns before fields[0] is read.
        if (fields.length == 0) return;
        // One listener instance is shared by all fields.
        EditTextFocusListener listener = new EditTextFocusListener(fields, 1);
        for (EditText field : fields) {
            field.setOnFocusChangeListener(listener);
        }
        View first = fields[0];
        // The first field gets a DelayedFocusRequest posted 100 ms later, after all listeners are
        // set.
        first.postDelayed(new DelayedFocusRequest(1, first), 100L);
    }

    public static String operatorName(int op) {
        switch (op) {
            case 1: return "ADD";
            case 2: return "SUBTRACT";
            case 3: return "MULTIPLY";
            case 4: return "DIVIDE";
            case 5: return "MODULO";
            case 6: return "POWER";
            case 7: return "LT";
            case 8: return "LT_EQ";
            case 9: return "EQ";
            case 10: return "GT_EQ";
            case 11: return "GT";
            case 12: return "NEQ";
            case 13: return "AND";
            case 14: return "OR";
            case 15: return "CZ";
            case 16: return "CZQ";
            case 17: return "CZH";
            case 18: return "NEGATION";
            // Codes outside 1 to 18 give the four-letter string "null", not a null reference.
            default: return "null";
        }
    }

    public static int parseFrontLightMode(String name) {
        if (name == null) {
            // A null name fails with NullPointerException before any comparison.
            throw new NullPointerException("Name is null");
        }
        if (name.equals("ON")) return 1;
        if (name.equals("AUTO")) return 2;
        if (name.equals("OFF")) return 3;
        // Unknown names go to Preconditions.failWith with the name appended; 0 is returned only if
        // that call returns normally.
        Preconditions.failWith("No enum constant cn.hugo.android.scanner.camera.FrontLightMode.".concat(name));
        return 0;
    }

    public static PredicateCombiner andPredicates(Predicate first, Predicate second) {
        // Only second is null-checked; first is passed on as given.
        Objects.requireNonNull(second);
        return new PredicateCombiner(first, second, 1);
    }

    public static PredicateCombiner orPredicates(Predicate first, Predicate second) {
        Objects.requireNonNull(second);
        // Differs from andPredicates only in the final flag, 0 here and 1 there.
        return new PredicateCombiner(first, second, 0);
    }

    // Groups the operator codes of operatorName into binding levels.
    public static int mapCategory(int op) {
        switch (op) {
            // Example: ADD and SUBTRACT give 3, MULTIPLY 4, POWER 5, comparisons 2, AND and OR 1,
            // CZ codes 6 and NEGATION 7.
            case 1:
            case 2:
                return 3;
            case 3:
            case 4:
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return 2;
            case 13:
            case 14:
                return 1;
            case 15:
            case 16:
            case 17:
                return 6;
            case 18:
                return 7;
            default:
                // throw null raises NullPointerException for any code outside 1 to 18.
                throw null;
        }
    }

    public static float mapValue(float input, float inMin, float scale, float outMin) {
        // Linear map, e.g. input 5, inMin 2, scale 3, outMin 1 gives (5 - 2) * 3 + 1 = 10.
        return (input - inMin) * scale + outMin;
    }

    public static int nextInt(Iterator it) {
        // Parses the string form of any element; non-integer text throws NumberFormatException.
        return Integer.parseInt(String.valueOf(it.next()));
    }

    public static View findViewByOffset(int base, Activity activity, String tag) {
        // The tag must parse as an int; e.g. tag "3" with base 100 looks up id 103.
        return activity.findViewById(Integer.parseInt(tag) + base);
    }

    public static Object getFromMap(String key, int index, HashMap map) {
        // The key is the string joined with the index, e.g. "row" and 2 give "row2".
        return map.get(key + index);
    }

    public static Object getFromEnd(ArrayList list, int offset) {
        // offset 1 is the last element; 0 or more than the size is out of range and throws.
        return list.get(list.size() - offset);
    }

    public static String substringTrimmed(int beginIndex, String prefix, int offset) {
        // Skips beginIndex + offset characters, e.g. 2 and 3 drop the first five, then trims
        // whitespace.
        return prefix.substring(beginIndex + offset).trim();
    }

    public static String appendExceptionLabel(RecyclerView recycler, StringBuilder target) {
        // Returns the whole builder content, including anything already in target.
        target.append(" " + recycler + ", adapter:" + recycler.getAdapter() + ", layout:" + recycler.getLayoutManager() + ", context:" + recycler.getContext());
        return target.toString();
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat2(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static StringBuilder buildIntString(int value, String text) {
        return new StringBuilder().append(value).append(text);
    }

    public static StringBuilder checkedBuilderWithSuffix(CharSequence a, CharSequence b, CharSequence c, BlockFunction action, CharSequence suffix) {
        // The getClass calls only serve as null checks; the result holds just suffix.
        a.getClass();
        b.getClass();
        c.getClass();
        action.getClass();
        return new StringBuilder().append(suffix);
    }

    public static StringBuilder emptyCheckedBuilder(CharSequence a, CharSequence b, CharSequence c, CharSequence d, BlockFunction action) {
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        action.getClass();
        return new StringBuilder();
    }

    public static StringBuilder checkedBuilderFourth(CharSequence a, CharSequence b, CharSequence c, CharSequence d, CharSequence e) {
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        // e is appended without a null check; a null e appends the text "null".
        return new StringBuilder().append(e);
    }

    public static StringBuilder newBuilder(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder concatBuilder(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static void applyIntSum(int a, int b, FunctionInvoker invoker) {
        // The sum wraps on int overflow, e.g. Integer.MAX_VALUE + 1 passes Integer.MIN_VALUE.
        invoker.invoke(a + b);
    }

    public static void getDisplayMetrics(Activity activity, DisplayMetrics metrics) {
        // Fills the caller's metrics object in place from the default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public static void closeQuietly(Cursor resource) {
        try {
            // Tries each release style in turn; an object matching none of them, null included,
            // ends in IllegalArgumentException.
            if (resource instanceof AutoCloseable) {
                resource.close();
            } else if (resource instanceof ExecutorService) {
                ExecutorUtils.shutdown((ExecutorService) resource);
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if ((Object) resource instanceof MediaDrm) {
                ((MediaDrm) (Object) resource).release();
            } else if (resource instanceof DrmManagerClient) {
                ((DrmManagerClient) resource).release();
            } else if (resource instanceof ContentProviderClient) {
                ((ContentProviderClient) resource).release();
            } else {
                throw new IllegalArgumentException();
            }
        } catch (Throwable t) {
            // Any failure, including that IllegalArgumentException, is rethrown unchanged through
            // rethrow.
            throw rethrow(t);
        }
    }

    public static void requireNonNulls(CharSequence a, CharSequence b, CharSequence c) {
        a.getClass();
        b.getClass();
        c.getClass();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static int decrementChecked(int value) {
        // Zero throws NullPointerException via throw null; negative values are decremented like
        // any other.
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Throws t as is; since T is inferred at each call site, callers need no throws clause for
        // checked exceptions, and the RuntimeException return type lets them write throw
        // rethrow(t).
        throw (T) t;
    }
}
