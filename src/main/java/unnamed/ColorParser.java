/*
 * Converts .iyu property text, or script values, into calls on a single Android view, and reads a
 * fixed set of properties back. A ColorParser is bound to one view, its context and an id offset.
 * The public entry points are setProperty, getProperty and applyAttribute; setProperty handles
 * non-text values itself and passes everything else to applyAttribute as text. applyAttribute
 * dispatches on the lower-case key to a typed setter, which first checks the view or layout-params
 * class and returns false when it does not match. Small private tables turn names into flags or
 * enums, and the static loadDrawable and parseGravity helpers are also used on their own.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Reads and writes the properties of one view by their .iyu names ("text", "textcolor", "width",
 * "layout_margintop", "ut_below", "ct_top_tobottom" ...). Sizes are pixels or "Ndp"; colours are
 * "#rrggbb"/"#aarrggbb" or a decimal int; booleans are "true" or "1". View ids named by relative
 * and constraint rules are interface ids, so idOffset is added to them.
 */
public final class ColorParser {
    /**
     * The single view every read and write acts on; the class never switches to another view.
     */
    private final View view;
    /**
     * Used to reach resources, display metrics, assets, theme attributes and the window manager.
     */
    private final Context context;
    /**
     * Added to every interface id used as a layout anchor: RelativeLayout rules, ct_ constraints
     * and the CoordinatorLayout anchor. With an offset of 1000, for example, "ut_below" "3"
     * anchors to view id 1003.
     */
    private final int idOffset;

    /**
     * Uses an offset of 0, so anchor ids are applied exactly as written.
     */
    public ColorParser(View view, Context context) {
        this(context, view, 0);
    }

    public ColorParser(Context context, View view, int idOffset) {
        this.view = view;
        this.context = context;
        this.idOffset = idOffset;
    }

    // ---------------------------------------------------------------- static helpers

    /**
     * Gravity flags from names joined by "|": center, top, bottom, left, right, center_vertical,
     * center_horizontal, start, end, or a decimal number. Unknown names count as 0.
     */
    public static int parseGravity(String text) {
        // Each "|" part is ORed in on its own, so "center_vertical|left" combines both flags.
        // Names are case-sensitive, and empty parts add nothing.
        int gravity = 0;
        for (String part : text.split("\\|")) {
            String name = part.trim();
            switch (name) {
                case "center": gravity |= Gravity.CENTER; break;
                case "top": gravity |= Gravity.TOP; break;
                case "bottom": gravity |= Gravity.BOTTOM; break;
                case "left": gravity |= Gravity.LEFT; break;
                case "right": gravity |= Gravity.RIGHT; break;
                case "center_vertical": gravity |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": gravity |= Gravity.CENTER_HORIZONTAL; break;
                case "start": gravity |= GravityCompat.START; break;
                case "end": gravity |= GravityCompat.END; break;
                default:
                    // Only unsigned digit strings pass this check, so "-1", "0x11" or "3.5" add 0.
                    // The value is parsed as a double and truncated to an int.
                    if (name.matches("[0-9]+")) {
                        gravity |= (int) Double.parseDouble(name);
                    }
            }
        }
        return gravity;
    }

    /**
     * A drawable named by text: "@path" an asset image, "%...", "$..." or "/..." an image file,
     * "#colour" a colour, "through", "white" and "black" the built-in press-state backgrounds,
     * "selectableitem" and "selectableitemborderless" the theme's ripples, digits a resource id.
     * Anything else, or an image that does not load, gives null.
     */
    public static Drawable loadDrawable(Context context, String text) {
        // A null name gives no drawable, so setBackground(null) and similar calls clear the
        // drawable.
        if (text == null) {
            return null;
        }
        // All four path prefixes are handed to YuUtils.loadBitmap unchanged. A failed load returns
        // null here rather than an empty drawable.
        if (text.startsWith("@") || text.startsWith("%") || text.startsWith("$") || text.startsWith("/")) {
            Bitmap bitmap = YuUtils.loadBitmap(context, text);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        }
        // Color.parseColor throws IllegalArgumentException on malformed text, and that exception
        // propagates to the caller.
        if (text.startsWith("#")) {
            return new ColorDrawable(Color.parseColor(text));
        }
        switch (text) {
            case "through":
                // Each of the three built-in backgrounds is made fresh on every call, so views
                // never share one stateful drawable. The three colours go to
                // StateDrawableBuilder.build as given.
                return new StateDrawableBuilder(context).build(0x10000000, 0x10000000, 0x00000000);
            case "white":
                return new StateDrawableBuilder(context).build(0xffe6eaf7, 0xffe6eaf7, 0xffffffff);
            case "black":
                return new StateDrawableBuilder(context).build(0xff202020, 0xff202020, 0xff000000);
            case "selectableitem":
                return themeDrawable(context, android.R.attr.selectableItemBackground);
            case "selectableitemborderless":
                return themeDrawable(context, android.R.attr.selectableItemBackgroundBorderless);
            default:
                // Digits are treated as a resource id; a leading sign or a non-digit falls through
                // to null.
                if (text.matches("[0-9]+")) {
                    return ContextCompat.getDrawable(context, (int) Double.parseDouble(text));
                }
                return null;
        }
    }

