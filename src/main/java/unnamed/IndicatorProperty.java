/*
 * Implements one android.util.Property whose integer propertyType, fixed at construction, chooses
 * the target object type and what get and set read or write, so a single class serves many
 * animated values. Types 0 to 7 move view bounds, an image matrix or a translation from PointF,
 * Matrix or float[] values. Types 8, 10, 17 and 18 take a Float progress, turn it into
 * milliseconds, write positions and blended colours into DrawingDelegate$ActiveIndicator entries
 * of a state object and invalidate its drawable; 9 and 11 store the blend or fraction those steps
 * read. The rest write layout size, relative padding, a rotation, a value handled by
 * ViewBoundsUtils, or the clip bounds for any type not listed.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.math.MathUtils;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The casts in each branch, not a generic type, decide which target and value are accepted, so a
 * mismatched object throws ClassCastException.
 */
public final class IndicatorProperty extends Property {
    /**
     * Selects the branch of get and set; it never changes after construction.
     */
    public final int propertyType;

    /**
     * type picks the branch; type2 and id go to Property as the value class and the property name.
     */
    public IndicatorProperty(int type, Class type2, String id) {
        super(type2, id);
        propertyType = type;
    }

    @Override
    public final Object get(Object object) {
        switch (propertyType) {
            case 0:
                // Types 0 to 7 are write-only here: get returns null for them, so callers must
                // supply every value themselves.
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return null;
            case 8:
                return Float.valueOf(((CircularIndicatorState) object).progress);
            case 9:
                return ((CircularIndicatorState) object).blend;
            case 10:
                return Float.valueOf(((LinearIndicatorState) object).progress);
            case 11:
                return ((LinearIndicatorState) object).fraction;
            case 12:
                return ((com.google.android.material.progressindicator.a) object).b();
            case 13:
                // Layout width is returned as a Float; the matching setter truncates it back to
                // int.
                return Float.valueOf(((View) object).getLayoutParams().width);
            case 14:
                return Float.valueOf(((View) object).getLayoutParams().height);
            case 15:
                return Float.valueOf(((View) object).getPaddingStart());
            case 16:
                return Float.valueOf(((View) object).getPaddingEnd());
            case 17:
                return Float.valueOf(((CircularSpinnerState) object).progress);
            case 18:
                return Float.valueOf(((LinearSpinnerState) object).progress);
            case 19:
                return Float.valueOf(((PositionAnimator) object).sweepOffset);
            case 20:
                // Reading delegates to ViewBoundsUtils.impl; case 20 of set writes through
                // ViewBoundsUtils.setValue.
                return ViewBoundsUtils.impl.getValue((View) object);
            default:
                // Every type not listed, above 20 or negative, reads the clip bounds Rect.
                return ((View) object).getClipBounds();
        }
    }

