package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import unnamed.EventTracker;

public class ListsTest extends ProgramTest {

    @Before
    public void clearShared() {
        EventTracker.ssValues.clear();
    }

    private static Object ss(String name) {
        return EventTracker.ssValues.get(name);
    }

    private static String view(int id, int parent, String type, String ppt, String... events) {
        StringBuilder b = new StringBuilder("<View id=\"" + id + "\" did=\"" + parent + "\" type=\"" + type + "\">\n<ppt>" + ppt + "</ppt>\n<event>");
        for (int i = 0; i + 1 < events.length; i += 2) {
            b.append("<eventItme type=\"").append(events[i]).append("\">").append(events[i + 1]).append("</eventItme>");
        }
        return b.append("</event>\n</View>\n").toString();
    }

    private static final String ROW = view(1, 0, "TextView", "text=")
            + view(2, 0, "Button", "text=go", "clicki", "ulag(st_vW, 1, v)\naslist(ss.log, v)")
            + "<UIEventset>\n<eventItme type=\"loading\">aslist(ss.loaded, st_pN)</eventItme>\n</UIEventset>\n";

    @Test
    public void listExplore() {
        write(new File(app().getFilesDir(), "row.iyu"), ROW);
        mian screen = open("lists.iyu",
                view(1, 0, "ListView", "width=-1\nheight=300", "clickitem", "ulag(st_vW, st_pN, 1, v)\naslist(ss.log, v)")
                + view(2, 0, "RecyclerView", "width=-1\nheight=300", "clickitem", "ulag(st_vW, st_pN, 1, v)\naslist(ss.log, v)"));
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "ula(h, 1=\"a\")",
                "ula(h, 1=\"b\")",
                "ula(h, 1=\"c\")",
                "uls(1, h, \"$row.iyu\")",
                "ula(ss.h2, 1=\"x\")",
                "ula(ss.h2, 1=\"y\")",
                "uls(2, ss.h2, \"$row.iyu\")"));
        idle();
        ListView list = screen.findViewById(1);
        System.out.println("list children " + list.getChildCount() + " texts " + texts(list));
        System.out.println("loaded " + ss("loaded"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        System.out.println("log1 " + ss("log"));
        View row2 = list.getChildAt(2);
        for (View b : row2.getTouchables()) {
            System.out.println("touchable " + b);
        }
        ((android.view.ViewGroup) ((android.view.ViewGroup) row2).getChildAt(0)).getChildAt(1).performClick();
        System.out.println("log2 " + ss("log"));
        run(screen, "ulas(h, 0, 1, \"z\")\nula(h)\nula(h, \"list\", l)\nulag(h, 0, 1, first)\nulag(\"nothing\", 0, none)");
        idle();
        System.out.println("texts after " + texts(list));
        RecyclerView rv = screen.findViewById(2);
        System.out.println("rv children " + rv.getChildCount() + " texts " + texts(rv));
        View second = rv.getChildAt(1);
        float x = second.getLeft() + 5, y = second.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        System.out.println("log3 " + ss("log"));
    }

    @Test
    public void pagerExplore() {
        write(new File(app().getFilesDir(), "p1.iyu"), view(1, 0, "TextView", "text=one"));
        write(new File(app().getFilesDir(), "p2.iyu"), view(1, 0, "TextView", "text=two"));
        write(new File(app().getFilesDir(), "tab.iyu"), view(1, 0, "TextView", "text="));
        mian screen = open("pagers.iyu",
                view(1, 0, "ViewPager", "width=-1\nheight=200", "onpageselected", "aslist(ss.log, st_pN)")
                + view(2, 0, "TabLayout", "width=-1", "ontabselected", "aslist(ss.tabs, st_tT)")
                + view(3, 0, "VerticalViewPager", "width=-1\nheight=200")
                + view(4, 0, "TabLayout", "width=-1"));
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "uht(1, \"add\", -1, \"One\", \"$p1.iyu\")",
                "uht(1, \"add\", -1, \"Two\", \"notes.txt|$p2.iyu\", 1=\"data\")",
                "uht(1, \"size\", n)",
                "uht(1, \"bd\", 2, true)",
                "uht(1, \"title\", 0, \"First\")",
                "uht(3, \"add\", -1, \"V\", \"$p2.iyu\")",
                "ula(th, 1=\"t1\")",
                "ula(th, 1=\"t2\")",
                "uls(4, th, \"$tab.iyu\", -2, -2)"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(1);
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(2);
        System.out.println("n " + yu.getValue("n") + " count " + pager.getAdapter().getCount() + " tabs " + tabs.getTabCount() + " " + tabs.getTabAt(0).getText() + "," + tabs.getTabAt(1).getText());
        System.out.println("pager texts " + texts(pager));
        tabs.getTabAt(1).select();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("current " + pager.getCurrentItem() + " log " + ss("log") + " tabs " + ss("tabs"));
        run(screen, "ulag(st, 1, d)");
        Aid_YuCodeX yu2 = new Aid_YuCodeX(screen);
        yu2.dim("pg", pager);
        yu2.YuGoX(Aid_YuCodeX.YuLaGf("ulag(pg, 1, 1, d)\nulas(pg, 1, 1, \"e\")\nulag(pg, 1, 1, d2)\nuht(pg, \"del\", 0)\nuht(pg, \"size\", n2)"));
        idle();
        System.out.println("d " + yu2.getValue("d") + " d2 " + yu2.getValue("d2") + " n2 " + yu2.getValue("n2") + " count " + pager.getAdapter().getCount());
        androidx.viewpager.widget.ViewPager vp = screen.findViewById(3);
        System.out.println("vp count " + vp.getAdapter().getCount() + " texts " + texts(vp));
        com.google.android.material.tabs.TabLayout tabs2 = screen.findViewById(4);
        System.out.println("tabs2 " + tabs2.getTabCount() + " texts " + texts(tabs2));
    }

    @Test
    public void toolbarExplore() {
        mian screen = open("bar.iyu",
                view(1, 0, "Toolbar", "width=-1")
                + view(2, 0, "DrawerLayout", "width=-1\nheight=300", "ondraweropened", "aslist(ss.log, \"open\")", "ondrawerclosed", "aslist(ss.log, \"closed\")")
                + view(3, 2, "TextView", "width=-1\nheight=-1\ntext=content")
                + view(4, 2, "LinearLayout", "width=100\nheight=-1\nlayout_gravity=left"));
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "utb(1)",
                "utb(\"set\", \"title\", \"Hello\")",
                "utb(\"get\", \"title\", t)",
                "utb(1, 2)"));
        System.out.println("title " + yu.getValue("t") + " bar " + screen.getSupportActionBar().getTitle());
        androidx.appcompat.widget.Toolbar bar = screen.findViewById(1);
        System.out.println("nav " + bar.getNavigationIcon() + " content " + bar.getNavigationContentDescription());
        for (int i = 0; i < bar.getChildCount(); i++) System.out.println("bar child " + bar.getChildAt(i));
        View nav = null;
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) nav = bar.getChildAt(i);
        if (nav != null) nav.performClick();
        frames(screen);
        System.out.println("log " + ss("log") + " open " + ((androidx.drawerlayout.widget.DrawerLayout) screen.findViewById(2)).isDrawerOpen(android.view.Gravity.LEFT));
    }

    private static void frames(android.app.Activity screen) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            View decor = screen.getWindow().getDecorView();
            Object info = org.robolectric.util.ReflectionHelpers.getField(decor, "mAttachInfo");
            org.robolectric.util.ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(canvas);
        }
        idle();
    }
}
