/*
 * Builds pager pages as TabFragment instances and records each page's argument map in the static
 * TabFragment.pageArgs under a key unique to this adapter. The constructor also replaces the
 * shared static ImageLoader after clearing the previous one, so mEngine always holds the engine of
 * the most recently built adapter. addPage and removePage keep the three lists in step and then
 * refresh the pager. clearPages drops this adapter's entries from pageArgs and clears the engine.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pager adapter that keeps titles, fragments and pageData as parallel lists indexed by page
 * position.
 */
public final class FragmentTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Shared by all instances; each constructor call clears the old engine and installs a new one
     * bound to the new adapter.
     */
    public static ImageLoader mEngine;
    public int pageCounter;
    public final ArrayList titles;
    public final ArrayList fragments;
    /**
     * Built from pageIndex, an underscore and a number from UrlUtils.randomBetween(1000, 9999),
     * e.g. "2_4821" for pageIndex 2. Page keys extend it, so clearPages can find them by prefix.
     */
    public final String keyPrefix;
    public final ArrayList pageData;

    public FragmentTabAdapter(Activity act, int pageIndex, FragmentManager fm) {
        super(fm);
        this.pageCounter = 0;
        this.titles = new ArrayList();
        this.fragments = new ArrayList();
        this.pageData = new ArrayList();
        TabFragment.activity = act;
        this.keyPrefix = pageIndex + "_" + UrlUtils.randomBetween(1000, 9999);
        if (mEngine != null) {
            mEngine.clear();
        }
        ImageLoader engine = new ImageLoader();
        engine.memoryCache = new HashMap<>();
        engine.tasks = new ArrayList<>();
        engine.pendingUrls = new ArrayList<>();
        engine.waitingTasks = new ArrayList<>();
        engine.waitingUrls = new ArrayList<>();
        engine.handler = null;
        engine.recyclerAdapter = null;
        engine.adapter = null;
        engine.state = 0;
        engine.loadCount = new AtomicInteger(0);
        engine.loading = false;
        engine.context = act;
        engine.tabAdapter = this;
        engine.state = 1;
        engine.initHandler();
        mEngine = engine;
    }

    public final void addPage(int pageIndex, String title, String args, int keyPath, HashMap map) {
        // The counter is incremented before the key is built, so the first page's key ends in _1,
        // e.g. "2_4821_1". It is never decremented, so keys are not reused within one adapter even
        // after removals.
        this.pageCounter += 1;
        String str = this.keyPrefix + "_" + this.pageCounter;
        TabFragment.pageArgs.put(str, map);
        // -1 appends. Any other value inserts at that position and shifts later pages right, and
        // it must lie in 0..size or ArrayList throws.
        if (pageIndex == -1) {
            this.pageData.add(map);
            this.titles.add(title);
            this.fragments.add(TabFragment.newInstance(keyPath, args, str));
        } else {
            this.pageData.add(pageIndex, map);
            this.titles.add(pageIndex, title);
            this.fragments.add(pageIndex, TabFragment.newInstance(keyPath, args, str));
        }
        notifyDataSetChanged();
    }

    public final void clearPages() {
        Iterator iterator = TabFragment.pageArgs.keySet().iterator();
        HashMap<String, HashMap<String, Object>> hashMap = new HashMap<>();
        while (iterator.hasNext()) {
            String str2 = String.valueOf(iterator.next());
            if (str2.startsWith(this.keyPrefix)) {
                TabFragment.pageArgs.remove(str2);
            }
        }
        mEngine.clear();
    }

    public final void removePage(int pageIndex) {
        // -1 means the last page. On an empty adapter this becomes -1, and remove throws
        // IndexOutOfBoundsException.
        if (pageIndex == -1) {
            pageIndex = this.titles.size() - 1;
        }
        this.titles.remove(pageIndex);
        this.fragments.remove(pageIndex);
        try {
            TabFragment.pageArgs.remove(this.pageData.get(pageIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.pageData.remove(pageIndex);
        // ViewPager throws if the page count changes without this.
        notifyDataSetChanged();
    }

    public final void setTitle(int pageIndex, String title) {
        int pageidx = pageIndex;
        // -1 targets the last page. Only the title list changes here and no refresh is triggered.
        if (pageidx == -1) {
            pageidx = this.titles.size() - 1;
        }
        this.titles.set(pageidx, title);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every fragment is treated as gone and rebuilt on
        // each notifyDataSetChanged, which keeps the pager in step after inserts and removals.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }
}
