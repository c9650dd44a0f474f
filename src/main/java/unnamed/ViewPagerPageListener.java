/*
 * Forwards ViewPager2 scroll-state changes and page selections to owner.refresh(false); the state
 * and position values are not passed on.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageListener extends ViewPager2.OnPageChangeCallback {

  public final PagerController owner;

  public ViewPagerPageListener(PagerController owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    owner.refresh(false);
  }

  @Override
  public final void onPageSelected(int position) {
    owner.refresh(false);
  }
}
