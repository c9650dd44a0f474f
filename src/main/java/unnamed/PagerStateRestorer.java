/*
 * Takes one of two roles, chosen by constructor. The pager constructor shows a list of views as
 * pages and keeps kind 0. The kind constructor starts with no views, for decoding. decode copies a
 * bitmap's pixels into a luminance source and tries zxing's HybridBinarizer, then the
 * GlobalHistogramBinarizer, leaving the text or null in result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * Serves three callers. Made with a pager and views, it is the pager's adapter, one view per
 * page. Made with a kind (uqr uses 9), decode reads a QR or other barcode from a bitmap into
 * result. callback holds the OnThread that a DispatchTask of kind 6 runs.
 */
public final class PagerStateRestorer extends PagerAdapter {
    /**
     * Page views in page order: position n shows views.get(n).
     */
    public final ArrayList views;
    public final int kind;
    /** The text of the code decode found, or null. */
    public String result;
    public Object callback;

    /**
     * Shows views as the pages of pager, which must be an androidx ViewPager; any other view is
     * left without an adapter.
     */
    public PagerStateRestorer(View pager, ArrayList views) {
        this.views = views;
        this.kind = 0;
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).setAdapter(this);
        }
    }

    public PagerStateRestorer(int kind) {
        // An empty list keeps getCount at 0 if this object ever acts as an adapter.
        this.views = new ArrayList();
        this.kind = kind;
    }

    /**
     * Looks for a barcode of any format zxing reads in bitmap and keeps its text in result (null
     * when there is none); gives this object back.
     */
    public PagerStateRestorer decode(Bitmap bitmap) {
        // Cleared first so that a failed decode never leaves the text of an earlier one.
        result = null;
        if (bitmap == null) {
            return this;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ARGB ints in row-major order, the layout RGBLuminanceSource reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes zxing spend more time looking for a code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            // the other binarizer finds codes in some pictures the first one misses
            try {
                result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (ReaderException e2) {
                result = null;
            }
        }
        return this;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity decides.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) views.get(position);
        // Android throws IllegalStateException when adding a view that still has a parent, so a
        // view left attached to an earlier container is detached first.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in views, so it can be added again when its page returns.
        container.removeView((View) object);
    }
}
