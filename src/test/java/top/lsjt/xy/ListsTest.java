/*
 * Builds screens holding lists, recyclers, pagers, tabs, a toolbar with a drawer, and a
 * swipe-refresh layout, using ViewsTest's markup helpers. The script commands ula, ulas and uls
 * fill and rebind rows, and uht manages pages. Each test checks the rows shown, the events the
 * rows and views run, and the ss.log list those events append to. Every test shares row.iyu, which
 * is rewritten before each test along with a cleared ssValues. frame() advances the main looper so
 * that layout and row binding finish before views are counted.
 */
package top.lsjt.xy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static top.lsjt.xy.ViewsTest.frames;
import static top.lsjt.xy.ViewsTest.log;
import static top.lsjt.xy.ViewsTest.touch;
import static top.lsjt.xy.ViewsTest.view;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.run.mian;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import unnamed.EventTracker;

/** Job 11: list and grid adapters, pagers, tabs, the toolbar and swipe refresh. */
public class ListsTest extends ProgramTest {

    /** A row: a text filled from key 1 and a button whose click reads its own row. */
    private static final String ROW = view(1, 0, "TextView", "text=")
            + view(2, 0, "Button", "text=go", "clicki", "ulag(st_vW, 1, v)\naslist(ss.log, \"button \" + v)")
            + "<UIEventset>\n<eventItme type=\"loading\">aslist(ss.loaded, st_pN)</eventItme>\n</UIEventset>\n";

    @Before
    public void clearShared() {
        EventTracker.ssValues.clear();
        write(new File(app().getFilesDir(), "row.iyu"), ROW);
    }

