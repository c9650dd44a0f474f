/*
 * Slides a view off one edge by translating it, with the edge chosen by orientation. Orientation 0
 * moves it down along Y, 1 moves it left along negative X, and any other value moves it right.
 * Every override switches on the same value, so the hidden size, anchor edge and translation sign
 * stay consistent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class EdgeOffsetBehavior extends HideOffsetDelegate {

  public final int orientation;

  public EdgeOffsetBehavior(int orientation) {
    super(18);
    this.orientation = orientation;
  }

  @Override
  public final int getMarginBoxSize(View child, ViewGroup.MarginLayoutParams lp) {
    switch (orientation) {
      case 0: {
        return child.getMeasuredHeight() + lp.bottomMargin;
      }
      case 1: {
        return child.getMeasuredWidth() + lp.leftMargin;
      }
      default: {
        return child.getMeasuredWidth() + lp.rightMargin;
      }
    }
  }

  @Override
  public final int getAnchorEdge() {
    switch (orientation) {
      case 0: {
        return 1;
      }
      case 1: {
        return 2;
      }
      default: {
        return 0;
      }
    }
  }

  @Override
  public final ViewPropertyAnimator animateOffset(int totalOffset, View view) {
    switch (orientation) {
      case 0: {
        return view.animate().translationY(totalOffset);
      }
      case 1: {
        return view.animate().translationX(-totalOffset);
      }
      default: {
        return view.animate().translationX(totalOffset);
      }
    }
  }

  @Override
  public final void applyOffsetDelta(View view, int hiddenSize, int extraOffset) {
    switch (orientation) {
      case 0: {
        view.setTranslationY(hiddenSize + extraOffset);
        return;
      }
      case 1: {
        view.setTranslationX(-hiddenSize - extraOffset);
        return;
      }
      default: {
        view.setTranslationX(hiddenSize + extraOffset);
        return;
      }
    }
  }

  @Override
  public final void applyOffset(int totalOffset, View view) {
    switch (orientation) {
      case 0: {
        view.setTranslationY(totalOffset);
        return;
      }
      case 1: {
        view.setTranslationX(-totalOffset);
        return;
      }
      default: {
        view.setTranslationX(totalOffset);
        return;
      }
    }
  }
}
