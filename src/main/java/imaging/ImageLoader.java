/*
 * Builds one image request through chained setters and runs it with into. into applies the scale
 * type and placeholder at once and answers from a shared memory cache when allowed. Otherwise it
 * decodes on a two-thread pool, reading or writing a file in the cache folder when disk caching is
 * on. The result is posted back to the main thread and applied only if the view's tag still holds
 * this request's url, so a recycled view shows its latest picture.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cache.CachePolicy;

import caching.CacheStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import transitions.ImageTransitions;

/**
 * Loads a picture from a url into an image view off the main thread:
 * {@code ImageLoader.with(context).asBitmap().load(url).centerCrop().placeholder(res)
 * .cacheStrategy(CacheStrategy.DEFAULT).transition(ImageTransitions.crossFade()).into(view)}.
 * The placeholder shows until the picture arrives; the cache choice keeps it in memory and/or in
 * the app's cache folder, so the same url is not downloaded twice.
 */
public final class ImageLoader {

    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * LruCache's default size counts entries, so this holds up to 32 bitmaps, shared by all
     * loaders.
     */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(32);

    public final Context context;
    private String url;
    private boolean centerCrop;
    private int placeholderRes;
    private boolean memoryCache;
    private boolean diskCache;
    private ImageTransitions transition;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        // Using the application context keeps a request from holding on to an activity.
        return new ImageLoader(context.getApplicationContext());
    }

    /** The picture is decoded to a bitmap (the only kind this loader makes). */
    public ImageLoader asBitmap() {
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader centerCrop() {
        this.centerCrop = true;
        return this;
    }

    /** A drawable or color resource shown until the picture is in. */
    public ImageLoader placeholder(int resId) {
        this.placeholderRes = resId;
        return this;
    }

    public ImageLoader cacheStrategy(CacheStrategy strategy) {
        // Both flags come from the strategy; a later cachePolicy call overwrites them, and if
        // neither is called both stay false.
        this.memoryCache = strategy.memory;
        this.diskCache = strategy.disk;
        return this;
    }

    public ImageLoader cachePolicy(CachePolicy policy) {
        this.memoryCache = policy.memory;
        this.diskCache = policy.disk;
        return this;
    }

    public ImageLoader transition(ImageTransitions transition) {
        this.transition = transition;
        return this;
    }

    /** Shows the placeholder now and the picture once loaded; a later request for the view wins. */
    public void into(ImageView view) {
        // Without centerCrop the view keeps whatever scale type it already had.
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (placeholderRes != 0) {
            view.setImageDrawable(ContextCompat.getDrawable(context, placeholderRes));
        }
        final String source = url;
        if (TextUtils.isEmpty(source)) {
            // Clearing the tag makes any earlier load for this view drop its result, so the
            // placeholder stays.
            view.setTag(null);
            return;
        }
        view.setTag(source);
        Bitmap cached = memoryCache ? MEMORY.get(source) : null;
        if (cached != null) {
            // A memory hit is set directly, without the transition.
            view.setImageBitmap(cached);
            return;
        }
        WORKERS.execute(() -> {
            // Nothing is posted when the fetch fails.
            Bitmap bitmap = fetch(source);
            if (bitmap == null) {
                return;
            }
            if (memoryCache) {
                MEMORY.put(source, bitmap);
            }
            MAIN.post(() -> {
                // Drops the result when the view has since been given another url or none.
                if (!source.equals(view.getTag())) {
                    return;
                }
                if (transition != null) {
                    transition.apply(view, bitmap);
                } else {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private Bitmap fetch(String source) {
        // The file name is the url's hashCode in hex, so each url maps to one fixed file; for
        // example, a hash of -1 becomes ffffffff.
        File file = new File(new File(context.getCacheDir(), "images"), Integer.toHexString(source.hashCode()));
        if (diskCache && file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            // A file that no longer decodes is passed over, and the picture is downloaded again.
            if (bitmap != null) {
                return bitmap;
            }
        }
        try (InputStream in = open(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && diskCache) {
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument has no effect; the file holds the
                    // decoded bitmap, not the downloaded bytes.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            return bitmap;
        } catch (Exception e) {
            // The view keeps its placeholder when the picture can't be had.
            return null;
        }
    }

    private InputStream open(String source) throws java.io.IOException {
        Uri uri = Uri.parse(source);
        // These schemes are local and go through the content resolver; any other url, such as http
        // or https, is opened as a URL stream.
        if ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme())
                || "android.resource".equals(uri.getScheme())) {
            return context.getContentResolver().openInputStream(uri);
        }
        return new URL(source).openStream();
    }
}
