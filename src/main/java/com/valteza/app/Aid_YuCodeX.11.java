package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valteza.app.run.main;
import com.valteza.app.run.main2;
import com.valteza.app.run.main3;
import com.valteza.app.run.mian;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.AbstractFutureHelper;
import unnamed.ActivityUtils;
import unnamed.DownloadTask;
import unnamed.EventArgs;
import unnamed.FileHelper;
import unnamed.FragmentTabAdapter;
import unnamed.GridRowAdapter;
import unnamed.ImageLoader;
import unnamed.ListHolder2;
import unnamed.PredicateUtils;
import unnamed.RecyclerAdapter;
import unnamed.StringSplitter;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
    public static final HashMap globalMap = new HashMap();
    public static int counter = 0;
    public static final HashMap cache = new HashMap();
    public static Aid_YuCodeX instance = null;
    public int state = -1;
    public Handler handler = null;
    public final Activity activity;
    public Context context;

    //********************************切换￥￥￥￥*
    public void uht(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object obj = this.parseValue(args[0]);
        View v1;
        if (obj instanceof View) {
            v1 = (View) obj;
        } else {
            v1 = findView(obj, args[0]);
        }

        if (v1 instanceof ViewPager || v1 instanceof VerticalViewPager) {
            Object array = this.parseValue(args[1]);
            int id;
            // The second argument picks the action: "bd" links a TabLayout, and "add", "del",
            // "title", "size" and "close" act on the pager's adapter. Any other value does
            // nothing.
            if (array.equals("bd")) {
                if (v1 instanceof ViewPager) {
                    ViewPager viewPager = (ViewPager) v1;
                    Object tabLayout = this.parseValue(args[2]);
                    View kID;
                    if (tabLayout instanceof View) {
                        kID = (View) tabLayout;
                    } else {
                        kID = findView(tabLayout, args[2]);
                    }
                    if (kID instanceof TabLayout) {
                        TabLayout tab = (TabLayout) kID;
                        // Only a value equal to Boolean true passes the second argument of
                        // setupWithViewPager as true. A string such as "true" gives false.
                        boolean bl = parseValue(args[3]).equals(true);
                        tab.setupWithViewPager(viewPager, bl);
                    }
                }

            } else {
                FragmentTabAdapter pagerAdapter2;
                PagerAdapter pagerAdapter = null;
                if (v1 instanceof ViewPager) {
                    pagerAdapter = ((ViewPager) v1).getAdapter();
                } else if (v1 instanceof VerticalViewPager) {
                    pagerAdapter = ((VerticalViewPager) v1).getAdapter();
                }
                if (array.equals("add")) {
                    int length = args.length;
                    HashMap map = new HashMap();
                    // Page data pairs start at args[5], after the view, the "add" keyword, index,
                    // title and page list. Keys are parsed as numbers and truncated, so "3.9"
                    // becomes 3. An entry without '=' or with a non-numeric key is dropped, and a
                    // repeated key keeps its last value.
                    for (id = 5; id < length; ++id) {
                        int index = args[id].indexOf('=');
                        if (index != -1) {
                            try {
                                int key = (int) Double.parseDouble(String.valueOf(parseValue((args[id]).substring(0, index))));
                                map.put(key, parseValue((args[id]).substring(index + 1)));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                    // An existing adapter is reused, so repeated "add" calls add to its pages.
                    // Otherwise a new adapter is created and attached before any page is added.
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        pagerAdapter2 = (FragmentTabAdapter) pagerAdapter;
                    } else {
                        id = v1.getId();
                        pagerAdapter2 = new FragmentTabAdapter(this.activity, id, ((AppCompatActivity) this.activity).getSupportFragmentManager());
                        if (v1 instanceof ViewPager) {
                            ViewPager vp = (ViewPager) v1;
                            vp.setAdapter(pagerAdapter2);
                            // This keeps up to 5 pages on each side of the current one alive, so
                            // their state survives swiping.
                            vp.setOffscreenPageLimit(5);
                        } else if (v1 instanceof VerticalViewPager) {
                            VerticalViewPager vp = (VerticalViewPager) v1;
                            vp.setAdapter(pagerAdapter2);
                            vp.setOffscreenPageLimit(5);
                        }
                    }

                    // The page list is split on '|'. Only entries ending in ".iyu" become pages,
                    // and any other entry is skipped without error.
                    String[] pages = StringSplitter.splitByChar(this.evalString(args[4]), '|');
                    length = pages.length;

                    for (id = 0; id < length; ++id) {
                        String pagerAdapter3 = pages[id].trim();
                        if (pagerAdapter3.endsWith(".iyu")) {
                            // Every page gets the same index from args[2], the title from args[3]
                            // and the same map instance. The id name drops the 4-character
                            // extension, so "home.iyu" gives "home". A non-numeric index throws
                            // NumberFormatException, which is not caught here.
                            pagerAdapter2.addPage((int) Double.parseDouble(this.evalString(args[2])), this.evalString(args[3]), pagerAdapter3, this.nextId(pagerAdapter3.substring(0, pagerAdapter3.length() - 4)), map);
                        }
                    }
                } else if (array.equals("del")) {
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        id = (int) Double.parseDouble(this.evalString(args[2]));
                        ((FragmentTabAdapter) pagerAdapter).removePage(id);
                    }
                } else if (array.equals("title")) {
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        id = (int) Double.parseDouble(this.evalString(args[2]));
                        ((FragmentTabAdapter) pagerAdapter).setTitle(id, this.evalString(args[3]));
                    }
                } else if (array.equals("size")) {
                    if (pagerAdapter instanceof FragmentStatePagerAdapter) {
                        FragmentTabAdapter pagerAdapter2b = (FragmentTabAdapter) pagerAdapter;
                        this.dim(args[2].trim(), pagerAdapter2b.fragments.size());
                    }
                } else if (array.equals("close") && pagerAdapter instanceof FragmentStatePagerAdapter) {
                    FragmentTabAdapter pagerAdapter2b = (FragmentTabAdapter) pagerAdapter;
                    pagerAdapter2b.clearPages();
                }

            }
        }
    }

    public void uigo(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        int length = args.length;
        Intent intent;
        String fileName;
        // The file extension picks the activity that runs the file. An unknown extension returns
        // without starting anything, and a call with any count other than 1 or 2 arguments is
        // ignored.
        if (length == 1) {
            fileName = this.evalString(args[0]);
            if (fileName.endsWith(".iyu")) {
                intent = new Intent(this.context, mian.class);
            } else if (fileName.endsWith(".ijava")) {
                intent = new Intent(this.context, main3.class);
            } else if (fileName.endsWith(".ilua")) {
                intent = new Intent(this.context, main.class);
            } else {
                if (!fileName.endsWith(".ijs")) {
                    return;
                }
                intent = new Intent(this.context, main2.class);
            }

            intent.putExtras(AbstractFutureHelper.buildExtras(fileName));
            this.context.startActivity(intent);

        } else if (length == 2) {
            fileName = this.evalString(args[0]);
            if (fileName.endsWith(".iyu")) {
                intent = new Intent(this.context, mian.class);
            } else if (fileName.endsWith(".ijava")) {
                intent = new Intent(this.context, main3.class);
            } else if (fileName.endsWith(".ilua")) {
                intent = new Intent(this.context, main.class);
            } else {
                if (!fileName.endsWith(".ijs")) {
                    return;
                }
                intent = new Intent(this.context, main2.class);
            }

            intent.putExtras(AbstractFutureHelper.buildExtras(fileName));
            // setFlags replaces every flag on the intent with this number, which is parsed and
            // truncated to int.
            intent.setFlags((int) Double.parseDouble(this.evalString(args[1])));
            this.context.startActivity(intent);
        }

    }

    public void uit(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object obj = this.parseValue(args[0]);
        if (obj instanceof Intent) {
            Intent intent = (Intent) obj;
            // "chooser" wraps the intent in a system chooser titled by args[2]. "result" starts it
            // for a result with the request code in args[2]. Any other word starts it directly.
            if (evalString(args[1]).equals("chooser")) {
                context.startActivity(Intent.createChooser(intent, evalString(args[2])));
            } else if (evalString(args[1]).equals("result")) {
                int requestCode = (int) Double.parseDouble(evalString(args[2]));
                activity.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public void ujp(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        String name = evalString(args[0]);
        // The name is resolved against the context before the number in args[1] is applied.
        name = FileHelper.resolvePath(context, name);
        int i = (int) Double.parseDouble(evalString(args[1]));
        ActivityUtils.open(i, activity, name);
    }

    //************************ListData

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void ula(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object obj = this.parseValue(args[0]);
        int length = args.length;
        ListHolder2 listHolder;
        Object o;
        // A single argument only refreshes whichever adapter the holder has. Without a holder or
        // adapter it does nothing.
        if (length == 1) {
            if (obj instanceof ListHolder2) {
                listHolder = (ListHolder2) obj;
                o = listHolder.adapter;
                if (o != null) {
                    if (o instanceof GridRowAdapter) {
                        GridRowAdapter adapter = (GridRowAdapter) o;
                        adapter.notifyDataSetChanged();
                    } else if (o instanceof ArrayAdapter) {
                        ArrayAdapter adapter = (ArrayAdapter) o;
                        adapter.notifyDataSetChanged();
                    } else if (o instanceof RecyclerAdapter) {
                        RecyclerAdapter adapter = (RecyclerAdapter) o;
                        adapter.notifyDataSetChanged(); // 这会触发所有项目刷新
                    }
                }
            }
            return;
        } else if (length == 3 && evalString(args[1]).equals("list")) {
            // If the argument is not a holder, the list handed over belongs to a new empty holder
            // that nothing else references.
            if (obj != null && obj instanceof ListHolder2) {
                listHolder = (ListHolder2) obj;
            } else {
                listHolder = new ListHolder2();
            }
            dim(args[2].trim(), listHolder.items);
            return;
        } else if (length == 2 && !args[1].contains("=")) {
            Object os = this.parseValue(args[1]);
            // A null value or "clear" empties the rows of a grid or recycler adapter. The adapter
            // is not notified here, so shown rows change only on a later refresh. An ArrayAdapter
            // is left as it is.
            if (os == null || os.equals("clear")) {
                if (obj instanceof ListHolder2 && (listHolder = (ListHolder2) obj).adapter != null) {
                    o = listHolder.adapter;
                    if (o instanceof GridRowAdapter) {
                        GridRowAdapter adapter = (GridRowAdapter) o;
                        adapter.listData.items.clear();
                    } else if (o instanceof RecyclerAdapter) {
                        RecyclerAdapter adapter = (RecyclerAdapter) o;
                        adapter.holder.items.clear();
                    }
                }
                return;
            }
            // A number refreshes just that row position, and only for a RecyclerAdapter.
            if (obj instanceof ListHolder2 && os instanceof Number) {
                listHolder = (ListHolder2) obj;
                o = listHolder.adapter;
                if (o != null && o instanceof RecyclerAdapter) {
                    RecyclerAdapter adapter = (RecyclerAdapter) o;
                    int position = ((Number) os).intValue();
                    adapter.notifyItemChanged(position);
                }
                return;
            }
        }

        // any other form adds a row built from "key=value" arguments
        if (obj != null && obj instanceof ListHolder2) {
            listHolder = (ListHolder2) obj;
        } else {
            listHolder = new ListHolder2();
        }
        HashMap map = new HashMap();
        // Row pairs start at args[1]. Keys are truncated to int as in the page data, and invalid
        // or '='-less entries are dropped.
        for (int id = 1; id < length; ++id) {
            int index = args[id].indexOf('=');
            if (index != -1) {
                try {
                    int key = (int) Double.parseDouble(String.valueOf(parseValue((args[id]).substring(0, index))));
                    map.put(key, parseValue((args[id]).substring(index + 1)));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // The row is appended first. The holder is then passed back under the name in args[0], so
        // a new holder is kept after its first row.
        listHolder.items.add(map);
        dim(args[0].trim(), listHolder);
    }

    @SuppressWarnings("unchecked")
    public void ulag(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        int length = args.length;
        Object obj;
        if (length == 3) {
            obj = this.parseValue(args[0]);
            if (obj instanceof View) {
                View v1 = (View) obj;
                FragmentTabAdapter tabAdapter = null;
                if (v1 instanceof ViewPager) {
                    ViewPager viewPager = (ViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                } else if (v1 instanceof VerticalViewPager) {
                    VerticalViewPager viewPager = (VerticalViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                }
                if (tabAdapter != null) {
                    // For a fragment pager, args[1] selects a page's data map, and the whole map
                    // is returned.
                    dim(args[2].trim(), tabAdapter.pageData.get((int) Double.parseDouble(this.evalString(args[1]))));
                    return;
                }

                // If the view is not a fragment pager, its tag must be an Object[] with a HashMap
                // in slot 3.
                Object[] objects = (Object[]) v1.getTag();
                Object id = objects[3];
                if (id instanceof HashMap) {
                    HashMap map = (HashMap) id;
                    // The key is turned into a boxed Integer so it matches keys stored by ulas; a
                    // Double or String key of equal value would not equal an Integer key in a
                    // HashMap lookup.
                    id = (int) Double.parseDouble(String.valueOf(parseValue(args[1])));
                    dim(args[2].trim(), map.get(id));
                    return;
                }
            } else if (obj instanceof HashMap) {
                HashMap map = (HashMap) obj;
                // Unlike the other lookups, this key is used as parsed and not converted to int. A
                // map filled with Integer keys then misses on a Double key such as 1.0.
                Object id = this.parseValue(args[1]);
                dim(args[2].trim(), map.get(id));
                return;
            } else if (obj instanceof ArrayList) {
                ArrayList items = (ArrayList) obj;
                int position = (int) Double.parseDouble(this.evalString(args[1]));
                dim(args[2].trim(), items.get(position));
                return;
            }

            // Any other first argument yields null rather than an error.
            dim(args[2].trim(), null);

        } else if (length == 4) {
            obj = this.parseValue(args[0]);
            if (obj instanceof DownloadTask) {
                DownloadTask list = (DownloadTask) obj;
                ArrayList items = list.items;
                // args[1] is a row index and must lie inside the list, otherwise get throws.
                HashMap map = (HashMap) items.get((int) Double.parseDouble(this.evalString(args[1])));
                // The column key is also used unconverted here, so it must have the same type as
                // the keys in the download row.
                dim(args[3].trim(), map.get(parseValue(args[2])));
                return;
            } else if (obj instanceof ArrayList) {
                ArrayList items = (ArrayList) obj;
                HashMap map = (HashMap) items.get((int) Double.parseDouble(this.evalString(args[1])));
                dim(args[3].trim(), map.get((int) Double.parseDouble(this.evalString(args[2]))));
                return;
            }
            if (obj instanceof View) {
                View v1 = (View) obj;
                FragmentTabAdapter tabAdapter = null;
                if (v1 instanceof ViewPager) {
                    ViewPager viewPager = (ViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                } else if (v1 instanceof VerticalViewPager) {
                    VerticalViewPager viewPager = (VerticalViewPager) v1;
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof FragmentTabAdapter) {
                        tabAdapter = (FragmentTabAdapter) adapter;
                    } else {
                        tabAdapter = null;
                    }
                }
                if (tabAdapter != null) {
                    HashMap map = (HashMap) tabAdapter.pageData.get((int) Double.parseDouble(this.evalString(args[1])));
                    dim(args[3].trim(), map.get((int) Double.parseDouble(this.evalString(args[2]))));
                    return;
                }
            }

            int position;
            ListHolder2 listHolder2 = null;
            if (obj instanceof AbsListView) {
                AbsListView listView = (AbsListView) obj;
                Object[] objects = (Object[]) listView.getTag();
                // List views carry their holder in tag slot 3, where uls puts it when binding. A
                // view bound by anything else yields null.
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder2 ? (ListHolder2) id : null;
            } else if (obj instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) obj;
                Object[] objects = (Object[]) recyclerView.getTag();
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder2 ? (ListHolder2) id : null;
            } else if (obj instanceof ListHolder2) {
                listHolder2 = (ListHolder2) obj;
            }

            // Without a holder the result is null. With one, args[1] picks the row and args[2] the
            // integer column key.
            if (listHolder2 == null) {
                dim(args[3].trim(), null);
            } else {
                ArrayList items = listHolder2.items;
                position = (int) Double.parseDouble(this.evalString(args[1]));
                HashMap map = (HashMap) items.get(position);
                position = (int) Double.parseDouble(this.evalString(args[2]));
                dim(args[3].trim(), map.get(position));
            }
        }

    }

    @SuppressWarnings("unchecked")
    public void ulas(String f1) {
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        int length = args.length;
        Object obj;
        if (length == 3) {
            obj = this.parseValue(args[0]);
            if (obj instanceof View) {
                View v1 = (View) obj;
                Object[] objects = (Object[]) v1.getTag();
                Object id = objects[3];
                if (id instanceof HashMap) {
                    ((HashMap) id).put((int) Double.parseDouble(String.valueOf(this.parseValue(args[1]))), this.parseValue(args[2]));
                }
            }

        } else if (length == 4) {
            obj = this.parseValue(args[0]);
            ListHolder2 listHolder2 = null;
            if (obj instanceof View) {
                View v2 = (View) obj;
                ViewPager viewPager = null;
                VerticalViewPager vViewPager = null;
                FragmentTabAdapter tabAdapter1 = null;
                if (v2 instanceof ViewPager) {
                    viewPager = (ViewPager) v2;
                } else if (v2 instanceof VerticalViewPager) {
                    vViewPager = (VerticalViewPager) v2;
                }
                if (viewPager != null && viewPager.getAdapter() instanceof FragmentTabAdapter) {
                    tabAdapter1 = (FragmentTabAdapter) viewPager.getAdapter();
                } else if (vViewPager != null && vViewPager.getAdapter() instanceof FragmentTabAdapter) {
                    tabAdapter1 = (FragmentTabAdapter) vViewPager.getAdapter();
                }
                // A fragment pager writes into the page's data map, and list views are then never
                // checked.
                if (tabAdapter1 != null) {
                    HashMap map1 = (HashMap) tabAdapter1.pageData.get((int) Double.parseDouble(this.evalString(args[1])));
                    int id1 = (int) Double.parseDouble(this.evalString(args[2]));
                    Object value = this.parseValue(args[3]);
                    map1.put(id1, value);
                    return;
                }
            }
            if (obj instanceof AbsListView) {
                AbsListView listView = (AbsListView) obj;
                Object[] objects = (Object[]) listView.getTag();
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder2 ? (ListHolder2) id : null;
            } else if (obj instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) obj;
                Object[] objects = (Object[]) recyclerView.getTag();
                Object id = objects[3];
                listHolder2 = id instanceof ListHolder2 ? (ListHolder2) id : null;
            } else if (obj instanceof ListHolder2) {
                listHolder2 = (ListHolder2) obj;
            }
            // The row is changed in place and no adapter is notified. The new value appears only
            // after a refresh, for example the one-argument ula call.
            if (listHolder2 != null) {
                ArrayList items = listHolder2.items;
                int position = (int) Double.parseDouble(this.evalString(args[1]));
                HashMap map = (HashMap) items.get(position);
                position = (int) Double.parseDouble(this.evalString(args[2]));
                obj = this.parseValue(args[3]);
                map.put(position, obj);
            }
        }

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void uls(String f1) {
        int f2;
        int f3;
        HashMap f4;
        String[] args = EventArgs.splitArgs(this.getArgs(f1));
        Object f5;
        Object obj = this.parseValue(args[0]);
        if (obj instanceof View) {
            f5 = (View) obj;
        } else {
            f5 = findView(obj, args[0]);
        }

        // 检查 View 是否为 null
        if (f5 == null) {
            return;
        }
        int length = args.length;
        if (f5 instanceof ListView) {
            ListView listView = (ListView) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder2) {
                ListHolder2 listHolder = (ListHolder2) obj;
                // An adapter is created once per holder and then reused, so a holder keeps the
                // adapter kind of its first binding.
                if (listHolder.adapter == null) {
                    listHolder.adapter = new GridRowAdapter(this, this.activity);
                }
                GridRowAdapter adapter = (GridRowAdapter) listHolder.adapter;
                adapter.load(this.evalString(args[2]), listHolder);
                if (length > 4) {
                    f2 = this.parseDimension(this.evalString(args[3]));
                    f3 = this.parseDimension(this.evalString(args[4]));
                    adapter.itemWidth = f2;
                    adapter.itemHeight = f3;
                }
                listView.setAdapter(adapter);
                // The view's tag must already be an Object[] of at least four slots. Slot 3
                // receives the holder, and ulag and ulas read the holder back from there.
                Object[] objects = (Object[]) listView.getTag();
                objects[3] = listHolder;
                listView.setTag(objects);
            }

        } else if (f5 instanceof GridView) {
            GridView gridView = (GridView) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder2) {
                ListHolder2 listHolder = (ListHolder2) obj;
                if (listHolder.adapter == null) {
                    listHolder.adapter = new GridRowAdapter(this, this.activity);
                }
                GridRowAdapter listView = (GridRowAdapter) listHolder.adapter;
                listView.load(this.evalString(args[2]), listHolder);
                if (length > 4) {
                    f2 = this.parseDimension(this.evalString(args[3]));
                    f3 = this.parseDimension(this.evalString(args[4]));
                    listView.itemWidth = f2;
                    listView.itemHeight = f3;
                }
                gridView.setAdapter(listView);
                Object[] objects = (Object[]) gridView.getTag();
                objects[3] = listHolder;
                gridView.setTag(objects);
            }

        } else if (f5 instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder2) {
                ListHolder2 listHolder = (ListHolder2) obj;
                if (listHolder.adapter == null) {
                    listHolder.adapter = new RecyclerAdapter(this, this.activity);
                }
                RecyclerAdapter adapter = (RecyclerAdapter) listHolder.adapter;
                adapter.fileName = this.evalString(args[2]);
                adapter.holder = listHolder;
                // The file name must have at least four characters; "item.iyu" gives "item".
                // nextId gets the name as written, and only afterwards is the stored name
                // lowercased, so this order fixes which id the page receives.
                adapter.pageName = adapter.fileName.substring(0, adapter.fileName.length() - 4);
                Aid_YuCodeX owner = adapter.owner;
                adapter.pageId = owner.nextId(adapter.pageName);
                adapter.pageName = adapter.pageName.toLowerCase();
                adapter.restoreInterface = owner.getopenRestoreinterface(adapter.fileName);
                if (length > 4) {
                    f2 = this.parseDimension(this.evalString(args[3]));
                    f3 = this.parseDimension(this.evalString(args[4]));
                    // For a RecyclerView the two dimension arguments go to viewIdOffset and
                    // lastKey, not to item width and height.
                    adapter.viewIdOffset = f2;
                    adapter.lastKey = f3;
                }
                // Each binding installs a new LinearLayoutManager, which lays out vertically by
                // default.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                Object[] objects = (Object[]) recyclerView.getTag();
                objects[3] = listHolder;
                recyclerView.setTag(objects);
            }

        } else if (f5 instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ListHolder2) {
                ImageLoader imageLoader = new ImageLoader(this.activity);
                ListHolder2 listHolder = (ListHolder2) obj;
                // f5 is reused from here on to hold the page file name, no longer the view.
                f5 = this.evalString(args[2]);
                // The id base is computed once, so every tab shares it. findViewById searches
                // inside each tab's own layout, so equal ids in different tabs do not clash.
                f2 = this.nextId(((String) f5).substring(0, ((String) f5).length() - 4));
                ArrayList items = listHolder.items;
                int length1 = items.size();
                // This builds one custom tab per row, in row order. Each tab is a vertical
                // LinearLayout sized by args[3] and args[4].
                for (length = 0; length < length1; ++length) {
                    f4 = (HashMap) items.get(length);
                    obj = new LinearLayout(this.activity);
                    ((LinearLayout) obj).setLayoutParams(new LinearLayout.LayoutParams(this.parseDimension(this.evalString(args[3])), this.parseDimension(this.evalString(args[4]))));
                    ((LinearLayout) obj).setOrientation(LinearLayout.VERTICAL);
                    this.openRestoreinterface((String) f5, (LinearLayout) obj, f2, f4);
                    tabLayout.addTab(tabLayout.newTab().setCustomView((View) obj));
                    Iterator iterator = f4.keySet().iterator();
                    while (iterator.hasNext()) {
                        int key = PredicateUtils.nextKey(iterator);
                        if (key > 0) {
                            Object value = f4.get(key);
                            // A view's id is its row key plus the base. For example, key 3 with
                            // base 1000 finds id 1003. Keys of 0 or below are skipped.
                            View view1 = ((LinearLayout) obj).findViewById(key + f2);
                            AbstractFutureHelper.bindValue(view1, value, f4, imageLoader);
                        }
                    }
                }
            }
        } else if (f5 instanceof Spinner) {
            Spinner spinner = (Spinner) f5;
            obj = this.parseValue(args[1]);
            if (obj instanceof ArrayList) {
                // ArrayAdapter shows each element's toString(). The ArrayList is cast without a
                // check, so non-string elements are only a problem if read as String.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, (ArrayList<String>) obj);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            } else if (obj instanceof String[]) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, (String[]) obj);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            } else if (obj instanceof Object[]) {
                ArrayAdapter<Object> adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_spinner_item, (Object[]) obj);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }
        }

    }

}
