/*
 * Builds the views an interface describes in three steps: normalizeType turns designer names into
 * type names, createView or createStyledView makes and registers the view, and createLayoutParams
 * and applyProperties shape it for its parent. Every view made here gets the given id and a tag
 * array whose first two slots hold its type and default property lines, and mode keeps the largest
 * id handed out. The creator holds only its Context; the static helpers need no instance.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.VideoView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valteza.app.x5.WebView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import pl.droidsonroids.gif.GifImageView;

/**
 * Creates the views an .iyu interface names by type ("TextView", "LinearLayout" ...), gives them
 * layout params that fit their parent, and applies the "key=value" property lines of an interface
 * through a ColorParser.
 */
public final class ViewCreator {
    /** The highest view id this creator has made so far; callers reset it to 0. */
    public int mode = 0;
    /**
     * Every view is built with this context, so its theme decides the default look and the action
     * bar height.
     */
    private final Context context;

    public ViewCreator(Context context) {
        this.context = context;
    }

    /**
     * Applies each "key=value" line of properties to the parser's view. Lines starting with "." or
     * "//" are comments; the key is matched case-insensitively. The first failing line stops the
     * rest and gives false.
     */
    public static boolean applyProperties(ColorParser parser, String properties) {
        // A null block applies nothing and counts as success.
        if (properties == null) {
            return true;
        }
        // Entities are decoded and carriage returns removed before splitting, so \r\n line endings
        // leave no \r at line ends and &lt; in a value becomes <.
        String text = properties.replace("&lt;", "<").replace("&gt;", ">").replace("\r", "");
        for (String line : text.split("\n")) {
            if (line.startsWith(".") || line.startsWith("//")) {
                continue;
            }
            // A line without '=' is skipped rather than failing. The split is at the first '=', so
            // a value may contain more: "text=a=b" sets text to "a=b".
            int eq = line.indexOf('=');
            if (eq == -1) {
                continue;
            }
            try {
                // Only the key is trimmed and lowercased; the value keeps its spaces, so "Width =
                // 100" gives the key "width" and the value " 100".
                parser.applyAttribute(line.substring(0, eq).trim().toLowerCase(), line.substring(eq + 1));
            } catch (Exception e) {
                // Lines already applied stay applied; the caller only learns that one line failed.
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Layout params of the kind the parent expects, wrap_content by default, so that layout
     * properties (margins, gravity, weight, rules, constraints) can be applied before the view is
     * added.
     */
    public static ViewGroup.LayoutParams createLayoutParams(ViewGroup parent, View view) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. A TableRow gets full-width table params
        // whatever its parent, because the check on the view comes first.
        if (view instanceof TableRow) {
            return new TableLayout.LayoutParams(-1, -2);
        }
        // TableRow, TableLayout and AppBarLayout all extend LinearLayout, so their checks must
        // stay above the LinearLayout one, or they would get plain LinearLayout params.
        if (parent instanceof TableRow) {
            return new TableRow.LayoutParams(-2, -2);
        }
        if (parent instanceof TableLayout) {
            return new TableLayout.LayoutParams(-2, -2);
        }
        if (parent instanceof RecyclerView) {
            return new RecyclerView.LayoutParams(-1, -2);
        }
        if (parent instanceof CoordinatorLayout) {
            return new CoordinatorLayout.LayoutParams(-1, -2);
        }
        if (parent instanceof AppBarLayout) {
            return new AppBarLayout.LayoutParams(-1, -2);
        }
        if (parent instanceof CollapsingToolbarLayout) {
            // CollapsingToolbarLayout extends FrameLayout, so it too must be tested before
            // FrameLayout.
            return new CollapsingToolbarLayout.LayoutParams(-1, -2);
        }
        if (parent instanceof Toolbar) {
            return new Toolbar.LayoutParams(-1, -2);
        }
        if (parent instanceof ConstraintLayout) {
            return new ConstraintLayout.LayoutParams(-2, -2);
        }
        if (parent instanceof RelativeLayout) {
            return new RelativeLayout.LayoutParams(-2, -2);
        }
        if (parent instanceof DrawerLayout) {
            return new DrawerLayout.LayoutParams(-2, -2);
        }
        if (parent instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(-2, -2);
        }
        // ScrollView, CardView and the other FrameLayout subclasses without a branch of their own
        // land here.
        if (parent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(-2, -2);
        }
        if (parent instanceof ViewPager) {
            return new ViewPager.LayoutParams();
        }
        // Any other parent, a SwipeRefreshLayout or a null parent included, still gets params that
        // can carry margins.
        return new ViewGroup.MarginLayoutParams(-2, -2);
    }

    /**
     * Maps the Chinese type names of the designer ("文本", "按钮" ...) to view type names; any
     * other name is returned as it is.
     */
    public static String normalizeType(String type) {
        // The result feeds createView, whose switch matches exact, case-sensitive names; GifView
        // and RoundImageView are names only that switch knows, not class names. An unmapped name
        // passes through, and createView returns null unless it is a known type.
        switch (type) {
            case "文本": return "TextView";
            case "图像": return "ImageView";
            case "按钮": return "Button";
            case "图像按钮": return "ImageButton";
            case "编辑框": return "EditText";
            case "单选布局": return "RadioGroup";
            case "单选项": return "RadioButton";
            case "多选": return "CheckBox";
            case "列表": return "ListView";
            case "浏览器": return "WebView";
            case "下拉菜单": return "Spinner";
            case "评分": return "RatingBar";
            case "视频": return "VideoView";
            case "动态图": return "GifView";
            case "圆形图": return "RoundImageView";
            case "拖动条": return "SeekBar";
            case "进度条": return "ProgressBar";
            case "日期选择器": return "DatePicker";
            case "时间选择器": return "TimePicker";
            case "网格视图": return "GridView";
            case "线性布局": return "LinearLayout";
            case "相对布局": return "RelativeLayout";
            case "表格布局": return "TableLayout";
            case "表格项": return "TableRow";
            case "帧布局": return "FrameLayout";
            case "面控件": return "SurfaceView";
            case "滚动": return "ScrollView";
            case "水平滚动": return "HorizontalScrollView";
            case "滑动窗体": return "ViewPager";
            case "侧滑窗体": return "DrawerLayout";
            case "协调性布局": return "CoordinatorLayout";
            case "应用栏布局": return "AppBarLayout";
            case "折叠工具栏布局": return "CollapsingToolbarLayout";
            case "工具栏布局": return "Toolbar";
            case "浮动动作按钮": return "FloatingActionButton";
            case "嵌套滚动": return "NestedScrollView";
            case "标签布局": return "TabLayout";
            case "v7列表": return "RecyclerView";
            case "约束性布局": return "ConstraintLayout";
            case "垂直滑动窗体": return "VerticalViewPager";
            case "下拉刷新控件": return "SwipeRefreshLayout";
            case "文本输入布局": return "TextInputLayout";
            case "开关": return "SwitchCompat";
            case "卡片": return "CardView";
            default: return type;
        }
    }

    /**
     * A view of the given type with the given id, or null for an unknown type. The view's tag is
     * the default {type, properties, "", null} array until the caller sets its own.
     */
    public View createView(int id, String type) {
        Context c = context;
        View view;
        // The default property lines kept in the tag; they describe the view's starting state and
        // are not applied here.
        String defaults = "width=-2\nheight=-2";
        switch (type) {
            case "TextView": view = new TextView(c); break;
            case "ImageView": view = new ImageView(c); break;
            case "Button": view = new Button(c); break;
            case "ImageButton": view = new ImageButton(c); break;
            case "EditText": view = new EditText(c); break;
            case "RadioGroup": view = new RadioGroup(c); break;
            case "RadioButton": view = new RadioButton(c); break;
            case "CheckBox": view = new CheckBox(c); break;
            case "ListView": view = new ListView(c); break;
            case "WebView": view = new WebView(c); break;
            case "Spinner": view = new Spinner(c); break;
            case "VideoView": view = new VideoView(c); break;
            case "GifView": view = new GifImageView(c); break;
            // A ShapeableImageView whose corners are half its size relative to its bounds, which
            // makes it round.
            case "RoundImageView": {
                ShapeableImageView round = new ShapeableImageView(c);
                round.setShapeAppearanceModel(round.getShapeAppearanceModel().withCornerSize(new RelativeCornerSize(0.5f)));
                view = round;
                break;
            }
            case "RatingBar": view = new RatingBar(c); break;
            case "SeekBar": view = new SeekBar(c); break;
            // The horizontal style gives a bar that shows a progress level instead of the default
            // spinner.
            case "ProgressBar": view = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal); break;
            case "DatePicker": view = new DatePicker(c); break;
            case "TimePicker": view = new TimePicker(c); break;
            case "GridView": {
                GridView grid = new GridView(c);
                // AUTO_FIT with STRETCH_COLUMN_WIDTH fits as many columns as the width allows and
                // spreads the leftover space over them.
                grid.setNumColumns(GridView.AUTO_FIT);
                grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                view = grid;
                break;
            }
            case "LinearLayout": {
                LinearLayout linear = new LinearLayout(c);
                // The orientation is set on the view and also written into its defaults so the two
                // agree; the platform default would be horizontal.
                linear.setOrientation(LinearLayout.VERTICAL);
                view = linear;
                defaults = "width=-2\nheight=-2\norientation=vertical";
                break;
            }
            case "RelativeLayout": view = new RelativeLayout(c); break;
            case "TableLayout": view = new TableLayout(c); break;
            // A TableRow records no default lines; its size comes from createLayoutParams.
            case "TableRow": view = new TableRow(c); defaults = ""; break;
            case "FrameLayout": view = new FrameLayout(c); break;
            case "SurfaceView": view = new SurfaceView(c); break;
            case "ScrollView": view = new ScrollView(c); break;
            case "HorizontalScrollView": view = new HorizontalScrollView(c); break;
            case "ViewPager": view = new ViewPager(c); break;
            case "DrawerLayout": view = new DrawerLayout(c); break;
            case "CoordinatorLayout": view = new CoordinatorLayout(c); break;
            case "AppBarLayout": view = new AppBarLayout(c); defaults = "width=-1\nheight=-2"; break;
            case "CollapsingToolbarLayout": view = new CollapsingToolbarLayout(c); defaults = "width=-1\nheight=-2"; break;
            case "Toolbar": {
                Toolbar toolbar = new Toolbar(c);
                // The Toolbar alone gets its own params here, full width and the theme's action
                // bar height; the other views get theirs from createLayoutParams.
                toolbar.setLayoutParams(new ViewGroup.LayoutParams(-1, actionBarHeight(c)));
                view = toolbar;
                defaults = "width=-1\nheight=-3";
                break;
            }
            case "FloatingActionButton": view = new FloatingActionButton(c); break;
            case "NestedScrollView": view = new NestedScrollView(c); break;
            case "TabLayout": view = new TabLayout(c); break;
            case "RecyclerView": view = new RecyclerView(c); defaults = "width=-1\nheight=-2"; break;
            case "ConstraintLayout": view = new ConstraintLayout(c); break;
            case "VerticalViewPager": view = new VerticalViewPager(c); defaults = "width=-1\nheight=-2"; break;
            case "SwipeRefreshLayout": view = new SwipeRefreshLayout(c); defaults = "width=-1\nheight=-2"; break;
            case "TextInputLayout": view = new TextInputLayout(c); break;
            case "SwitchCompat": view = new SwitchCompat(c); break;
            case "CardView": view = new CardView(c); break;
            // Unknown types return before register, so they get no id and do not raise mode.
            default: return null;
        }
        return register(view, id, type, defaults);
    }

    /**
     * Only a ProgressBar takes a style: an attribute id such as 16842872
     * (android.R.attr.progressBarStyleHorizontal) or one of the names horizontal, small, large,
     * inverse, smallinverse, largeinverse. Other types give null.
     */
    public View createStyledView(int id, String type, String style) {
        // The type must be exactly "ProgressBar", so a designer name has to go through
        // normalizeType first.
        if (!type.equals("ProgressBar")) {
            return null;
        }
        // String.valueOf turns a null style into the text "null", which is neither a name nor a
        // number, so progressStyle throws NumberFormatException.
        ProgressBar bar = new ProgressBar(context, null, progressStyle(String.valueOf(style).trim()));
        return register(bar, id, type, "width=-2\nheight=-2");
    }

    private View register(View view, int id, String type, String defaults) {
        view.setId(id);
        view.setTag(new Object[]{type, defaults, "", null});
        // mode only grows: making ids 5 and then 3 leaves it at 5, and reusing an id leaves it
        // unchanged.
        if (mode < id) {
            mode = id;
        }
        return view;
    }

    private static int progressStyle(String style) {
        // Names are matched in lowercase, so "Large" works; the attribute ids they map to are
        // resolved against the context's theme.
        switch (style.toLowerCase()) {
            case "horizontal": return android.R.attr.progressBarStyleHorizontal;
            case "small": return android.R.attr.progressBarStyleSmall;
            case "large": return android.R.attr.progressBarStyleLarge;
            case "inverse": return android.R.attr.progressBarStyleInverse;
            case "smallinverse": return android.R.attr.progressBarStyleSmallInverse;
            case "largeinverse": return android.R.attr.progressBarStyleLargeInverse;
            // Any other text is parsed as a double and truncated, so "16842872.0" is accepted;
            // non-numeric text throws NumberFormatException.
            default: return (int) Double.parseDouble(style);
        }
    }

    /** The theme's action bar height, or 56dp when the theme has none. */
    static int actionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs set to true follows a theme reference to the actual dimension before it is
        // converted to pixels.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        // The fallback is truncated by the cast: 56dp is 154 px at density 2.75 and 84 px at
        // density 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, context.getResources().getDisplayMetrics());
    }
}