    @After
    public void fakeAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    private static void frame() {
        // Moves the main looper clock on by 100 ms and runs whatever becomes due in that time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void listRowsComeFromTheItemInterfaceAndRunItsEvents() {
        mian screen = open("list.iyu", view(1, 0, "ListView", "width=-1\nheight=-1",
                "clickitem", "ulag(st_vW, st_pN, 1, v)\naslist(ss.log, \"item \" + v)"));
        // Three ula calls add rows whose key 1 is a, b and c. uls binds list view 1 to ss.h, with
        // row.iyu as each row's interface.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "ula(ss.h, 1=\"a\")",
                "ula(ss.h, 1=\"b\")",
                "ula(ss.h, 1=\"c\")",
                "uls(1, ss.h, \"$row.iyu\")",
                "ulag(\"not a list\", 0, none)"));
        // a first argument that is no list, view or holder gives null
        assertNull(yu.getValue("none"));
        frame();
        ListView list = screen.findViewById(1);
        // Each row shows its key-1 text and then the button's "go", so three rows give six texts.
        assertEquals(Arrays.asList("a", "go", "b", "go", "c", "go"), texts(list));
        // The row's loading event adds its position to loaded. containsAll still passes if a row
        // binds more than once.
        assertTrue(((List<?>) EventTracker.ssValues.get("loaded")).containsAll(Arrays.asList(0, 1, 2)));
        // Clicking item 1 reads row b's key 1 through clickitem.
        list.performItemClick(list.getChildAt(1), 1, 0);
        // Each list child wraps the row's views in one more group, hence the extra getChildAt(0);
        // child 1 of that group is the button.
        ViewGroup third = (ViewGroup) ((ViewGroup) list.getChildAt(2)).getChildAt(0);
        third.getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("item b", "button c"), log());

        // ulas sets key 1 of row 0 to z and ula adds d. The bare ula(ss.h) updates the list, and
        // the "list" form copies the rows into rows.
        yu = run(screen, String.join("\n",
                "ulas(ss.h, 0, 1, \"z\")",
                "ula(ss.h, 1=\"d\")",
                "ula(ss.h)",
                "ula(ss.h, \"list\", rows)"));
        frame();
        // Three rows plus d make 4.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(4, ((List<?>) yu.getValue("rows")).size());
        assertEquals(Arrays.asList("z", "go"), texts(list.getChildAt(0)));
        run(screen, "ula(ss.h, \"clear\")\nula(ss.h)");
        frame();
        // After clear and an update, the list shows no rows.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void recyclerRowsRefreshOneByOneAndTapsRunClickitem() {
        mian screen = open("recycler.iyu", view(1, 0, "RecyclerView", "width=-1\nheight=-1",
                "clickitem", "ulag(st_vW, st_pN, 1, v)\naslist(ss.log, \"item \" + v)"));
        run(screen, "ula(ss.r, 1=\"x\")\nula(ss.r, 1=\"y\")\nuls(1, ss.r, \"$row.iyu\")");
        frame();
        RecyclerView list = screen.findViewById(1);
        assertEquals(Arrays.asList("x", "go", "y", "go"), texts(list));
        View second = list.getChildAt(1);
        // A down and an up at the same point inside the second row make a tap, so clickitem runs
        // for position 1, whose text is y.
        touch(list, MotionEvent.ACTION_DOWN, second.getLeft() + 5, second.getTop() + 5);
        touch(list, MotionEvent.ACTION_UP, second.getLeft() + 5, second.getTop() + 5);
        idle();
        assertEquals(Arrays.asList("item y"), log());
        // ulas changes key 1 of row 1 to w, and ula(ss.r, 1) updates that row only.
        run(screen, "ulas(ss.r, 1, 1, \"w\")\nula(ss.r, 1)");
        frame();
        assertEquals(Arrays.asList("x", "go", "w", "go"), texts(list));
    }

    @Test
    public void aButtonShowingRowDataReadsItsOwnRowOnceRowsAreRecycled() {
        // Both views are 300 px high, so only a few of the 40 rows exist at any one time.
        mian screen = open("long.iyu", view(1, 0, "ListView", "width=-1\nheight=300")
                + view(2, 0, "RecyclerView", "width=-1\nheight=300"));
        run(screen, String.join("\n", "for(s i = 0;i < 40;i++)", "{", "s t = \"row\" + i",
                "ula(ss.l, 1=t, 2=t)", "ula(ss.r, 1=t, 2=t)", "}",
                "uls(1, ss.l, \"$row.iyu\")", "uls(2, ss.r, \"$row.iyu\")"));
        ListView list = screen.findViewById(1);
        RecyclerView recycler = screen.findViewById(2);
        // the second jump builds no rows: it fills the ones the first left behind
        for (int position : new int[] {10, 25}) {
            // Jumping to 10 and then to 25 makes both views rebind their existing rows to new
            // positions.
            list.setSelection(position);
            recycler.scrollToPosition(position);
            frame();
        }
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) recycler.findViewHolderForAdapterPosition(25).itemView).getChildAt(1).performClick();
        idle();
        // Both buttons report row25, so each button read the row it now shows, not the row it was
        // first built for.
        assertEquals(Arrays.asList("button row25", "button row25"), log());
    }

    @Test
    public void pagersAndTabsShowInterfacePages() {
        write(new File(app().getFilesDir(), "p1.iyu"), view(1, 0, "TextView", "text=one"));
        write(new File(app().getFilesDir(), "p2.iyu"), view(1, 0, "TextView", "text=two"));
        write(new File(app().getFilesDir(), "tab.iyu"), view(1, 0, "TextView", "text="));
        mian screen = open("pagers.iyu",
                view(1, 0, "ViewPager", "width=-1\nheight=100", "onpageselected", "aslist(ss.log, \"page\" + st_pN)")
                + view(2, 0, "TabLayout", "width=-1")
                + view(3, 0, "VerticalViewPager", "width=-1\nheight=100")
                + view(4, 0, "TabLayout", "width=-1"));
        // In the second add, "|" separates notes.txt from $p2.iyu, and only p2.iyu becomes a page.
        // 1="data" attaches data to that page, which ulag reads later.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "uht(1, \"add\", -1, \"One\", \"$p1.iyu\")",
                // only .iyu entries become pages
                "uht(1, \"add\", -1, \"Two\", \"notes.txt|$p2.iyu\", 1=\"data\")",
                "uht(1, \"size\", count)",
                "uht(1, \"bd\", 2, true)",
                "uht(3, \"add\", -1, \"V\", \"$p2.iyu\")",
                "ula(ss.t, 1=\"t1\")",
                "ula(ss.t, 1=\"t2\")",
                "uls(4, ss.t, \"$tab.iyu\", -2, -2)"));
        frame();
        // Two pages result, although the two add calls named three entries.
        assertEquals(2, yu.getValue("count"));
        ViewPager pager = screen.findViewById(1);
        assertEquals(Arrays.asList("one", "two"), texts(pager));
        TabLayout tabs = screen.findViewById(2);
        // The tabs show the pager's page titles, one tab per page.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Two", String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        frame();
        // Selecting tab 1 moved the pager, and the pager's onpageselected logged page1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("page1"), log());
        assertEquals(Arrays.asList("two"), texts(screen.findViewById(3)));
        assertTrue(texts(screen.findViewById(4)).containsAll(Arrays.asList("t1", "t2")));

        // A second interpreter on the same screen holds the pager under the name "pager", so ulag,
        // ulas and uht take the view itself instead of an id.
        Aid_YuCodeX page = new Aid_YuCodeX(screen);
        page.dim("pager", pager);
        page.YuGoX(Aid_YuCodeX.YuLaGf(String.join("\n",
                "ulag(pager, 1, 1, data)",
                "ulas(pager, 1, 1, \"changed\")",
                "ulag(pager, 1, 1, changed)",
                "uht(pager, \"title\", 0, \"First\")",
                "uht(pager, \"del\", 1)")));
        frame();
        // ulag(pager, 1, 1, data) reads key 1 of page 1, which is the data given with the second
        // add.
        assertEquals("data", page.getValue("data"));
        assertEquals("changed", page.getValue("changed"));
        // del 1 removed the second page, leaving one page, whose title 0 is now First.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("First", String.valueOf(pager.getAdapter().getPageTitle(0)));
    }

    @Test
    public void toolbarDrawerToggleOpensTheDrawer() {
        // View 4, with layout_gravity=left inside drawer 2, is the panel that opens from the left.
        mian screen = open("bar.iyu",
                view(1, 0, "Toolbar", "width=-1")
                + view(2, 0, "DrawerLayout", "width=-1\nheight=300",
                        "ondraweropened", "aslist(ss.log, \"opened\")", "ondrawerclosed", "aslist(ss.log, \"closed\")")
                + view(3, 2, "TextView", "width=-1\nheight=-1\ntext=content")
                + view(4, 2, "LinearLayout", "width=100\nheight=-1\nlayout_gravity=left"));
        // utb(1) takes view 1 as the toolbar, set and get reach its title, and utb(1, 2) ties
        // drawer 2 to the navigation button.
        Aid_YuCodeX yu = run(screen, String.join("\n",
                "utb(1)",
                "utb(\"set\", \"title\", \"Hello\")",
                "utb(\"get\", \"title\", title)",
                "utb(1, 2)"));
        assertEquals("Hello", yu.getValue("title"));
        assertEquals("Hello", String.valueOf(((Toolbar) screen.findViewById(1)).getTitle()));
        // The first click opens the drawer, and the second click closes it.
        navigation(screen).performClick();
        frames(screen);
        assertTrue(((DrawerLayout) screen.findViewById(2)).isDrawerOpen(Gravity.LEFT));
        navigation(screen).performClick();
        frames(screen);
        // leftck with a block replaces the navigation action, so the third click only logs nav.
        run(screen, "utb(\"set\", \"leftck\", 1)\n{\naslist(ss.log, \"nav\")\n}");
        navigation(screen).performClick();
        idle();
        // the toggle replaced the drawer's own listener, and each drawer event ran once
        assertEquals(Arrays.asList("opened", "closed", "nav"), log());
    }

    private static View navigation(mian screen) {
        // The navigation button is an ImageButton the Toolbar creates itself, so it is found by
        // type instead of by id.
        Toolbar bar = screen.findViewById(1);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void pullToRefreshRunsTheRefreshEvent() {
        // onrefresh adds a row, updates the list, and sets refreshing to false on the view named
        // by st_vW.
        mian screen = open("refresh.iyu",
                view(1, 0, "SwipeRefreshLayout", "width=-1\nheight=-1",
                        "onrefresh", "ula(ss.h, 1=\"new\")\nula(ss.h)\nus(st_vW, \"refreshing\", false)")
                + view(2, 1, "ListView", "width=-1\nheight=-1"));
        run(screen, "ula(ss.h, 1=\"old\")\nuls(2, ss.h, \"$row.iyu\")");
        frame();
        SwipeRefreshLayout refresh = screen.findViewById(1);
        // Real view animations are on only for this drag, and fakeAnimations switches them off
        // after the test.
        ShadowView.setUseRealViewAnimations(true);
        touch(refresh, MotionEvent.ACTION_DOWN, 100, 10);
        // Moves in 20 px steps from y 20 to y 400 drag 390 px down from the first touch at 10.
        for (int y = 20; y <= 400; y += 20) {
            touch(refresh, MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(refresh, MotionEvent.ACTION_UP, 100, 400);
        frames(screen);
        // The refresh event ended the refresh and added "new" after "old".
        assertFalse(refresh.isRefreshing());
        assertEquals(Arrays.asList("old", "go", "new", "go"), texts(screen.findViewById(2)));
    }
}
