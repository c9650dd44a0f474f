package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valteza.app.Aid_YuCodeX;

/**
 * Page events of a VerticalViewPager: the bodies of "onpageselected" (st_pN page),
 * "onpagescrolled" (st_pN page, st_pT offset, st_pS offset in pixels) and
 * "onpagescrollstatechanged" (st_sE state); each also gets st_vId and st_vW. A null body skips its
 * event. With an interface name the body goes to that interface's event set.
 */
public final class VerticalPageChangeDispatcher implements ViewPager.OnPageChangeListener {
    private final Aid_YuCodeX owner;
    private final String onSelected;
    private final View pager;
    private final String eventName;
    private final String onScrolled;
    private final String onStateChanged;

    public VerticalPageChangeDispatcher(Aid_YuCodeX owner, String onSelected, View pager, String eventName, String onScrolled, String onStateChanged) {
        this.owner = owner;
        this.onSelected = onSelected;
        this.pager = pager;
        this.eventName = eventName;
        this.onScrolled = onScrolled;
        this.onStateChanged = onStateChanged;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onScrolled != null) {
            Aid_YuCodeX scope = scope();
            scope.dim("st_pN", position);
            scope.dim("st_pT", positionOffset);
            scope.dim("st_pS", positionOffsetPixels);
            run(scope, "onpagescrolled", onScrolled);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (onSelected != null) {
            Aid_YuCodeX scope = scope();
            scope.dim("st_pN", position);
            run(scope, "onpageselected", onSelected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onStateChanged != null) {
            Aid_YuCodeX scope = scope();
            scope.dim("st_sE", state);
            run(scope, "onpagescrollstatechanged", onStateChanged);
        }
    }

    private Aid_YuCodeX scope() {
        Aid_YuCodeX scope = new Aid_YuCodeX(owner.context, owner.activity);
        scope.dim("st_vId", pager.getId());
        scope.dim("st_vW", pager);
        return scope;
    }

    private void run(Aid_YuCodeX scope, String type, String body) {
        if (eventName == null) {
            scope.YuGoX(body);
        } else {
            owner.goUIEventset(eventName, type + body, scope);
        }
    }
}