    @Override
    public final void set(Object a, Object b) {
        int status = propertyType;
        // Default rotation fraction; only case 19 may replace it.
        float fract = 0.0f;
        switch (status) {
            case 0:
                AnimatableView animatableView = (AnimatableView) a;
                PointF pointF = (PointF) b;
                // getClass throws NullPointerException on a null target before any field is
                // touched.
                animatableView.getClass();
                animatableView.left = Math.round(pointF.x);
                animatableView.top = Math.round(pointF.y);
                // Top-left and bottom-right arrive from two separate properties; pendingCount
                // counts top-left updates and expectedCount bottom-right ones, and bounds are
                // applied only when the counts match. Example: a top-left update sets pendingCount
                // to 1 while expectedCount is 0, so nothing applies; the bottom-right update then
                // makes expectedCount 1, the counts match, bounds are set with both corners and
                // both counters reset.
                int count = animatableView.pendingCount + 1;
                animatableView.pendingCount = count;
                if (count == animatableView.expectedCount) {
                    ViewBoundsUtils.setBounds(animatableView.view, animatableView.left, animatableView.top, animatableView.right, animatableView.bottom);
                    // Resetting both counters starts the pairing over for the next frame.
                    animatableView.pendingCount = 0;
                    animatableView.expectedCount = 0;
                }
                return;
            case 1:
                AnimatableView animatableView2 = (AnimatableView) a;
                PointF pointF2 = (PointF) b;
                animatableView2.getClass();
                animatableView2.right = Math.round(pointF2.x);
                animatableView2.bottom = Math.round(pointF2.y);
                // Mirror of case 0: bounds apply when this bottom-right update brings
                // expectedCount level with pendingCount.
                int count2 = animatableView2.expectedCount + 1;
                animatableView2.expectedCount = count2;
                if (animatableView2.pendingCount == count2) {
                    ViewBoundsUtils.setBounds(animatableView2.view, animatableView2.left, animatableView2.top, animatableView2.right, animatableView2.bottom);
                    animatableView2.pendingCount = 0;
                    animatableView2.expectedCount = 0;
                }
                return;
            case 2:
                View view = (View) a;
                PointF pointF3 = (PointF) b;
                // Moves the bottom-right corner while keeping the current top-left, so the view
                // resizes.
                ViewBoundsUtils.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) a;
                PointF pointF4 = (PointF) b;
                // Moves the top-left corner while keeping the current right and bottom edges.
                ViewBoundsUtils.setBounds(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) a;
                PointF pointF5 = (PointF) b;
                int round = Math.round(pointF5.x);
                int round2 = Math.round(pointF5.y);
                // Moves the whole view and keeps its size; e.g. width 100, height 50 and point
                // (10.4, 20.6) give bounds 10, 21, 110, 71.
                ViewBoundsUtils.setBounds(view3, round, round2, view3.getWidth() + round, view3.getHeight() + round2);
                return;
            case 5:
                BridgeUtils.setImageMatrix((ImageView) a, (Matrix) b);
                return;
            case 6:
                ViewTranslationHelper viewTranslationHelper = (ViewTranslationHelper) a;
                float[] floatValues = (float[]) b;
                // Copies the values into mTempValues before applyMatrix reads them; an array
                // longer than mTempValues throws IndexOutOfBoundsException.
                System.arraycopy(floatValues, 0, viewTranslationHelper.mTempValues, 0, floatValues.length);
                viewTranslationHelper.applyMatrix();
                return;
            case 7:
                ViewTranslationHelper viewTranslationHelper2 = (ViewTranslationHelper) a;
                PointF pointF6 = (PointF) b;
                viewTranslationHelper2.getClass();
                // Both translation components are stored before applyMatrix so it sees them
                // together.
                viewTranslationHelper2.translationX = pointF6.x;
                viewTranslationHelper2.translationY = pointF6.y;
                viewTranslationHelper2.applyMatrix();
                return;
            case 8:
                CircularIndicatorState circularIndicatorState = (CircularIndicatorState) a;
                float floatValue = ((Float) b).floatValue();
                circularIndicatorState.progress = floatValue;
                // Progress maps to a 5400 ms cycle in whole milliseconds, e.g. 0.5 gives 2700.
                int i = (int) (5400.0f * floatValue);
                FastOutSlowInInterpolator fastOutSlowInInterpolator = circularIndicatorState.interpolator;
                ArrayList arrayList = circularIndicatorState.indicators;
                DrawingDelegate$ActiveIndicator drawingDelegate$ActiveIndicator = (DrawingDelegate$ActiveIndicator) arrayList.get(0);
                float f10 = circularIndicatorState.progress;
                // Base angle in degrees: progress 0.5 gives 760, so a starts at 740 and b at 760,
                // 20 degrees apart.
                float f11 = f10 * 1520.0f;
                drawingDelegate$ActiveIndicator.a = f11 - 20.0f;
                drawingDelegate$ActiveIndicator.b = f11;
                // Each of the four steps adds up to 250 degrees to b and to a, using the start and
                // end delay tables over a 667 ms window, so the two grow in staggered jumps.
                for (int i2 = 0; i2 < 4; i2++) {
                    float b2 = TimingUtils.fractionInRange(i, CircularIndicatorState.primaryStartDelays[i2], 667);
                    float f13 = drawingDelegate$ActiveIndicator.b;
                    drawingDelegate$ActiveIndicator.b = (fastOutSlowInInterpolator.getInterpolation(b2) * 250.0f) + f13;
                    float b3 = TimingUtils.fractionInRange(i, CircularIndicatorState.primaryEndDelays[i2], 667);
                    float f14 = drawingDelegate$ActiveIndicator.a;
                    drawingDelegate$ActiveIndicator.a = (fastOutSlowInInterpolator.getInterpolation(b3) * 250.0f) + f14;
                }
                float f15 = drawingDelegate$ActiveIndicator.a;
                float f16 = drawingDelegate$ActiveIndicator.b;
                // blend moves a toward b (0 keeps a, 1 makes a equal b) and both are divided by
                // 360 so they leave as fractions of a turn; e.g. a 740, b 760 and blend 0.5 give a
                // = 750/360 ≈ 2.08 and b ≈ 2.11.
                drawingDelegate$ActiveIndicator.a = (((f16 - f15) * circularIndicatorState.blend) + f15) / 360.0f;
                drawingDelegate$ActiveIndicator.b = f16 / 360.0f;
                for (int i3 = 0; i3 < 4; i3++) {
                    // The colour comes from the first of the four secondary delays whose 333 ms
                    // fraction lies strictly between 0 and 1; if none does, c keeps its previous
                    // colour.
                    float b4 = TimingUtils.fractionInRange(i, CircularIndicatorState.secondaryStartDelays[i3], 333);
                    if (b4 > 0.0f && b4 < 1.0f) {
                        int i4 = i3 + circularIndicatorState.colorOffset;
                        int[] iArr = circularIndicatorState.spec.indicatorColors;
                        // Modulo keeps both colour indexes in range and wraps the second: with
                        // three colours, colorOffset 1 and step 1, the blend runs from colour 2 to
                        // colour 0.
                        int i5 = i4 % iArr.length;
                        int length = (i5 + 1) % iArr.length;
                        int i6 = iArr[i5];
                        int i7 = iArr[length];
                        float interpolation = fastOutSlowInInterpolator.getInterpolation(b4);
                        ((DrawingDelegate$ActiveIndicator) arrayList.get(0)).c = ArgbEvaluatorCompat.getInstance().evaluate(interpolation, Integer.valueOf(i6), Integer.valueOf(i7));
                        // break stops after the first active step so later steps cannot overwrite
                        // the colour.
                        break;
                    }
                }
                // Requests a redraw so the drawable shows the new values.
                circularIndicatorState.drawable.invalidateSelf();
                return;
            case 9:
                CircularIndicatorState circularIndicatorState2 = (CircularIndicatorState) a;
                // Only stores the blend; it takes effect at the next progress update of case 8.
                circularIndicatorState2.blend = (Float) b;
                return;
            case 10:
                LinearIndicatorState linearIndicatorState = (LinearIndicatorState) a;
                float floatValue2 = ((Float) b).floatValue();
                linearIndicatorState.progress = floatValue2;
                // 6000 ms cycle, e.g. progress 0.25 gives 1500.
                int i8 = (int) (6000.0f * floatValue2);
                TimeInterpolator timeInterpolator = linearIndicatorState.interpolator;
                ArrayList arrayList2 = linearIndicatorState.indicators;
                DrawingDelegate$ActiveIndicator drawingDelegate$ActiveIndicator2 = (DrawingDelegate$ActiveIndicator) arrayList2.get(0);
                // g gets 1080 degrees per cycle plus up to 90 degrees for each segment offset,
                // each over a 500 ms window.
                float f17 = linearIndicatorState.progress * 1080.0f;
                float f18 = 0.0f;
                for (int i9 : LinearIndicatorState.segmentOffsets) {
                    f18 += timeInterpolator.getInterpolation(TimingUtils.fractionInRange(i8, i9, 500)) * 90.0f;
                }
                drawingDelegate$ActiveIndicator2.g = f18 + f17;
                // One term covers the first 3000 ms and the other, subtracted, the next 3000 ms;
                // their difference sets where b lies between segmentBounds[0] and
                // segmentBounds[1].
                float interpolation2 = timeInterpolator.getInterpolation(TimingUtils.fractionInRange(i8, 0, 3000)) - timeInterpolator.getInterpolation(TimingUtils.fractionInRange(i8, 3000, 3000));
                drawingDelegate$ActiveIndicator2.a = 0.0f;
                float[] fArr = LinearIndicatorState.segmentBounds;
                float lerp = MathUtils.lerp(fArr[0], fArr[1], interpolation2);
                drawingDelegate$ActiveIndicator2.b = lerp;
                float f19 = linearIndicatorState.fraction;
                // A positive fraction shrinks b, e.g. 0.25 keeps three quarters of the lerp
                // result; zero or negative leaves it unchanged.
                if (f19 > 0.0f) {
                    drawingDelegate$ActiveIndicator2.b = lerp * (1.0f - f19);
                }
                // Same colour choice as case 8, but over 100 ms windows and with both ends 0 and 1
                // included.
                for (int i10 = 0; i10 < LinearIndicatorState.segmentOffsets.length; i10++) {
                    float b5 = TimingUtils.fractionInRange(i8, LinearIndicatorState.segmentOffsets[i10], 100);
                    if (b5 >= 0.0f && b5 <= 1.0f) {
                        int i11 = i10 + linearIndicatorState.colorOffset;
                        int[] iArr2 = linearIndicatorState.spec.indicatorColors;
                        int i12 = i11 % iArr2.length;
                        int length2 = (i12 + 1) % iArr2.length;
                        int i13 = iArr2[i12];
                        int i14 = iArr2[length2];
                        float interpolation3 = timeInterpolator.getInterpolation(b5);
                        ((DrawingDelegate$ActiveIndicator) arrayList2.get(0)).c = ArgbEvaluatorCompat.getInstance().evaluate(interpolation3, Integer.valueOf(i13), Integer.valueOf(i14));
                        break;
                    }
                }
                linearIndicatorState.drawable.invalidateSelf();
                return;
            case 11:
                LinearIndicatorState linearIndicatorState2 = (LinearIndicatorState) a;
                // Stored only; case 10 applies it at its next update.
                linearIndicatorState2.fraction = (Float) b;
                return;
            case 12:
                com.google.android.material.progressindicator.a aVar = (com.google.android.material.progressindicator.a) a;
                float floatValue3 = ((Float) b).floatValue();
                // Invalidates only when the value really changes, so repeated equal values cause
                // no redraw.
                if (aVar.n != floatValue3) {
                    aVar.n = floatValue3;
                    aVar.invalidateSelf();
                }
                return;
            case 13:
                View view4 = (View) a;
                Float f1 = (Float) b;
                // intValue truncates toward zero, e.g. 120.9 gives 120; requestLayout makes the
                // new size take effect.
                view4.getLayoutParams().width = f1.intValue();
                view4.requestLayout();
                return;
            case 14:
                View view5 = (View) a;
                Float f2 = (Float) b;
                view5.getLayoutParams().height = f2.intValue();
                view5.requestLayout();
                return;
            case 15:
                View view6 = (View) a;
                // Replaces only the start padding and keeps the other three sides.
                view6.setPaddingRelative(((Float) b).intValue(), view6.getPaddingTop(), view6.getPaddingEnd(), view6.getPaddingBottom());
                return;
            case 16:
                View view7 = (View) a;
                view7.setPaddingRelative(view7.getPaddingStart(), view7.getPaddingTop(), ((Float) b).intValue(), view7.getPaddingBottom());
                return;
            case 17:
                CircularSpinnerState circularSpinnerState = (CircularSpinnerState) a;
                float floatValue4 = ((Float) b).floatValue();
                circularSpinnerState.progress = floatValue4;
                // Time in ms: progress 1 gives 333, about half of the 667 ms window used below.
                int i15 = (int) (floatValue4 * 333.0f);
                ArrayList arrayList3 = circularSpinnerState.indicators;
                ((DrawingDelegate$ActiveIndicator) arrayList3.get(0)).a = 0.0f;
                float b6 = TimingUtils.fractionInRange(i15, 0, 667);
                // Three indicators share edges: entry 0 runs from 0 to the first boundary, entry 1
                // from there to the second, entry 2 from the second to 1, so the list needs at
                // least three entries.
                DrawingDelegate$ActiveIndicator drawingDelegate$ActiveIndicator3 = (DrawingDelegate$ActiveIndicator) arrayList3.get(0);
                DrawingDelegate$ActiveIndicator drawingDelegate$ActiveIndicator4 = (DrawingDelegate$ActiveIndicator) arrayList3.get(1);
                FastOutSlowInInterpolator fastOutSlowInInterpolator2 = circularSpinnerState.interpolator;
                // The next line repeats this for entries 1 and 2 with the fraction shifted by
                // 0.49925038, so both boundaries follow one curve at an offset.
                drawingDelegate$ActiveIndicator3.b = drawingDelegate$ActiveIndicator4.a = fastOutSlowInInterpolator2.getInterpolation(b6);
                ((DrawingDelegate$ActiveIndicator) arrayList3.get(1)).b = ((DrawingDelegate$ActiveIndicator) arrayList3.get(2)).a = fastOutSlowInInterpolator2.getInterpolation(b6 + 0.49925038f);
                ((DrawingDelegate$ActiveIndicator) arrayList3.get(2)).b = 1.0f;
                // When a colour change is pending and entry 1 no longer reaches 1, colours shift
                // one entry down and entry 0 takes the colour at colorIndex; clearing the flag
                // makes this happen once per request.
                if (circularSpinnerState.colorChangePending && ((DrawingDelegate$ActiveIndicator) arrayList3.get(1)).b < 1.0f) {
                    ((DrawingDelegate$ActiveIndicator) arrayList3.get(2)).c = ((DrawingDelegate$ActiveIndicator) arrayList3.get(1)).c;
                    ((DrawingDelegate$ActiveIndicator) arrayList3.get(1)).c = ((DrawingDelegate$ActiveIndicator) arrayList3.get(0)).c;
                    ((DrawingDelegate$ActiveIndicator) arrayList3.get(0)).c = circularSpinnerState.spec.indicatorColors[circularSpinnerState.colorIndex];
                    circularSpinnerState.colorChangePending = false;
                }
                circularSpinnerState.drawable.invalidateSelf();
                return;
            case 18:
                LinearSpinnerState linearSpinnerState = (LinearSpinnerState) a;
                float floatValue5 = ((Float) b).floatValue();
                linearSpinnerState.progress = floatValue5;
                // 1800 ms cycle, e.g. progress 0.5 gives 900.
                int i16 = (int) (floatValue5 * 1800.0f);
                Interpolator[] interpolatorArr = linearSpinnerState.interpolators;
                ArrayList arrayList4 = linearSpinnerState.indicators;
                // Indicator k uses slots 2k and 2k+1 for its two ends, so the delay, duration and
                // interpolator arrays need at least twice as many entries as indicators; clamping
                // keeps results within 0 to 1 even if an interpolator overshoots.
                for (int i17 = 0; i17 < arrayList4.size(); i17++) {
                    DrawingDelegate$ActiveIndicator drawingDelegate$ActiveIndicator5 = (DrawingDelegate$ActiveIndicator) arrayList4.get(i17);
                    int i18 = i17 * 2;
                    float b7 = TimingUtils.fractionInRange(i16, LinearSpinnerState.lineStartDelays[i18], LinearSpinnerState.lineDurations[i18]);
                    drawingDelegate$ActiveIndicator5.a = androidx.core.math.MathUtils.clamp(interpolatorArr[i18].getInterpolation(b7), 0.0f, 1.0f);
                    int i19 = i18 + 1;
                    float b8 = TimingUtils.fractionInRange(i16, LinearSpinnerState.lineStartDelays[i19], LinearSpinnerState.lineDurations[i19]);
                    drawingDelegate$ActiveIndicator5.b = androidx.core.math.MathUtils.clamp(interpolatorArr[i19].getInterpolation(b8), 0.0f, 1.0f);
                }
                // When completing is set, every indicator takes the colour at activeIndex, and the
                // flag is cleared so later frames skip this.
                if (linearSpinnerState.completing) {
                    Iterator it = arrayList4.iterator();
                    while (it.hasNext()) {
                        ((DrawingDelegate$ActiveIndicator) it.next()).c = linearSpinnerState.spec.indicatorColors[linearSpinnerState.activeIndex];
                    }
                    linearSpinnerState.completing = false;
                }
                linearSpinnerState.drawable.invalidateSelf();
                return;
            case 19:
                PositionAnimator positionAnimator = (PositionAnimator) a;
                positionAnimator.sweepOffset = ((Float) b).floatValue();
                // Truncating to whole milliseconds of a 650 ms sweep and dividing back quantises
                // the offset, e.g. 0.5 gives 325 and then 0.5.
                int i20 = (int) (650.0f * positionAnimator.sweepOffset);
                float f20 = positionAnimator.activeIndex - 1;
                float f21 = positionAnimator.animationProgress - f20;
                float f22 = i20 / 650.0f;
                // A completed cycle counts as zero progress.
                if (f22 != 1.0f) {
                    fract = f22;
                }
                // 140 degrees per index step, 50 per sweep fraction and 90 per progress beyond the
                // step, wrapped by 360; e.g. activeIndex 2, animationProgress 1.5 and sweepOffset
                // 0.5 give 140 + 25 + 45 = 210. Java % keeps the sign, so a negative sum stays
                // negative.
                positionAnimator.indicatorState.rotation = ((f21 * 90.0f) + ((fract * 50.0f) + (f20 * 140.0f))) % 360.0f;
                Drawable drawable = positionAnimator.drawable;
                // drawable may be null; then the rotation is only stored.
                if (drawable != null) {
                    drawable.invalidateSelf();
                    return;
                }
                return;
            case 20:
                // Writing goes through ViewBoundsUtils.setValue, matching the read in get.
                ViewBoundsUtils.setValue((View) a, (Float) b);
                return;
            default:
                ((View) a).setClipBounds((Rect) b);
                return;
        }
    }
}
