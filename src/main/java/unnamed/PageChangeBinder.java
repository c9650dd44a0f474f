/*
 * Turns pager callbacks into script events. Each callback whose body is present builds a fresh
 * Aid_YuCodeX scope holding the view id and view, adds that callback's values, and passes the
 * scope and body to EventKeyUtils.runEvent. The first two constructors read the bodies from the
 * pager's tag and register the binder themselves. The third takes the bodies as given and leaves
 * registering to the caller.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valteza.app.Aid_YuCodeX;

/**
 * Runs a ViewPager's "onpageselected" (st_pN page), "onpagescrolled" (st_pN page, st_pT offset,
 * st_pS offset in pixels) and "onpagescrollstatechanged" (st_sE state) events, read from the
 * pager's tag when the binder is made, or handed in (the vertical pager); a null body skips its
 * event. Every event also gets st_vId and st_vW. With an interface name the body goes to that
 * interface's event set.
 */
public final class PageChangeBinder implements ViewPager.OnPageChangeListener {
    private final View pager;
    private final Activity activity;
    private final String eventName;
    private final String onSelected;
    private final String onScrolled;
    private final String onStateChanged;

    public PageChangeBinder(ViewPager pager, Activity activity) {
        this(pager, activity, null);
    }

    public PageChangeBinder(ViewPager pager, Activity activity, String eventName) {
        this.pager = pager;
        this.activity = activity;
        this.eventName = eventName;
        // The tag must be an Object[] of at least three entries whose third holds the event
        // markup; anything else throws here.
        String events = ((Object[]) pager.getTag())[2].toString();
        // The markers must match the stored markup exactly, including its eventItme spelling.
        this.onSelected = UrlUtils.between(events, "<eventItme type=\"onpageselected\">", "</eventItme>");
        this.onScrolled = UrlUtils.between(events, "<eventItme type=\"onpagescrolled\">", "</eventItme>");
        this.onStateChanged = UrlUtils.between(events, "<eventItme type=\"onpagescrollstatechanged\">", "</eventItme>");
        // Registered last, once every body field is set.
        pager.addOnPageChangeListener(this);
    }

    /** For a pager whose event bodies the caller has read; the caller sets the listener. */
    public PageChangeBinder(Aid_YuCodeX owner, String onSelected, View pager, String eventName, String onScrolled, String onStateChanged) {
        this.pager = pager;
        this.activity = owner.activity;
        this.eventName = eventName;
        this.onSelected = onSelected;
        this.onScrolled = onScrolled;
        this.onStateChanged = onStateChanged;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onScrolled != null) {
            // A fresh scope per event, so values set by one event's body do not carry into the
            // next.
            Aid_YuCodeX scope = scope();
            scope.dim("st_pN", position);
            scope.dim("st_pT", positionOffset);
            scope.dim("st_pS", positionOffsetPixels);
            EventKeyUtils.runEvent(scope, eventName, "onpagescrolled", onScrolled);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (onSelected != null) {
            Aid_YuCodeX scope = scope();
            scope.dim("st_pN", position);
            EventKeyUtils.runEvent(scope, eventName, "onpageselected", onSelected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onStateChanged != null) {
            Aid_YuCodeX scope = scope();
            scope.dim("st_sE", state);
            EventKeyUtils.runEvent(scope, eventName, "onpagescrollstatechanged", onStateChanged);
        }
    }

    /**
     * st_vId is the pager's view id, which is View.NO_ID when none was set.
     */
    private Aid_YuCodeX scope() {
        Aid_YuCodeX scope = new Aid_YuCodeX(activity);
        scope.dim("st_vId", pager.getId());
        scope.dim("st_vW", pager);
        return scope;
    }
}
