/*
 * Loads images into views through a shared instance, a soft-reference memory cache and a
 * background dispatch task. display() applies a cached drawable at once. On a miss it queues one
 * request per key and starts the loader, and repeat requests for a key already in flight are
 * parked in waiting lists when state is 2 or 3. onImageLoaded() later gives each parked request
 * its drawable and posts it to a handler on the main looper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageLoader {
    /**
     * Shared loader used by display(). It is created lazily and set back to null by clear().
     */
    public static ImageLoader instance;
    public BaseAdapter adapter;
    public Context context;
    public UiMessageHandler2 handler;
    public FragmentTabAdapter tabAdapter;
    public RecyclerView.Adapter recyclerAdapter;
    /**
     * Static, so the first loader's context sets it and every later loader shares it.
     */
    public static String cacheDir;
    public boolean loading;
    /**
     * Maps a key string to a SoftReference of a Drawable, and a cleared reference reads as a miss.
     */
    public HashMap memoryCache;
    public ArrayList tasks;
    /**
     * Keys of requests already queued in tasks, used so that one key is never queued twice.
     */
    public ArrayList pendingUrls;
    /**
     * waitingTasks and waitingUrls are parallel lists, so index i of one matches index i of the
     * other.
     */
    public ArrayList waitingTasks;
    public ArrayList waitingUrls;
    /**
     * 1 for an adapter-backed loader and 2 for a context-only loader. display() parks duplicate
     * requests only in state 2 or 3.
     */
    public int state;
    public AtomicInteger loadCount;

    public ImageLoader(Context context, BaseAdapter baseAdapter) {
        this.memoryCache = new HashMap();
        this.tasks = new ArrayList();
        this.pendingUrls = new ArrayList();
        this.waitingTasks = new ArrayList();
        this.waitingUrls = new ArrayList();
        this.adapter = null;
        this.recyclerAdapter = null;
        this.tabAdapter = null;
        this.state = 0;
        this.loadCount = new AtomicInteger(0);
        this.loading = false;
        this.context = context;
        this.adapter = baseAdapter;
        this.state = 1;
        initHandler();
    }

    public static void display(Context context, View view, String str, String str2, boolean z) {
        Drawable drawable;
        // The lazily created instance uses the context-only constructor, so its state is 2.
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        ImageLoader imageLoader2 = instance;
        SoftReference softReference = (SoftReference) imageLoader2.memoryCache.get(str2);
        if (softReference == null) {
            drawable = null;
        } else {
            drawable = (Drawable) softReference.get();
        }
        if (drawable != null) {
            // z selects the view's background. Otherwise only an ImageView receives the drawable,
            // and other views are left unchanged.
            if (z) {
                view.setBackgroundDrawable(drawable);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        } else if (!imageLoader2.pendingUrls.contains(str2)) {
            // First miss for this key: queue the request, mark the key pending and make sure the
            // loader is running.
            imageLoader2.tasks.add(new ImageRequest(str, str2, view, z));
            imageLoader2.pendingUrls.add(str2);
            imageLoader2.startLoader();
        } else {
            // The key is already in flight, so the request is parked for onImageLoaded(). In other
            // states the request is dropped.
            int i = imageLoader2.state;
            if (i == 2 || i == 3) {
                imageLoader2.waitingTasks.add(new ImageRequest(str, str2, view, z));
                imageLoader2.waitingUrls.add(str2);
            }
        }
    }

    public final void clear() {
        this.memoryCache.clear();
        this.tasks.clear();
        this.pendingUrls.clear();
        this.waitingTasks.clear();
        this.waitingUrls.clear();
        // Also empties the shared instance, which may be this object, and drops it so the next
        // display() builds a fresh loader.
        ImageLoader imageLoader = instance;
        if (imageLoader != null) {
            imageLoader.memoryCache.clear();
            imageLoader.tasks.clear();
            imageLoader.pendingUrls.clear();
            imageLoader.waitingTasks.clear();
            imageLoader.waitingUrls.clear();
            instance = null;
        }
    }

    public final void initHandler() {
        Context context = this.context;
        if (cacheDir == null) {
            cacheDir = context.getFilesDir().getAbsolutePath();
        }
        // The handler runs on the main looper, so posted results are applied on the UI thread.
        this.handler = new UiMessageHandler2(this, context.getMainLooper());
    }

    /**
     * Serves one parked request for the key per loop pass until indexOf finds none. Two parked
     * requests for a key produce two messages.
     */
    public final synchronized void onImageLoaded(String str, BitmapDrawable bitmapDrawable) {
        while (true) {
            int indexOf = this.waitingUrls.indexOf(str);
            if (indexOf == -1) {
                return;
            }
            ImageRequest imageRequest = (ImageRequest) this.waitingTasks.get(indexOf);
            // Both removals hit the same index, because remove(str) drops the first matching key,
            // which indexOf has just found.
            this.waitingTasks.remove(imageRequest);
            this.waitingUrls.remove(str);
            imageRequest.bitmap = bitmapDrawable;
            Message message = new Message();
            // Message code 2 carries a request whose drawable has been filled in.
            message.what = 2;
            message.obj = imageRequest;
            this.handler.sendMessage(message);
        }
    }

    public ImageLoader(Context context, RecyclerView.Adapter adapter) {
        this.memoryCache = new HashMap();
        this.tasks = new ArrayList();
        this.pendingUrls = new ArrayList();
        this.waitingTasks = new ArrayList();
        this.waitingUrls = new ArrayList();
        this.adapter = null;
        this.recyclerAdapter = null;
        this.tabAdapter = null;
        this.state = 0;
        this.loadCount = new AtomicInteger(0);
        this.loading = false;
        this.context = context;
        this.recyclerAdapter = adapter;
        this.state = 1;
        initHandler();
    }

    public final void startLoader() {
        // The loading flag stops a second dispatch task from starting while this loader is marked
        // as loading.
        if (this.loading) {
            return;
        }
        this.loading = true;
        new DispatchTask(this, 1).start();
    }

    public ImageLoader(Context context) {
        this.memoryCache = new HashMap();
        this.tasks = new ArrayList();
        this.pendingUrls = new ArrayList();
        this.waitingTasks = new ArrayList();
        this.waitingUrls = new ArrayList();
        this.adapter = null;
        this.recyclerAdapter = null;
        this.tabAdapter = null;
        this.state = 0;
        this.loadCount = new AtomicInteger(0);
        this.loading = false;
        this.context = context;
        this.state = 2;
        initHandler();
    }

    /**
     * Leaves every field at its default, so the lists, context and handler are null.
     */
    public ImageLoader() {
    }
}
