/*
 * Runs on its own thread for each request. load resolves the request's source to a file and
 * decodes it; http and https URLs are first downloaded into a cache folder under a SHA-1 name made
 * from the request name or URL. run then stores a soft reference in the loader's memory cache,
 * posts the request to the loader's handler and calls onImageLoaded. The loader's loadCount is
 * decremented once per worker, whatever the outcome.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Loads the image of one {@link ImageRequest} for an {@link ImageLoader}: from the loader's file
 * cache, or downloaded into it first. The image goes into the memory cache and is shown through
 * the loader's handler, as is every request that waited for the same key.
 */
public final class TaskWorker extends Thread {
    public final ImageLoader loader;
    public final ImageRequest request;

    public TaskWorker(ImageLoader loader, ImageRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            BitmapDrawable drawable = load();
            if (drawable == null) {
                return;
            }
            // Other workers share the memory cache, so writes lock it.
            synchronized (loader.memoryCache) {
                // A soft reference lets the garbage collector reclaim the image under memory
                // pressure.
                loader.memoryCache.put(request.name, new SoftReference(drawable));
            }
            request.bitmap = drawable;
            Message message = new Message();
            // The handler tells messages apart by what; 2 is the value this worker sends.
            message.what = 2;
            message.obj = request;
            loader.handler.sendMessage(message);
            loader.onImageLoaded(request.name, drawable);
        } finally {
            // Placed in finally so failed, empty or throwing loads still release their count.
            loader.loadCount.decrementAndGet();
        }
    }

    private BitmapDrawable load() {
        String source = request.url;
        // No URL means no image and no message.
        if (source == null) {
            return null;
        }
        File file;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            File dir = new File(ImageLoader.cacheDir, "imagecache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name takes precedence over the URL as the cache key, so two requests with the
            // same name share one file even when their URLs differ.
            file = new File(dir, cacheName(request.name == null ? source : request.name));
            // An existing cached file is reused without contacting the server again.
            if (!file.exists() && !download(source, file)) {
                return null;
            }
        } else {
            // Any other source is treated as a local file path and read in place.
            file = new File(source);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile gives null for a missing or undecodable file, which ends the load quietly.
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(loader.context.getResources(), bitmap);
    }

    /** Downloads through a temporary file, so a broken download leaves no cache entry. */
    private static boolean download(String source, File file) {
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            // Any status outside 200 to 299 counts as failure, for example 404 or 304.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // Only a complete body is renamed into place; if the rename fails, false is returned.
            return part.renameTo(file);
        } catch (IOException e) {
            Log.e("TaskWorker", "Cannot load " + source, e);
            // Removes the partial download so the next attempt starts over.
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String cacheName(String key) {
        try {
            // The 20 digest bytes become a 40-character hex name that is usable as a file name.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // Falls back to the key's hash code in hex.
            return Integer.toHexString(key.hashCode());
        }
    }
}