    private static Drawable themeDrawable(Context context, int attr) {
        // A one-entry attribute array, so the wanted drawable is always at index 0.
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getDrawable(0);
        } finally {
            // The TypedArray is recycled in finally, so it is returned to the pool even when
            // getDrawable throws.
            array.recycle();
        }
    }

    private static int color(String text) {
        return UrlUtils.parseColor(text);
    }

    private static boolean bool(String text) {
        // Trimmed and case-sensitive: only "true" and "1" are true, so "TRUE", "yes" or "2" all
        // count as false.
        String value = text.trim();
        return value.equals("true") || value.equals("1");
    }

    private static int integer(String text) {
        // Parsing as a double accepts "3.9" (giving 3) and "1e3" (giving 1000). Values beyond the
        // int range saturate at Integer.MAX_VALUE or MIN_VALUE through the cast, and non-numeric
        // text throws NumberFormatException.
        return (int) Double.parseDouble(text.trim());
    }

    /** "12dp" and "12sp" are converted to pixels; "12px" and "12" are pixels. */
    private int size(String text) {
        // Only surrounding whitespace is removed; a space between number and unit, as in "12 dp",
        // makes the parse throw.
        String value = text.trim();
        if (value.endsWith("dp")) {
            // Scales by the current display density and truncates. At density 2.75, "12dp" gives
            // 33.0 and so 33 pixels, while "0.3dp" at density 2 gives 0.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value.substring(0, value.length() - 2)), metrics());
        }
        if (value.endsWith("sp")) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(value.substring(0, value.length() - 2)), metrics());
        }
        // Stripping "px" leaves a bare number, so "12px" and "12" both go through the same parse
        // below.
        if (value.endsWith("px")) {
            value = value.substring(0, value.length() - 2);
        }
        // Without a unit the value is used as pixels, unlike setTextSize, where a bare number
        // means sp.
        return (int) Double.parseDouble(value);
    }

    private android.util.DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    /** Four sizes separated by commas or spaces; missing ones are 0. */
    private int[] sizes(String text) {
        // Trimming first stops a leading space from producing an empty first part. "4dp, 8" splits
        // into ["4dp", "8"] and gives {4dp in px, 8, 0, 0}.
        String[] parts = text.trim().split("[,\\s]+");
        int[] result = new int[4];
        // Parts after the fourth are ignored, and missing parts leave 0. Empty input splits to
        // [""], which is skipped, so the result is all zeros.
        for (int i = 0; i < 4 && i < parts.length; i++) {
            if (parts[i].length() > 0) {
                result[i] = size(parts[i]);
            }
        }
        return result;
    }

    /** A drawable from a Drawable, a Bitmap or a text that loadDrawable understands. */
    private Drawable drawable(Object value) {
        // A Drawable is used as-is, so the same instance can end up on several views if a script
        // passes it to each one.
        if (value instanceof Drawable) {
            return (Drawable) value;
        }
        if (value instanceof Bitmap) {
            return new BitmapDrawable(context.getResources(), (Bitmap) value);
        }
        // Any other object goes through its toString, so numbers become resource ids and strings
        // follow the loadDrawable rules.
        return value == null ? null : loadDrawable(context, String.valueOf(value));
    }

    private static boolean isUrl(String text) {
        String lower = text.toLowerCase();
        return lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("ftp:");
    }

    private static String unescape(String text) {
        // Escaped backslash pairs are first swapped for a placeholder so they cannot be read as
        // part of "\n". Then "\n" becomes a real newline, and finally the placeholder becomes one
        // backslash. Text "a\\n" therefore ends as a literal backslash followed by n, while "a\n"
        // ends as a line break.
        return text.replace("\\\\", "\\U5c").replace("\\n", "\n").replace("\\U5c", "\\");
    }

    // ---------------------------------------------------------------- reading

    /**
     * The value of a readable property (text, background, width, height, x, y, padding and margin
     * sides, hint, imeoptions, visibility, checked, url, title, lastvisibleposition, count,
     * selecteditem, rating, progress, date, time, currentitem, selectionstart, selectionend,
     * cangoback, cangoforward, shrinkcolumnsall, stretchcolumnsall, pagelimit, app_title,
     * app_subtitle, refreshing), or null when the view has no such property.
     */
    public Object getProperty(String name) {
        View v = view;
        // Layout params can be null before the view is added to a parent, which is why width and
        // height fall back to measured size.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Null when the parent uses plain LayoutParams; the margin reads below then report 0
        // rather than failing.
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        // Names are matched case-insensitively. Every result is boxed, and null marks a property
        // this kind of view does not have.
        switch (name.toLowerCase()) {
            case "id": return v.getId();
            case "text": return v instanceof TextView ? ((TextView) v).getText().toString() : null;
            case "background": return v.getBackground();
            // With params present this returns the requested size, so match_parent and
            // wrap_content come back as -1 and -2 rather than pixels. Only a view without params
            // reports its measured width.
            case "width": return params == null ? v.getWidth() : params.width;
            case "height": return params == null ? v.getHeight() : params.height;
            // x and y are meaningful only for a view placed directly by the window manager; any
            // other view reports -1.
            case "x": return params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).x : -1;
            case "y": return params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).y : -1;
            case "paddingleft": return v.getPaddingLeft();
            case "paddingtop": return v.getPaddingTop();
            case "paddingright": return v.getPaddingRight();
            case "paddingbottom": return v.getPaddingBottom();
            case "layout_marginleft": return margins == null ? 0 : margins.leftMargin;
            case "layout_margintop": return margins == null ? 0 : margins.topMargin;
            case "layout_marginright": return margins == null ? 0 : margins.rightMargin;
            case "layout_marginbottom": return margins == null ? 0 : margins.bottomMargin;
            // String.valueOf turns a missing hint into the text "null", not a Java null.
            case "hint": return v instanceof TextView ? String.valueOf(((TextView) v).getHint()) : null;
            case "imeoptions": return v instanceof TextView ? ((TextView) v).getImeOptions() : 0;
            case "visibility": return v.getVisibility();
            // Any view that is not a CompoundButton reports false here rather than null.
            case "checked": return v instanceof CompoundButton && ((CompoundButton) v).isChecked();
            case "url": return v instanceof WebView ? ((WebView) v).getUrl() : null;
            case "title": return v instanceof WebView ? ((WebView) v).getTitle() : null;
            case "lastvisibleposition":
                if (v instanceof RecyclerView) {
                    RecyclerView.LayoutManager manager = ((RecyclerView) v).getLayoutManager();
                    // Only a LinearLayoutManager can report the last visible position; other
                    // layout managers give null.
                    return manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findLastVisibleItemPosition() : null;
                }
                return v instanceof AbsListView ? ((AbsListView) v).getLastVisiblePosition() : null;
            case "count":
                if (v instanceof RecyclerView) {
                    RecyclerView.Adapter adapter = ((RecyclerView) v).getAdapter();
                    // A RecyclerView without an adapter counts 0, while a view that is not a list
                    // gives null.
                    return adapter == null ? 0 : adapter.getItemCount();
                }
                return v instanceof AbsListView ? ((AbsListView) v).getCount() : null;
            case "selecteditem":
                if (v instanceof AdapterView) {
                    Object item = ((AdapterView) v).getSelectedItem();
                    return item == null ? null : item.toString();
                }
                return null;
            case "rating": return v instanceof RatingBar ? ((RatingBar) v).getRating() : null;
            case "progress": return v instanceof ProgressBar ? ((ProgressBar) v).getProgress() : null;
            case "date":
                if (v instanceof DatePicker) {
                    DatePicker picker = (DatePicker) v;
                    // DatePicker months are zero-based, so month index 2 is reported as 3. Fields
                    // are joined without zero padding.
                    return picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth();
                }
                return null;
            case "time":
                if (v instanceof TimePicker) {
                    TimePicker picker = (TimePicker) v;
                    // Hours and minutes are joined without zero padding, so five past nine reads
                    // "9:5".
                    return picker.getHour() + ":" + picker.getMinute();
                }
                return null;
            case "currentitem":
                if (v instanceof ViewPager) {
                    return ((ViewPager) v).getCurrentItem();
                }
                return v instanceof VerticalViewPager ? ((VerticalViewPager) v).getCurrentItem() : null;
            case "selectionstart": return v instanceof EditText ? ((EditText) v).getSelectionStart() : null;
            case "selectionend": return v instanceof EditText ? ((EditText) v).getSelectionEnd() : null;
            case "cangoback": return v instanceof WebView ? ((WebView) v).canGoBack() : null;
            case "cangoforward": return v instanceof WebView ? ((WebView) v).canGoForward() : null;
            case "shrinkcolumnsall": return v instanceof TableLayout ? ((TableLayout) v).isShrinkAllColumns() : null;
            case "stretchcolumnsall": return v instanceof TableLayout ? ((TableLayout) v).isStretchAllColumns() : null;
            case "pagelimit":
                if (v instanceof ViewPager) {
                    return ((ViewPager) v).getOffscreenPageLimit();
                }
                // Views that are not pagers give -1 here, while most other unsupported reads give
                // null.
                return v instanceof VerticalViewPager ? ((VerticalViewPager) v).getOffscreenPageLimit() : -1;
            case "app_title": return v instanceof Toolbar ? String.valueOf(((Toolbar) v).getTitle()) : null;
            case "app_subtitle": return v instanceof Toolbar ? String.valueOf(((Toolbar) v).getSubtitle()) : null;
            case "refreshing": return v instanceof SwipeRefreshLayout ? ((SwipeRefreshLayout) v).isRefreshing() : null;
            default: return null;
        }
    }

    // ---------------------------------------------------------------- writing

    /**
     * Sets a property from a script value and returns Boolean.TRUE when the view took it. Values
     * that are not text (Drawable, Bitmap, Animation, numbers) are accepted where they make sense:
     * text, hint, background, src, foreground, divider, listselector, app_contentscrim,
     * currentitem, opendrawer, closedrawer, drawerlockmode, gobackorforward, dh (start an
     * Animation), x and y (floating window position), backgroundripple. Any other property goes
     * through its text form.
     */
    public Object setProperty(Object value, String name) {
        // Only the key is lowercased; the value keeps its case and passes through untouched.
        String key = name.toLowerCase();
        View v = view;
        switch (key) {
            // Unlike the .iyu path in applyAttribute, script text is not unescaped, and a null
            // value is shown as the word "null".
            case "text": return setText(String.valueOf(value));
            case "hint":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setHint(String.valueOf(value));
                return true;
            case "background": return setBackground(value);
            case "src": return setImage(value);
            case "foreground":
                // Below API 23 nothing is set, but true is still returned.
                if (Build.VERSION.SDK_INT >= 23) v.setForeground(drawable(value));
                return true;
            case "divider":
                if (!(v instanceof ListView)) return false;
                ((ListView) v).setDivider(drawable(value));
                return true;
            case "listselector":
                if (!(v instanceof AbsListView)) return false;
                ((AbsListView) v).setSelector(drawable(value));
                return true;
            case "app_contentscrim":
                if (!(v instanceof CollapsingToolbarLayout)) return false;
                ((CollapsingToolbarLayout) v).setContentScrim(drawable(value));
                return true;
            case "currentitem":
                if (v instanceof ViewPager) {
                    ((ViewPager) v).setCurrentItem(integer(String.valueOf(value)));
                    return true;
                }
                if (v instanceof VerticalViewPager) {
                    ((VerticalViewPager) v).setCurrentItem(integer(String.valueOf(value)));
                    return true;
                }
                return false;
            case "opendrawer":
                if (!(v instanceof DrawerLayout)) return false;
                ((DrawerLayout) v).openDrawer(parseGravity(String.valueOf(value)));
                return true;
            case "closedrawer":
                if (!(v instanceof DrawerLayout)) return false;
                ((DrawerLayout) v).closeDrawer(parseGravity(String.valueOf(value)));
                return true;
            case "drawerlockmode":
                if (!(v instanceof DrawerLayout)) return false;
                ((DrawerLayout) v).setDrawerLockMode(lockMode(String.valueOf(value)));
                return true;
            case "gobackorforward":
                if (!(v instanceof WebView)) return false;
                ((WebView) v).goBackOrForward(integer(String.valueOf(value)));
                return true;
            case "dh":
                // An Animation is accepted only as an object; a text value for "dh" always gives
                // false.
                if (!(value instanceof Animation)) return false;
                v.startAnimation((Animation) value);
                return true;
            case "x":
            case "y":
                return setWindowPosition(key, value);
            default:
                // Every other key goes through String.valueOf, so a number such as 12 reaches
                // applyAttribute as "12".
                return applyAttribute(key, String.valueOf(value));
        }
    }

    private boolean setWindowPosition(String key, Object value) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof WindowManager.LayoutParams)) {
            return false;
        }
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) params;
        // Parsed as a float and truncated, so "12.7" moves the window to 12 and "1e2" to 100.
        int position = (int) Float.parseFloat(String.valueOf(value));
        if (key.equals("x")) {
            window.x = position;
        } else {
            window.y = position;
        }
        // A floating window only moves when the window manager is told about the new params.
        if (view.isAttachedToWindow()) {
            // The application context is used, so the window manager does not depend on the
            // lifetime of an activity.
            WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            manager.updateViewLayout(view, window);
        }
        return true;
    }

    private static int lockMode(String text) {
        switch (text.trim()) {
            case "closed": return DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
            case "open": return DrawerLayout.LOCK_MODE_LOCKED_OPEN;
            case "unlocked": return DrawerLayout.LOCK_MODE_UNLOCKED;
            // Named modes are fixed values; anything else must be a plain integer.
            // Integer.parseInt rejects "1.0", which integer() would accept.
            default: return Integer.parseInt(text.trim());
        }
    }

    /**
     * Applies one .iyu property line (key already lower case). Returns false when the key is
     * unknown or does not apply to this kind of view; "ps" (a designer note) is accepted and
     * ignored.
     */
    boolean applyAttribute(String key, String value) {
        View v = view;
        switch (key) {
            // No idOffset is added here, so the view gets the id exactly as written.
            case "id": v.setId(integer(value)); return true;
            case "ps": return true;
            // ---- text
            case "text": return setText(unescape(value));
            case "hint":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setHint(unescape(value));
                return true;
            case "textcolor":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setTextColor(color(value));
                return true;
            case "textcolorhighlight":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setHighlightColor(color(value));
                return true;
            case "textcolorlink":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setLinkTextColor(color(value));
                return true;
            case "textcolorhint":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setHintTextColor(color(value));
                return true;
            case "textscalex":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setTextScaleX(Float.parseFloat(value.trim()));
                return true;
            // Goes to setTextSize, whose unit rules differ from size(): a bare number there is sp,
            // not pixels.
            case "textsize": return setTextSize(value.trim());
            // Keeps the current typeface and changes only its style, so "typeface" and "textstyle"
            // can come in either order. Unknown style names reset the style to normal.
            case "textstyle":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setTypeface(((TextView) v).getTypeface(), textStyle(value.trim()));
                return true;
            case "typeface":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setTypeface(typeface(value.trim()));
                return true;
            case "singleline":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setSingleLine(bool(value));
                return true;
            case "inputtype":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setInputType(inputType(value));
                return true;
            case "autolink":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setAutoLinkMask(autoLink(value));
                return true;
            case "cursorvisible":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setCursorVisible(bool(value));
                return true;
            case "digits":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setKeyListener(DigitsKeyListener.getInstance(value));
                return true;
            // editable and maxlength both replace the whole filter array, so whichever is applied
            // last decides the filters.
            case "editable": return setEditable(bool(value));
            case "ellipsize":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setEllipsize(ellipsize(value.trim()));
                return true;
            case "marqueerepeatlimit":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setMarqueeRepeatLimit(marqueeLimit(value.trim()));
                return true;
            case "imeoptions":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setImeOptions(imeOptions(value));
                return true;
            case "linksclickable":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setLinksClickable(bool(value));
                return true;
            // Replaces every existing filter, including one installed by "editable", with a single
            // length filter.
            case "maxlength":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setFilters(new InputFilter[]{new InputFilter.LengthFilter(integer(value))});
                return true;
            case "lines":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setLines(integer(value));
                return true;
            case "maxlines":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setMaxLines(integer(value));
                return true;
            case "minlines":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setMinLines(integer(value));
                return true;
            // Each line-spacing key re-reads the other part from the view, so extra and multiplier
            // can be set in either order without losing one.
            case "linespacingextra":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setLineSpacing(Float.parseFloat(value.trim()), ((TextView) v).getLineSpacingMultiplier());
                return true;
            case "linespacingmultiplier":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setLineSpacing(((TextView) v).getLineSpacingExtra(), Float.parseFloat(value.trim()));
                return true;
            case "scrollhorizontally":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setHorizontallyScrolling(bool(value));
                return true;
            case "textisselectable":
                if (!(v instanceof TextView)) return false;
                ((TextView) v).setTextIsSelectable(bool(value));
                return true;
            case "textcursordrawable":
                if (!(v instanceof TextView)) return false;
                // Below API 29 the value is ignored, but true is still returned.
                if (Build.VERSION.SDK_INT >= 29) {
                    ((TextView) v).setTextCursorDrawable(loadDrawable(context, value.trim()));
                }
                return true;
            // The four shadow keys each rebuild the shadow layer from the current values of the
            // other three, so they can be applied one by one in any order.
            case "shadowradius":
                if (!(v instanceof TextView)) return false;
                TextView radiusView = (TextView) v;
                radiusView.setShadowLayer(Float.parseFloat(value.trim()), radiusView.getShadowDx(), radiusView.getShadowDy(), radiusView.getShadowColor());
                return true;
            case "shadowdx":
                if (!(v instanceof TextView)) return false;
                TextView dxView = (TextView) v;
                dxView.setShadowLayer(dxView.getShadowRadius(), Float.parseFloat(value.trim()), dxView.getShadowDy(), dxView.getShadowColor());
                return true;
            case "shadowdy":
                if (!(v instanceof TextView)) return false;
                TextView dyView = (TextView) v;
                dyView.setShadowLayer(dyView.getShadowRadius(), dyView.getShadowDx(), Float.parseFloat(value.trim()), dyView.getShadowColor());
                return true;
            case "shadowcolor":
                if (!(v instanceof TextView)) return false;
                TextView colorView = (TextView) v;
                colorView.setShadowLayer(colorView.getShadowRadius(), colorView.getShadowDx(), colorView.getShadowDy(), color(value));
                return true;
            // ---- images and backgrounds
            case "src": return setImage(value.trim());
            case "scaletype":
                if (!(v instanceof ImageView)) return false;
                ImageView.ScaleType scaleType = scaleType(value.trim());
                // An unknown scale type name leaves the view unchanged and reports false.
                if (scaleType == null) return false;
                ((ImageView) v).setScaleType(scaleType);
                return true;
            case "adjustviewbounds":
                if (!(v instanceof ImageView)) return false;
                ((ImageView) v).setAdjustViewBounds(bool(value));
                return true;
            case "background": return setBackground(value.trim());
            case "backgroundcolor": v.setBackgroundColor(color(value)); return true;
            // Wraps the view's current background as both the ripple's content and its mask, so
            // "background" has to be applied before "backgroundripple". Without a background both
            // are null. Each use nests another ripple around the previous one.
            case "backgroundripple":
                Drawable content = v.getBackground();
                v.setBackground(new RippleDrawable(ColorStateList.valueOf(color(value)), content, content));
                return true;
            case "foreground":
                if (Build.VERSION.SDK_INT >= 23) v.setForeground(loadDrawable(context, value.trim()));
                return true;
            // Uses the pixel rules of size(), so "4dp" is scaled by density before it becomes the
            // float elevation.
            case "elevation": v.setElevation(size(value)); return true;
            case "visibility": v.setVisibility(visibility(value.trim())); return true;
            case "clickable": v.setClickable(bool(value)); return true;
            case "longclickable": v.setLongClickable(bool(value)); return true;
            case "focusable": v.setFocusable(bool(value)); return true;
            case "focusableintouchmode": v.setFocusableInTouchMode(bool(value)); return true;
            case "fadingedge": return setFadingEdge(value.trim());
            case "fadingedgelength": v.setFadingEdgeLength(integer(value)); return true;
            case "scrollbars": return setScrollbars(value.trim());
            case "scrollbarstyle": v.setScrollBarStyle(scrollBarStyle(value.trim())); return true;
            case "overscrollmode": v.setOverScrollMode(overScrollMode(value.trim())); return true;
            // -1 tells scrollTo to keep that axis at its current scroll, so a value of -1 can
            // never be a target position.
            case "scrollx": return scrollTo(integer(value), -1);
            case "scrolly": return scrollTo(-1, integer(value));
            case "clipchildren":
                if (!(v instanceof ViewGroup)) return false;
                ((ViewGroup) v).setClipChildren(bool(value));
                return true;
            // ---- size, padding and layout params
            case "width": return setWidthOrHeight(true, value.trim());
            case "height": return setWidthOrHeight(false, value.trim());
            case "minwidth": v.setMinimumWidth(size(value)); return true;
            case "minheight": v.setMinimumHeight(size(value)); return true;
            case "maxwidth":
                if (v instanceof ImageView) ((ImageView) v).setMaxWidth(size(value));
                else if (v instanceof TextView) ((TextView) v).setMaxWidth(size(value));
                else return false;
                return true;
            case "maxheight":
                if (v instanceof ImageView) ((ImageView) v).setMaxHeight(size(value));
                else if (v instanceof TextView) ((TextView) v).setMaxHeight(size(value));
                else return false;
                return true;
            // Sets all four sides at once; a later paddingleft and the like then overrides one
            // side, while the reverse order loses that side.
            case "padding": {
                int p = size(value);
                v.setPadding(p, p, p, p);
                return true;
            }
            // Each side key re-reads the other three sides from the view so that only one side
            // changes.
            case "paddingleft": v.setPadding(size(value), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()); return true;
            case "paddingtop": v.setPadding(v.getPaddingLeft(), size(value), v.getPaddingRight(), v.getPaddingBottom()); return true;
            case "paddingright": v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), size(value), v.getPaddingBottom()); return true;
            case "paddingbottom": v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), size(value)); return true;
            case "layout_margin":
            case "layout_marginleft":
            case "layout_margintop":
            case "layout_marginright":
            case "layout_marginbottom":
                // The amount is converted before setMargin checks the params class, so a bad
                // number throws even for a view without margins.
                return setMargin(key, size(value));
            case "layout_gravity": return setLayoutGravity(parseGravity(value));
            case "gravity": return setGravity(parseGravity(value));
            case "layout_weight": {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (!(params instanceof LinearLayout.LayoutParams)) return false;
                ((LinearLayout.LayoutParams) params).weight = Float.parseFloat(value.trim());
                // Writing the params back is what triggers a new layout; changing the field alone
                // would not be seen until the next layout pass.
                v.setLayoutParams(params);
                return true;
            }
            // Any value other than exactly "horizontal" sets vertical.
            case "orientation":
                if (!(v instanceof LinearLayout)) return false;
                ((LinearLayout) v).setOrientation(value.trim().equals("horizontal") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                return true;
            case "layout_column": {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (!(params instanceof TableRow.LayoutParams)) return false;
                ((TableRow.LayoutParams) params).column = integer(value);
                v.setLayoutParams(params);
                return true;
            }
            case "layout_span": {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (!(params instanceof TableRow.LayoutParams)) return false;
                ((TableRow.LayoutParams) params).span = integer(value);
                v.setLayoutParams(params);
                return true;
            }
            // ---- RelativeLayout rules: anchors are interface ids, booleans use -1 (true) and 0
            case "ut_toleftof": return addRule(RelativeLayout.LEFT_OF, integer(value));
            // Anchor rules take an interface id, and addRule adds idOffset to it. A value of 0 is
            // passed as 0, which clears the rule instead of anchoring.
            case "ut_torightof": return addRule(RelativeLayout.RIGHT_OF, integer(value));
            case "ut_above": return addRule(RelativeLayout.ABOVE, integer(value));
            case "ut_below": return addRule(RelativeLayout.BELOW, integer(value));
            case "ut_alignbaseline": return addRule(RelativeLayout.ALIGN_BASELINE, integer(value));
            case "ut_alignleft": return addRule(RelativeLayout.ALIGN_LEFT, integer(value));
            case "ut_aligntop": return addRule(RelativeLayout.ALIGN_TOP, integer(value));
            case "ut_alignright": return addRule(RelativeLayout.ALIGN_RIGHT, integer(value));
            case "ut_alignbottom": return addRule(RelativeLayout.ALIGN_BOTTOM, integer(value));
            // bool() decides between RelativeLayout.TRUE and 0, so "false" or any unrecognised
            // text removes the rule.
            case "ut_alignparentleft": return addRule(RelativeLayout.ALIGN_PARENT_LEFT, bool(value) ? RelativeLayout.TRUE : 0);
            case "ut_alignparenttop": return addRule(RelativeLayout.ALIGN_PARENT_TOP, bool(value) ? RelativeLayout.TRUE : 0);
            case "ut_alignparentright": return addRule(RelativeLayout.ALIGN_PARENT_RIGHT, bool(value) ? RelativeLayout.TRUE : 0);
            case "ut_alignparentbottom": return addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, bool(value) ? RelativeLayout.TRUE : 0);
            case "ut_centerinparent": return addRule(RelativeLayout.CENTER_IN_PARENT, bool(value) ? RelativeLayout.TRUE : 0);
            case "ut_centerhorizontal": return addRule(RelativeLayout.CENTER_HORIZONTAL, bool(value) ? RelativeLayout.TRUE : 0);
            case "ut_centervertical": return addRule(RelativeLayout.CENTER_VERTICAL, bool(value) ? RelativeLayout.TRUE : 0);
            // ---- widgets
            case "checked":
                if (!(v instanceof CompoundButton)) return false;
                ((CompoundButton) v).setChecked(bool(value));
                return true;
            case "url": return loadUrl(value.trim());
            case "selection": return setSelection(value.trim());
            case "rating":
                if (!(v instanceof RatingBar)) return false;
                ((RatingBar) v).setRating(Float.parseFloat(value.trim()));
                return true;
            case "numstars":
                if (!(v instanceof RatingBar)) return false;
                ((RatingBar) v).setNumStars(integer(value));
                return true;
            case "isindicator":
                if (!(v instanceof RatingBar)) return false;
                ((RatingBar) v).setIsIndicator(bool(value));
                return true;
            case "max":
                if (!(v instanceof ProgressBar)) return false;
                ((ProgressBar) v).setMax(integer(value));
                return true;
            case "progress":
                if (!(v instanceof ProgressBar)) return false;
                ((ProgressBar) v).setProgress(integer(value));
                return true;
            // Accepted without any effect, and only by a ProgressBar; every other view reports
            // false.
            case "style":
                // A ProgressBar's style is chosen when it is created.
                return v instanceof ProgressBar;
            case "columnwidth":
                if (!(v instanceof GridView)) return false;
                ((GridView) v).setColumnWidth(size(value));
                return true;
            case "divider":
                if (!(v instanceof ListView)) return false;
                ((ListView) v).setDivider(loadDrawable(context, value.trim()));
                return true;
            case "dividerheight":
                if (!(v instanceof ListView)) return false;
                ((ListView) v).setDividerHeight(size(value));
                return true;
            case "cachecolorhint":
                if (!(v instanceof AbsListView)) return false;
                ((AbsListView) v).setCacheColorHint(color(value));
                return true;
            case "listselector":
                if (!(v instanceof AbsListView)) return false;
                ((AbsListView) v).setSelector(loadDrawable(context, value.trim()));
                return true;
            case "collapsecolumns":
                if (!(v instanceof TableLayout)) return false;
                ((TableLayout) v).setColumnCollapsed(integer(value), true);
                return true;
            case "stretchcolumns":
                if (!(v instanceof TableLayout)) return false;
                // "true" or "false" sets every column. Any other value marks one column index as
                // stretchable, and repeated lines add more columns, since none is ever cleared.
                if (value.trim().equals("true") || value.trim().equals("false")) ((TableLayout) v).setStretchAllColumns(value.trim().equals("true"));
                else ((TableLayout) v).setColumnStretchable(integer(value), true);
                return true;
            case "shrinkcolumns":
                if (!(v instanceof TableLayout)) return false;
                if (value.trim().equals("true") || value.trim().equals("false")) ((TableLayout) v).setShrinkAllColumns(value.trim().equals("true"));
                else ((TableLayout) v).setColumnShrinkable(integer(value), true);
                return true;
            case "pagelimit":
                if (v instanceof ViewPager) ((ViewPager) v).setOffscreenPageLimit(integer(value));
                else if (v instanceof VerticalViewPager) ((VerticalViewPager) v).setOffscreenPageLimit(integer(value));
                else return false;
                return true;
            case "colorschemecolors": {
                if (!(v instanceof SwipeRefreshLayout)) return false;
                // Colours are separated by "|", with one colour per part; a single colour gives a
                // one-colour scheme.
                String[] parts = value.split("\\|");
                int[] colors = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    colors[i] = color(parts[i]);
                }
                ((SwipeRefreshLayout) v).setColorSchemeColors(colors);
                return true;
            }
            case "refreshing":
                if (!(v instanceof SwipeRefreshLayout)) return false;
                ((SwipeRefreshLayout) v).setRefreshing(bool(value));
                return true;
            case "itemdecoration": {
                if (!(v instanceof RecyclerView)) return false;
                // Offsets follow the left, top, right, bottom order of sizes(). Each line adds
                // another decoration, so two lines add their offsets together.
                final int[] offsets = sizes(value);
                ((RecyclerView) v).addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                        outRect.set(offsets[0], offsets[1], offsets[2], offsets[3]);
                    }
                });
                return true;
            }
            // ---- SwitchCompat
            case "showtext":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setShowText(bool(value));
                return true;
            case "splittrack":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setSplitTrack(bool(value));
                return true;
            case "switchminwidth":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setSwitchMinWidth(size(value));
                return true;
            // Takes either one colour or the "checked|unchecked|disabled" form described at
            // tintList.
            case "thumbtint":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setThumbTintList(tintList(value));
                return true;
            case "tracktint":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setTrackTintList(tintList(value));
                return true;
            case "thumbtintmode":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setThumbTintMode(tintMode(value.trim()));
                return true;
            case "tracktintmode":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setTrackTintMode(tintMode(value.trim()));
                return true;
            case "textoff":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setTextOff(value);
                return true;
            case "texton":
                if (!(v instanceof SwitchCompat)) return false;
                ((SwitchCompat) v).setTextOn(value);
                return true;
            // ---- CardView
            case "app_cardbackgroundcolor":
                if (!(v instanceof CardView)) return false;
                ((CardView) v).setCardBackgroundColor(color(value));
                return true;
            case "app_cardcornerradius":
                if (!(v instanceof CardView)) return false;
                ((CardView) v).setRadius(size(value));
                return true;
            case "app_cardelevation":
                if (!(v instanceof CardView)) return false;
                ((CardView) v).setCardElevation(size(value));
                return true;
            case "app_cardmaxelevation":
                if (!(v instanceof CardView)) return false;
                ((CardView) v).setMaxCardElevation(size(value));
                return true;
            case "app_cardusecompatpadding":
                if (!(v instanceof CardView)) return false;
                ((CardView) v).setUseCompatPadding(bool(value));
                return true;
            case "app_cardpreventcorneroverlap":
                if (!(v instanceof CardView)) return false;
                ((CardView) v).setPreventCornerOverlap(bool(value));
                return true;
            case "app_contentpadding": {
                if (!(v instanceof CardView)) return false;
                int[] p = sizes(value);
                ((CardView) v).setContentPadding(p[0], p[1], p[2], p[3]);
                return true;
            }
            // ---- Toolbar
            case "app_title":
                if (!(v instanceof Toolbar)) return false;
                ((Toolbar) v).setTitle(value);
                return true;
            case "app_subtitle":
                if (!(v instanceof Toolbar)) return false;
                ((Toolbar) v).setSubtitle(value);
                return true;
            case "app_titlecolor":
                if (!(v instanceof Toolbar)) return false;
                ((Toolbar) v).setTitleTextColor(color(value));
                return true;
            case "app_subtitlecolor":
                if (!(v instanceof Toolbar)) return false;
                ((Toolbar) v).setSubtitleTextColor(color(value));
                return true;
            case "app_titlemargin": {
                if (!(v instanceof Toolbar)) return false;
                int[] m = sizes(value);
                ((Toolbar) v).setTitleMargin(m[0], m[1], m[2], m[3]);
                return true;
            }
            case "app_contentinset": {
                if (!(v instanceof Toolbar)) return false;
                // Index 0 and 2 are the absolute left and right insets. Index 1 and 3 become the
                // relative start and end, but only when one of them is non-zero: "16,0,16,0" sets
                // 16/16 absolute and leaves the relative insets alone.
                int[] inset = sizes(value);
                ((Toolbar) v).setContentInsetsAbsolute(inset[0], inset[2]);
                if (inset[1] != 0 || inset[3] != 0) {
                    ((Toolbar) v).setContentInsetsRelative(inset[1], inset[3]);
                }
                return true;
            }
            case "app_popuptheme":
                if (!(v instanceof Toolbar)) return false;
                ((Toolbar) v).setPopupTheme(popupTheme(value.trim()));
                return true;
            // ---- CollapsingToolbarLayout, AppBarLayout and CoordinatorLayout
            case "app_contentscrim":
                if (!(v instanceof CollapsingToolbarLayout)) return false;
                ((CollapsingToolbarLayout) v).setContentScrim(loadDrawable(context, value.trim()));
                return true;
            case "app_expandedtitlecolor":
                if (!(v instanceof CollapsingToolbarLayout)) return false;
                ((CollapsingToolbarLayout) v).setExpandedTitleColor(color(value));
                return true;
            case "app_expandedtitlegravity":
                if (!(v instanceof CollapsingToolbarLayout)) return false;
                ((CollapsingToolbarLayout) v).setExpandedTitleGravity(parseGravity(value));
                return true;
            case "app_expandedtitlemargin": {
                if (!(v instanceof CollapsingToolbarLayout)) return false;
                int[] m = sizes(value);
                ((CollapsingToolbarLayout) v).setExpandedTitleMargin(m[0], m[1], m[2], m[3]);
                return true;
            }
            case "app_collapsedtitletextcolor":
                if (!(v instanceof CollapsingToolbarLayout)) return false;
                ((CollapsingToolbarLayout) v).setCollapsedTitleTextColor(color(value));
                return true;
            case "app_collapsedtitlegravity":
                if (!(v instanceof CollapsingToolbarLayout)) return false;
                ((CollapsingToolbarLayout) v).setCollapsedTitleGravity(parseGravity(value));
                return true;
            case "app_layout_scrollflags": {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (!(params instanceof AppBarLayout.LayoutParams)) return false;
                ((AppBarLayout.LayoutParams) params).setScrollFlags(scrollFlags(value));
                v.setLayoutParams(params);
                return true;
            }
            case "app_layout_collapsemode": {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (!(params instanceof CollapsingToolbarLayout.LayoutParams)) return false;
                // "pin" maps to 1 and "parallax" to 2; every other word maps to 0.
                String mode = value.trim();
                ((CollapsingToolbarLayout.LayoutParams) params).setCollapseMode(mode.equals("pin") ? 1 : mode.equals("parallax") ? 2 : 0);
                v.setLayoutParams(params);
                return true;
            }
            case "app_layout_behavior": return setBehavior(value.trim());
            // idOffset is always added here, with no special case for 0, so a value of 0 anchors
            // to view id idOffset.
            case "app_layout_anchor": {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (!(params instanceof CoordinatorLayout.LayoutParams)) return false;
                ((CoordinatorLayout.LayoutParams) params).setAnchorId(idOffset + integer(value));
                v.setLayoutParams(params);
                return true;
            }
            case "app_layout_anchorgravity": {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                if (!(params instanceof CoordinatorLayout.LayoutParams)) return false;
                ((CoordinatorLayout.LayoutParams) params).anchorGravity = parseGravity(value);
                v.setLayoutParams(params);
                return true;
            }
            // ---- TabLayout
            case "app_tablist": {
                if (!(v instanceof TabLayout)) return false;
                TabLayout tabs = (TabLayout) v;
                // The whole tab list is replaced. Each "|" part becomes one tab, and an empty
                // value still makes one tab with an empty title.
                tabs.removeAllTabs();
                for (String title : value.split("\\|")) {
                    tabs.addTab(tabs.newTab().setText(title));
                }
                return true;
            }
            case "app_tabadd":
                if (!(v instanceof TabLayout)) return false;
                ((TabLayout) v).addTab(((TabLayout) v).newTab().setText(value));
                return true;
            case "app_tabdel": return removeTab(value);
            case "app_tabindicatorcolor":
                if (!(v instanceof TabLayout)) return false;
                ((TabLayout) v).setSelectedTabIndicatorColor(color(value));
                return true;
            case "app_tabindicatorheight":
                if (!(v instanceof TabLayout)) return false;
                ((TabLayout) v).setSelectedTabIndicatorHeight(size(value));
                return true;
            case "app_tabtextcolor": {
                if (!(v instanceof TabLayout)) return false;
                // Needs exactly "normal|selected"; one colour or three colours return false and
                // leave the tabs unchanged.
                String[] parts = value.split("\\|");
                if (parts.length != 2) return false;
                ((TabLayout) v).setTabTextColors(color(parts[0]), color(parts[1]));
                return true;
            }
            case "app_tabmode":
                if (!(v instanceof TabLayout)) return false;
                ((TabLayout) v).setTabMode(integer(value));
                return true;
            case "app_tabgravity":
                if (!(v instanceof TabLayout)) return false;
                ((TabLayout) v).setTabGravity(integer(value));
                return true;
            case "tabselect": {
                if (!(v instanceof TabLayout)) return false;
                // An index with no tab selects nothing, but the line still counts as applied.
                TabLayout.Tab tab = ((TabLayout) v).getTabAt(integer(value));
                if (tab != null) tab.select();
                return true;
            }
            // ---- TextInputLayout
            case "app_counterenabled":
                if (!(v instanceof TextInputLayout)) return false;
                ((TextInputLayout) v).setCounterEnabled(bool(value));
                return true;
            case "app_countermaxlength":
                if (!(v instanceof TextInputLayout)) return false;
                ((TextInputLayout) v).setCounterMaxLength(integer(value));
                return true;
            case "app_errorenabled":
                if (!(v instanceof TextInputLayout)) return false;
                ((TextInputLayout) v).setErrorEnabled(bool(value));
                return true;
            case "app_error":
                if (!(v instanceof TextInputLayout)) return false;
                ((TextInputLayout) v).setError(value);
                return true;
            default:
                // The prefix is cut off, so "ct_top_tobottom" reaches setConstraint as
                // "top_tobottom".
                if (key.startsWith("ct_")) {
                    return setConstraint(key.substring(3), value.trim());
                }
                return false;
        }
    }

    // ---------------------------------------------------------------- setters used above

    private boolean setText(String text) {
        if (!(view instanceof TextView)) {
            return false;
        }
        // The six-character "(html)" marker is removed and the rest is read as HTML, so the view
        // gets styled text, not the raw tags.
        if (text.startsWith("(html)")) {
            ((TextView) view).setText(Html.fromHtml(text.substring(6)));
        } else {
            ((TextView) view).setText(text);
        }
        return true;
    }

    /** Sizes ending in "sp" or without a unit are sp, "dp" is dp and "px" is pixels. */
    private boolean setTextSize(String text) {
        if (!(view instanceof TextView)) {
            return false;
        }
        // sp is the default unit, so "14" and "14sp" match, "14dp" ignores the font scale and
        // "14px" is used as it is.
        int unit = TypedValue.COMPLEX_UNIT_SP;
        String number = text;
        if (text.endsWith("sp")) {
            number = text.substring(0, text.length() - 2);
        } else if (text.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = text.substring(0, text.length() - 2);
        } else if (text.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
            number = text.substring(0, text.length() - 2);
        }
        ((TextView) view).setTextSize(unit, Float.parseFloat(number));
        return true;
    }

    private boolean setEditable(boolean editable) {
        if (!(view instanceof TextView)) {
            return false;
        }
        // Any earlier filter, such as a maxlength one, is lost. Returning null from a filter keeps
        // the change as typed.
        InputFilter filter = editable
                ? (source, start, end, dest, dstart, dend) -> null
                // Refuses every edit: an insertion becomes "" and a deletion keeps the old text.
                : (source, start, end, dest, dstart, dend) -> source.length() < 1 ? dest.subSequence(dstart, dend) : "";
        ((TextView) view).setFilters(new InputFilter[]{filter});
        return true;
    }

    /** -1 and -2 are match_parent and wrap_content; -3 is the action bar height (Toolbar). */
    private boolean setWidthOrHeight(boolean width, String text) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has no parent yet gets fresh wrap_content params, and the dimension not
        // being set stays wrap_content.
        if (params == null) {
            params = new ViewGroup.LayoutParams(-2, -2);
        }
        int value;
        if (text.equals("-1")) {
            value = -1;
        } else if (text.equals("-2")) {
            value = -2;
        } else if (text.equals("-3")) {
            // A view counts as a toolbar either by class or by a tag array whose first element is
            // "Toolbar".
            boolean toolbar = view instanceof Toolbar || (view.getTag() instanceof Object[] && "Toolbar".equals(((Object[]) view.getTag())[0]));
            // For any other view, -3 falls back to wrap_content.
            value = toolbar ? ViewCreator.actionBarHeight(context) : -2;
        } else {
            value = size(text);
        }
        if (width) {
            params.width = value;
        } else {
            params.height = value;
        }
        view.setLayoutParams(params);
        return true;
    }

    private boolean setMargin(String key, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return false;
        }
        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
        switch (key) {
            case "layout_margin": m.setMargins(margin, margin, margin, margin); break;
            case "layout_marginleft": m.leftMargin = margin; break;
            case "layout_margintop": m.topMargin = margin; break;
            case "layout_marginright": m.rightMargin = margin; break;
            // Only the four margin keys are sent here, so the default branch is
            // layout_marginbottom.
            default: m.bottomMargin = margin; break;
        }
        view.setLayoutParams(m);
        return true;
    }

    private boolean setLayoutGravity(int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only these params classes have a gravity field. Params from a RelativeLayout or
        // ConstraintLayout, for example, report false.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof DrawerLayout.LayoutParams) {
            ((DrawerLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof Toolbar.LayoutParams) {
            ((Toolbar.LayoutParams) params).gravity = gravity;
        } else if (params instanceof ViewPager.LayoutParams) {
            ((ViewPager.LayoutParams) params).gravity = gravity;
        } else {
            return false;
        }
        view.setLayoutParams(params);
        return true;
    }

    private boolean setGravity(int gravity) {
        if (view instanceof TextView) {
            ((TextView) view).setGravity(gravity);
        } else if (view instanceof GridView) {
            ((GridView) view).setGravity(gravity);
        } else if (view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(gravity);
        } else if (view instanceof RelativeLayout) {
            ((RelativeLayout) view).setGravity(gravity);
        } else {
            return false;
        }
        return true;
    }

    private boolean addRule(int verb, int anchor) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof RelativeLayout.LayoutParams)) {
            return false;
        }
        // RelativeLayout.TRUE and 0 are verb flags rather than ids, so only real anchors are
        // offset. With offset 500, anchor 7 becomes 507.
        int subject = anchor == RelativeLayout.TRUE || anchor == 0 ? anchor : anchor + idOffset;
        ((RelativeLayout.LayoutParams) params).addRule(verb, subject);
        view.setLayoutParams(params);
        return true;
    }

    /** ct_ rules of a ConstraintLayout child: a view id of 0 means the parent. */
    private boolean setConstraint(String rule, String value) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ConstraintLayout.LayoutParams)) {
            return false;
        }
        ConstraintLayout.LayoutParams c = (ConstraintLayout.LayoutParams) params;
        // Unknown rule names return false before setLayoutParams, so nothing is re-laid out for
        // them.
        switch (rule) {
            case "left_toleft": c.leftToLeft = anchor(value); break;
            case "left_toright": c.leftToRight = anchor(value); break;
            case "right_toleft": c.rightToLeft = anchor(value); break;
            case "right_toright": c.rightToRight = anchor(value); break;
            case "top_totop": c.topToTop = anchor(value); break;
            case "top_tobottom": c.topToBottom = anchor(value); break;
            case "bottom_totop": c.bottomToTop = anchor(value); break;
            case "bottom_tobottom": c.bottomToBottom = anchor(value); break;
            case "baseline_tobaseline": c.baselineToBaseline = anchor(value); break;
            case "start_toend": c.startToEnd = anchor(value); break;
            case "start_tostart": c.startToStart = anchor(value); break;
            case "end_tostart": c.endToStart = anchor(value); break;
            case "end_toend": c.endToEnd = anchor(value); break;
            case "gonemarginstart": c.goneStartMargin = size(value); break;
            case "gonemarginend": c.goneEndMargin = size(value); break;
            case "gonemarginleft": c.goneLeftMargin = size(value); break;
            case "gonemargintop": c.goneTopMargin = size(value); break;
            case "gonemarginright": c.goneRightMargin = size(value); break;
            case "gonemarginbottom": c.goneBottomMargin = size(value); break;
            case "horizontal_bias": c.horizontalBias = Float.parseFloat(value); break;
            case "vertical_bias": c.verticalBias = Float.parseFloat(value); break;
            // The ratio text is stored as written, for example "16:9", and ConstraintLayout parses
            // it.
            case "dimensionratio": c.dimensionRatio = value; break;
            case "horizontal_chainstyle": c.horizontalChainStyle = chainStyle(value); break;
            case "vertical_chainstyle": c.verticalChainStyle = chainStyle(value); break;
            case "horizontal_weight": c.horizontalWeight = Float.parseFloat(value); break;
            case "vertical_weight": c.verticalWeight = Float.parseFloat(value); break;
            default: return false;
        }
        view.setLayoutParams(c);
        return true;
    }

    private int anchor(String value) {
        int id = integer(value);
        // 0 means the parent; any other id is shifted by idOffset, so with offset 100, "3" anchors
        // to view 103.
        return id == 0 ? ConstraintLayout.LayoutParams.PARENT_ID : id + idOffset;
    }

    private static int chainStyle(String value) {
        switch (value) {
            case "spread_inside": return ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
            case "packed": return ConstraintLayout.LayoutParams.CHAIN_PACKED;
            default: return ConstraintLayout.LayoutParams.CHAIN_SPREAD;
        }
    }

    private boolean setBehavior(String className) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return false;
        }
        // This one alias is replaced with the AppBarLayout scrolling behaviour class; any other
        // value must be a fully qualified class name.
        String name = className.equals("appbar_scrolling_view_behavior") ? AppBarLayout.ScrollingViewBehavior.class.getName() : className;
        // The behaviour class must have a public no-argument constructor. Any failure, such as a
        // missing class, a wrong type or a constructor error, is caught below.
        try {
            ((CoordinatorLayout.LayoutParams) params).setBehavior((CoordinatorLayout.Behavior) Class.forName(name).newInstance());
        } catch (Exception e) {
            // The stack trace is printed and false returned, leaving the params and any earlier
            // behaviour unchanged.
            e.printStackTrace();
            return false;
        }
        view.setLayoutParams(params);
        return true;
    }

    private boolean removeTab(String value) {
        if (!(view instanceof TabLayout)) {
            return false;
        }
        TabLayout tabs = (TabLayout) view;
        String text = value.trim();
        // Digits mean an index; removeTabAt throws for an index outside the tab list.
        if (text.matches("[0-9]+")) {
            tabs.removeTabAt(Integer.parseInt(text));
            return true;
        }
        // Otherwise the value is the title of the tab to remove.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are compared with the untrimmed value, and only the first tab that matches is
            // removed.
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null && String.valueOf(tab.getText()).equals(value)) {
                tabs.removeTabAt(i);
                return true;
            }
        }
        // Returns true even when no tab had that title.
        return true;
    }

    private boolean setBackground(Object value) {
        // Only text is checked for a URL; the image arrives later through ImageLoader, which gets
        // the URL and its lower-case form.
        if (value instanceof String && isUrl((String) value)) {
            String url = (String) value;
            ImageLoader.display(context, view, url, url.toLowerCase(), true);
            return true;
        }
        // A null value, or text that loadDrawable cannot read, clears the background rather than
        // keeping the old one.
        view.setBackground(drawable(value));
        return true;
    }

    private boolean setImage(Object value) {
        View v = view;
        // A GifImageView sends every non-null, non-image value to setGif; a null value skips this
        // and is cleared as an ordinary ImageView.
        if (v instanceof GifImageView && !(value instanceof Drawable) && !(value instanceof Bitmap) && value != null) {
            return setGif(String.valueOf(value));
        }
        if (!(v instanceof ImageView)) {
            return false;
        }
        ImageView image = (ImageView) v;
        if (value == null) {
            image.setImageBitmap(null);
            return true;
        }
        if (value instanceof Drawable) {
            image.setImageDrawable((Drawable) value);
            return true;
        }
        if (value instanceof Bitmap) {
            image.setImageBitmap((Bitmap) value);
            return true;
        }
        String text = String.valueOf(value);
        if (isUrl(text)) {
            ImageLoader.display(context, v, text, text.toLowerCase(), false);
            return true;
        }
        // The word "null" clears the image, which lets a script written as text do the same as
        // passing null.
        if (text.equals("null")) {
            image.setImageBitmap(null);
            return true;
        }
        // A path that fails to load sets a null bitmap, so the old image is removed rather than
        // kept.
        if (text.startsWith("@") || text.startsWith("%") || text.startsWith("$") || text.startsWith("/")) {
            image.setImageBitmap(YuUtils.loadBitmap(context, text));
            return true;
        }
        // Any other text that is not a number reports false and leaves the current image
        // unchanged.
        if (text.matches("[0-9]+")) {
            image.setImageResource((int) Double.parseDouble(text));
            return true;
        }
        return false;
    }

    /** A GIF from an asset ("@path") or a file; a resource id is shown as a still image. */
    private boolean setGif(String text) {
        GifImageView gif = (GifImageView) view;
        try {
            GifDrawable drawable;
            // Assets are opened through the asset manager with the path taken from YuUtils; the
            // three file prefixes resolve to a file path instead.
            if (text.startsWith("@")) {
                drawable = new GifDrawable(context.getAssets(), YuUtils.assetPath(text));
            } else if (text.startsWith("%") || text.startsWith("$") || text.startsWith("/")) {
                drawable = new GifDrawable(FileHelper.resolvePath(context, text));
            } else if (text.matches("[0-9]+")) {
                // A resource id is shown through setImageResource and is not started as a
                // GifDrawable.
                gif.setImageResource((int) Double.parseDouble(text));
                return true;
            } else {
                return false;
            }
            gif.setImageDrawable(drawable);
            // The drawable is started after it is attached, so the GIF begins playing at once.
            drawable.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean loadUrl(String url) {
        if (!(view instanceof WebView)) {
            return false;
        }
        String target = url;
        // An "@" name becomes an asset URL and the file prefixes become file URLs; anything else,
        // such as an http address or a javascript: URL, is loaded as given.
        if (url.startsWith("@")) {
            target = "file:///android_asset/" + YuUtils.assetPath(url);
        } else if (url.startsWith("%") || url.startsWith("$") || url.startsWith("/")) {
            target = "file://" + FileHelper.resolvePath(context, url);
        }
        ((WebView) view).loadUrl(target);
        return true;
    }

    /** Spinner: selected item; EditText: cursor; ListView: row (or top/bottom/left/right); RecyclerView: scroll. */
    private boolean setSelection(String text) {
        View v = view;
        // AbsSpinner is checked first and asked to animate the change; EditText moves the cursor,
        // which throws when the index is past the end of the text.
        if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(integer(text), true);
        } else if (v instanceof EditText) {
            ((EditText) v).setSelection(integer(text));
        } else if (v instanceof ListView) {
            ListView list = (ListView) v;
            int position;
            switch (text) {
                // These names pass the list's own edge coordinate in pixels to setSelection as the
                // row position.
                case "top": position = list.getTop(); break;
                case "bottom": position = list.getBottom(); break;
                case "left": position = list.getLeft(); break;
                case "right": position = list.getRight(); break;
                default: position = integer(text);
            }
            list.setSelection(position);
        } else if (v instanceof RecyclerView) {
            ((RecyclerView) v).smoothScrollToPosition(integer(text));
        } else {
            return false;
        }
        return true;
    }

    /** Smooth scroll of a scroll view; -1 keeps that axis where it is. */
    private boolean scrollTo(int x, int y) {
        View v = view;
        if (!(v instanceof ScrollView || v instanceof HorizontalScrollView || v instanceof NestedScrollView)) {
            return false;
        }
        // Coordinates are absolute, not deltas. scrollx "200" on a view already at y 50 scrolls to
        // (200, 50).
        int targetX = x == -1 ? v.getScrollX() : x;
        int targetY = y == -1 ? v.getScrollY() : y;
        if (v instanceof ScrollView) {
            ((ScrollView) v).smoothScrollTo(targetX, targetY);
        } else if (v instanceof HorizontalScrollView) {
            ((HorizontalScrollView) v).smoothScrollTo(targetX, targetY);
        } else {
            ((NestedScrollView) v).smoothScrollTo(targetX, targetY);
        }
        return true;
    }

    private boolean setFadingEdge(String text) {
        switch (text) {
            // Only "none" turns edges off. "horizontal" or "vertical" turns one edge on and leaves
            // the other axis as it was.
            case "none":
                view.setVerticalFadingEdgeEnabled(false);
                view.setHorizontalFadingEdgeEnabled(false);
                return true;
            // Each axis is only ever enabled here, so moving from vertical to horizontal needs
            // "none" first.
            case "horizontal":
                view.setHorizontalFadingEdgeEnabled(true);
                return true;
            case "vertical":
                view.setVerticalFadingEdgeEnabled(true);
                return true;
            default:
                return false;
        }
    }

    private boolean setScrollbars(String text) {
        switch (text) {
            case "none":
                view.setVerticalScrollBarEnabled(false);
                view.setHorizontalScrollBarEnabled(false);
                return true;
            case "horizontal":
                view.setHorizontalScrollBarEnabled(true);
                return true;
            case "vertical":
                view.setVerticalScrollBarEnabled(true);
                return true;
            default:
                return false;
        }
    }

    // ---------------------------------------------------------------- value tables

    private static int visibility(String text) {
        switch (text) {
            case "visible": return View.VISIBLE;
            case "invisible": return View.INVISIBLE;
            case "gone": return View.GONE;
            // Unknown names show the view. A digit string is used as the raw visibility value, so
            // "8" gives the same as "gone".
            default: return text.matches("[0-9]+") ? (int) Double.parseDouble(text) : View.VISIBLE;
        }
    }

    private static int textStyle(String text) {
        switch (text) {
            case "bold": return Typeface.BOLD;
            case "italic": return Typeface.ITALIC;
            case "bolditalic": return Typeface.BOLD_ITALIC;
            default: return Typeface.NORMAL;
        }
    }

    private Typeface typeface(String text) {
        switch (text) {
            case "sans": return Typeface.SANS_SERIF;
            case "serif": return Typeface.SERIF;
            case "monospace": return Typeface.MONOSPACE;
            default:
                // Assets and files go through the Typeface factories, which throw if the font
                // cannot be read.
                if (text.startsWith("@")) {
                    return Typeface.createFromAsset(context.getAssets(), YuUtils.assetPath(text));
                }
                if (text.startsWith("%") || text.startsWith("$") || text.startsWith("/")) {
                    return Typeface.createFromFile(FileHelper.resolvePath(context, text));
                }
                // Null makes setTypeface fall back to the default typeface.
                return null;
        }
    }

    private static ImageView.ScaleType scaleType(String text) {
        switch (text) {
            case "center": return ImageView.ScaleType.CENTER;
            case "centercrop": return ImageView.ScaleType.CENTER_CROP;
            case "centerinside": return ImageView.ScaleType.CENTER_INSIDE;
            case "fitcenter": return ImageView.ScaleType.FIT_CENTER;
            case "fitend": return ImageView.ScaleType.FIT_END;
            case "fitstart": return ImageView.ScaleType.FIT_START;
            case "fitxy": return ImageView.ScaleType.FIT_XY;
            case "matrix": return ImageView.ScaleType.MATRIX;
            default: return null;
        }
    }

    private static TextUtils.TruncateAt ellipsize(String text) {
        switch (text) {
            case "start": return TextUtils.TruncateAt.START;
            case "end": return TextUtils.TruncateAt.END;
            case "middle": return TextUtils.TruncateAt.MIDDLE;
            case "marquee": return TextUtils.TruncateAt.MARQUEE;
            // Other text must match an enum constant exactly, for example "END"; anything else
            // throws IllegalArgumentException.
            default: return TextUtils.TruncateAt.valueOf(text);
        }
    }

    private static int marqueeLimit(String text) {
        // -1 means repeat forever; digits give that count, and any other text gives a single run.
        if (text.equals("marquee_forever")) {
            return -1;
        }
        return text.matches("[0-9]+") ? (int) Double.parseDouble(text) : 1;
    }

    private static int scrollBarStyle(String text) {
        switch (text) {
            case "insideinset": return View.SCROLLBARS_INSIDE_INSET;
            case "outsideoverlay": return View.SCROLLBARS_OUTSIDE_OVERLAY;
            case "outsideinset": return View.SCROLLBARS_OUTSIDE_INSET;
            default: return View.SCROLLBARS_INSIDE_OVERLAY;
        }
    }

    private static int overScrollMode(String text) {
        switch (text) {
            case "if": return View.OVER_SCROLL_IF_CONTENT_SCROLLS;
            case "never": return View.OVER_SCROLL_NEVER;
            default: return View.OVER_SCROLL_ALWAYS;
        }
    }

    private static int autoLink(String text) {
        int mask = 0;
        // The four named bits add up as 1|2|4|8, so "all" equals 15, and "web|email" gives 3.
        // Unknown names add nothing.
        for (String part : text.split("\\|")) {
            switch (part.trim()) {
                case "web": mask |= 1; break;
                case "email": mask |= 2; break;
                case "phone": mask |= 4; break;
                case "map": mask |= 8; break;
                case "all": mask |= 15; break;
                default: break;
            }
        }
        return mask;
    }

    /** InputType flags from names joined by "|" (text, number, textpassword ...) or numbers. */
    private static int inputType(String text) {
        int type = 0;
        // Parts are not lowercased here, so names must be written in lower case. Combined names OR
        // their numbers: "text|textpassword" gives 1|129 = 129.
        for (String part : text.split("\\|")) {
            String name = part.trim();
            switch (name) {
                case "none": break;
                case "text": type |= 1; break;
                case "textcapcharacters": type |= 4097; break;
                case "textcapwords": type |= 8193; break;
                case "textcapsentences": type |= 16385; break;
                case "textautocomplete": type |= 65537; break;
                case "textautocorrect": type |= 32769; break;
                case "texturi": type |= 17; break;
                case "textemailaddress": type |= 33; break;
                case "textpostaladdress": type |= 113; break;
                case "textpassword": type |= 129; break;
                case "textvisiblepassword": type |= 145; break;
                case "textwebedittext": type |= 161; break;
                case "number": type |= 2; break;
                case "numbersigned": type |= 4098; break;
                case "numberdecimal": type |= 8194; break;
                case "phone": type |= 3; break;
                case "datetime": type |= 4; break;
                case "date": type |= 20; break;
                case "time": type |= 36; break;
                default:
                    if (name.matches("[0-9]+")) {
                        type |= (int) Double.parseDouble(name);
                    }
            }
        }
        return type;
    }

    /** EditorInfo IME options from names joined by "|" (actiondone, actionsearch, flagnoextractui ...) or numbers. */
    private static int imeOptions(String text) {
        int options = 0;
        for (String part : text.split("\\|")) {
            // Unlike inputType, each part is lowercased, so "actionDone" works as well.
            String name = part.trim().toLowerCase();
            switch (name) {
                case "normal":
                case "actionunspecified": break;
                case "actionnone": options |= 1; break;
                case "actiongo": options |= 2; break;
                case "actionsearch": options |= 3; break;
                case "actionsend": options |= 4; break;
                case "actionnext": options |= 5; break;
                case "actiondone": options |= 6; break;
                case "actionprevious": options |= 7; break;
                case "flagnofullscreen": options |= 0x2000000; break;
                case "flagnavigateprevious": options |= 0x4000000; break;
                case "flagnavigatenext": options |= 0x8000000; break;
                case "flagnoextractui": options |= 0x10000000; break;
                case "flagnoaccessoryaction": options |= 0x20000000; break;
                case "flagnoentermaction": options |= 0x40000000; break;
                // This flag is the int sign bit, so any result that includes it is negative.
                case "flagforceascii": options |= 0x80000000; break;
                default:
                    if (name.matches("[0-9]+")) {
                        options |= (int) Double.parseDouble(name);
                    }
            }
        }
        return options;
    }

    /** AppBarLayout scroll flags: scroll, exitUntilCollapsed, enterAlways, enterAlwaysCollapsed, snap. */
    private static int scrollFlags(String text) {
        int flags = 0;
        for (String part : text.split("\\|")) {
            String name = part.trim();
            switch (name) {
                case "scroll": flags |= 1; break;
                case "exitUntilCollapsed": flags |= 2; break;
                case "enterAlways": flags |= 4; break;
                case "enterAlwaysCollapsed": flags |= 8; break;
                case "snap": flags |= 16; break;
                // Names are case-sensitive camel case. An unknown non-numeric name adds 1, the
                // same bit as "scroll", and does not drop out.
                default: flags |= name.matches("[0-9]+") ? (int) Double.parseDouble(name) : 1;
            }
        }
        return flags;
    }

    private static int popupTheme(String name) {
        switch (name) {
            case "ThemeOverlay_AppCompat": return androidx.appcompat.R.style.ThemeOverlay_AppCompat;
            case "ThemeOverlay_AppCompat_Dark": return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark;
            case "ThemeOverlay_AppCompat_ActionBar": return androidx.appcompat.R.style.ThemeOverlay_AppCompat_ActionBar;
            case "ThemeOverlay_AppCompat_Dark_ActionBar": return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark_ActionBar;
            case "ThemeOverlay_AppCompat_Dialog": return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog;
            case "ThemeOverlay_AppCompat_Dialog_Alert": return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert;
            case "ThemeOverlay_AppCompat_Light": return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Light;
            // Any name that is not in the table must be a numeric style id; other text throws
            // NumberFormatException.
            default: return (int) Double.parseDouble(name);
        }
    }

    /** One colour, or "checked|unchecked|disabled" colours for the matching states. */
    private static ColorStateList tintList(String text) {
        String[] parts = text.split("\\|");
        // With three or more parts the order is checked|unchecked|disabled, and parts after the
        // third are ignored. The disabled state is listed first, so a disabled checked switch gets
        // the disabled colour. Fewer than three parts, even "A|B", is treated as one colour text.
        if (parts.length >= 3) {
            return new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                    new int[]{color(parts[2]), color(parts[0]), color(parts[1])});
        }
        return ColorStateList.valueOf(color(text));
    }

    private static PorterDuff.Mode tintMode(String text) {
        switch (text) {
            case "add": return PorterDuff.Mode.ADD;
            case "multiply": return PorterDuff.Mode.MULTIPLY;
            case "screen": return PorterDuff.Mode.SCREEN;
            case "src_atop": return PorterDuff.Mode.SRC_ATOP;
            case "src_over": return PorterDuff.Mode.SRC_OVER;
            // Unknown names fall back to SRC_IN.
            default: return PorterDuff.Mode.SRC_IN;
        }
    }
}
