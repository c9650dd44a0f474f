/*
 * Draws a Material linear progress indicator whose active part can follow a wave. drawIndicator
 * runs first in each frame: it centres and clips the canvas, recomputes the scaled thickness,
 * corner radii and amplitude, and rebuilds the cached wave path when the width changes. drawTrack,
 * drawActiveIndicator and drawTrackStopIndicator then set the determinate flag and call
 * drawLinearIndicator or drawRoundedSegment, which turn fractions of the track into centred pixel
 * positions. Wavy segments are cut from the cached path through its PathMeasure, then translated
 * and scaled into place, and the shared pathPoints pair carries the segment ends to the cap
 * drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import androidx.core.math.MathUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;
import com.google.android.material.progressindicator.DrawingDelegate$PathPoint;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class WavyLinearDrawingDelegate extends IndicatorDrawingDelegate {
    /**
     * The wavelength the cached path was built for; drawLinearIndicator rebuilds the path when the
     * spec's wavelength differs.
     */
    public int cachedWavelength;
    public float cornerRadius;
    public boolean determinate;
    public float innerCornerRadius;
    /**
     * Start and end points reused on every draw instead of being allocated; drawLinearIndicator
     * overwrites both each time.
     */
    public final Pair pathPoints = new Pair(new DrawingDelegate$PathPoint(this), new DrawingDelegate$PathPoint(this));
    /**
     * Track width in pixels; it stays 300 until drawIndicator first sees real bounds.
     */
    public float trackLength = 300.0f;
    public float trackWidth;
    public float waveAmplitudePx;
    /**
     * The wavelength actually used by the cached path, stretched so that a whole number of waves
     * fits the track.
     */
    public float wavelengthPx;
    /**
     * The fraction of the track still drawn during a hide animation with behaviour 3;
     * drawIndicator sets it to 1 otherwise.
     */
    public float drawFraction;

    public WavyLinearDrawingDelegate(LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(linearProgressIndicatorSpec);
    }

    /**
     * Draws one segment from start fraction f to end fraction f2 in colour i, with gaps i2 and i3
     * at its ends, wave amplitude fraction f3 and phase f4; the wave is allowed only when z is
     * true.
     */
    public final void drawLinearIndicator(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3, float f3, float f4, boolean z) {
        Pair pair;
        float f5;
        int i4;
        float fClamp = MathUtils.clamp(f, 0.0f, 1.0f);
        float fClamp2 = MathUtils.clamp(f2, 0.0f, 1.0f);
        // When drawFraction is below 1, the fractions are squeezed into the end of the track: with
        // drawFraction 0.5, 0 maps to 0.5 and 1 stays 1.
        float fLerp = com.google.android.material.math.MathUtils.lerp(1.0f - this.drawFraction, 1.0f, fClamp);
        float fLerp2 = com.google.android.material.math.MathUtils.lerp(1.0f - this.drawFraction, 1.0f, fClamp2);
        float fClamp3 = MathUtils.clamp(fLerp, 0.0f, 0.01f);
        float fClamp4 = MathUtils.clamp(fLerp2, 0.99f, 1.0f);
        // Gaps grow linearly over the first and last 1% of the track, so a segment touching an
        // edge has no gap there. With gap 8 and start 0.005, i5 is 4, and on a 300 px track the
        // start pixel i7 is (int)(1.5 + 4) = 5.
        int i5 = (int) ((i2 * fClamp3) / 0.01f);
        int i6 = (int) ((i3 * (1.0f - fClamp4)) / 0.01f);
        int i7 = (int) ((this.trackLength * fLerp) + i5);
        int i8 = (int) ((this.trackLength * fLerp2) - i6);
        float f8 = this.cornerRadius;
        float f9 = this.innerCornerRadius;
        // Each end's radius moves from cornerRadius at the track edge to innerCornerRadius once
        // that end is the larger radius away from the edge; with radii 4 and 2 and i7 = 2, the
        // start radius is lerp(4, 2, 0.5) = 3.
        if (f8 != f9) {
            float fMax = Math.max(f8, f9);
            float f10 = this.trackLength;
            float f11 = fMax / f10;
            float fClamp5 = MathUtils.clamp(i7 / f10, 0.0f, f11) / f11;
            float fLerp3 = com.google.android.material.math.MathUtils.lerp(this.cornerRadius, this.innerCornerRadius, fClamp5);
            float fClamp6 = MathUtils.clamp((this.trackLength - i8) / f10, 0.0f, f11) / f11;
            pair = this.pathPoints;
            f8 = fLerp3;
            f5 = com.google.android.material.math.MathUtils.lerp(this.cornerRadius, this.innerCornerRadius, fClamp6);
        } else {
            pair = this.pathPoints;
            f5 = f8;
        }
        // Track positions run from 0 to trackLength, but drawIndicator put the origin at the track
        // centre, so points are shifted left by half the length.
        float f12 = (-this.trackLength) / 2.0f;
        LinearProgressIndicatorSpec linearProgressIndicatorSpec = (LinearProgressIndicatorSpec) this.spec;
        float f13 = f12;
        // Only the active indicator, where z is true, with a positive amplitude fraction can be
        // drawn as a wave.
        boolean z2 = linearProgressIndicatorSpec.hasWavyEffect(this.determinate) && z && f3 > 0.0f;
        // Nothing is drawn when the gaps leave the segment empty.
        if (i7 > i8) {
            return;
        }
        // f14 and f15 mark where the straight body starts and ends, inset by each end's radius so
        // the caps stay inside i7 to i8.
        float f14 = i7 + f8;
        float f15 = i8 - f5;
        float f16 = f8 * 2.0f;
        float f17 = f5 * 2.0f;
        paint.setColor(i);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(this.trackWidth);
        ((DrawingDelegate$PathPoint) pair.first).reset();
        ((DrawingDelegate$PathPoint) pair.second).reset();
        ((DrawingDelegate$PathPoint) pair.first).d(f14 + f13);
        ((DrawingDelegate$PathPoint) pair.second).d(f13 + f15);
        // A segment that starts at the edge and is shorter than its start cap's width is drawn as
        // one clipped rounded shape.
        if (i7 == 0 && f15 + f5 < f14 + f8) {
            drawRoundedSegment(canvas, paint, (DrawingDelegate$PathPoint) pair.first, f16, this.trackWidth, f8, (DrawingDelegate$PathPoint) pair.second, f17, this.trackWidth, f5, true);
        } else {
            if (f14 - f8 <= f15 - f5) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(linearProgressIndicatorSpec.useStrokeCap() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                if (!z2) {
                    float[] fArr = ((DrawingDelegate$PathPoint) pair.first).a;
                    float f18 = fArr[0];
                    float f19 = fArr[1];
                    float[] fArr2 = ((DrawingDelegate$PathPoint) pair.second).a;
                    canvas.drawLine(f18, f19, fArr2[0], fArr2[1], paint);
                } else {
                    // The segment ends as fractions of the track, later turned into distances
                    // along the measured path.
                    float f20 = this.trackLength;
                    float f21 = f14 / f20;
                    float f22 = f15 / f20;
                    if (this.determinate) {
                        i4 = linearProgressIndicatorSpec.wavelengthDeterminate;
                    } else {
                        i4 = linearProgressIndicatorSpec.wavelengthIndeterminate;
                    }
                    // The cached path depends on the wavelength, so switching between the
                    // determinate and indeterminate wavelengths forces a rebuild.
                    if (i4 != this.cachedWavelength) {
                        this.cachedWavelength = i4;
                        rebuildPath();
                    }
                    Path path = this.displayedPath;
                    path.rewind();
                    float f23 = (-this.trackLength) / 2.0f;
                    boolean zHasWavyEffect = linearProgressIndicatorSpec.hasWavyEffect(this.determinate);
                    if (zHasWavyEffect) {
                        // Shift the segment along the wave by the phase fraction
                        float f24 = this.trackLength / this.wavelengthPx;
                        float f25 = f4 / f24;
                        // The cached wave is one wavelength longer than the track, so track
                        // fractions are scaled by L / (L + wavelength): for L 300 and wavelength
                        // 50, f24 is 6 and the factor is 6/7. The origin moves left by the phase
                        // in pixels, so the visible piece stays in place while the wave slides
                        // under it.
                        float f26 = f24 / (1.0f + f24);
                        float f27 = (f21 + f25) * f26;
                        float f28 = f23 - (this.wavelengthPx * f4);
                        f22 = (f22 + f25) * f26;
                        f21 = f27;
                        f23 = f28;
                    }
                    PathMeasure pathMeasure = this.pathMeasure;
                    // Positions are taken along the path's measured length, and getSegment copies
                    // that stretch into displayedPath, starting with a moveTo.
                    float f29 = pathMeasure.getLength() * f21;
                    float f30 = pathMeasure.getLength() * f22;
                    pathMeasure.getSegment(f29, f30, path, true);
                    DrawingDelegate$PathPoint pathPoint = (DrawingDelegate$PathPoint) pair.first;
                    pathPoint.reset();
                    // The end points are re-read from the curve so the caps sit on the wave and
                    // turn with its tangent.
                    pathMeasure.getPosTan(f29, pathPoint.a, pathPoint.b);
                    DrawingDelegate$PathPoint pathPoint2 = (DrawingDelegate$PathPoint) pair.second;
                    pathPoint2.reset();
                    pathMeasure.getPosTan(f30, pathPoint2.a, pathPoint2.b);
                    // The path and both ends get the same centring shift; with the wave, the
                    // cached path's unit amplitude is scaled by waveAmplitudePx times f3.
                    Matrix matrix = this.transform;
                    matrix.reset();
                    matrix.setTranslate(f23, 0.0f);
                    pathPoint.d(f23);
                    pathPoint2.d(f23);
                    if (zHasWavyEffect) {
                        float f31 = this.waveAmplitudePx * f3;
                        matrix.postScale(1.0f, f31);
                        pathPoint.c(f31);
                        pathPoint2.c(f31);
                    }
                    path.transform(matrix);
                    canvas.drawPath(path, paint);
                }
                // Without a round stroke cap, filled rounded caps are drawn at each end that is
                // away from the track edge and has a positive radius.
                if (!linearProgressIndicatorSpec.useStrokeCap()) {
                    if (f14 > 0.0f && f8 > 0.0f) {
                        drawRoundedSegment(canvas, paint, (DrawingDelegate$PathPoint) pair.first, f16, this.trackWidth, f8, null, 0.0f, 0.0f, 0.0f, false);
                    }
                    if (f15 < this.trackLength && f5 > 0.0f) {
                        drawRoundedSegment(canvas, paint, (DrawingDelegate$PathPoint) pair.second, f17, this.trackWidth, f5, null, 0.0f, 0.0f, 0.0f, false);
                        return;
                    }
                    return;
                }
                return;
            }
            drawRoundedSegment(canvas, paint, (DrawingDelegate$PathPoint) pair.second, f17, this.trackWidth, f5, (DrawingDelegate$PathPoint) pair.first, f16, this.trackWidth, f8, false);
        }
    }

    /**
     * Fills a rounded rectangle of width f and height min(f2, trackWidth) with radius f3, centred
     * on pathPoint and rotated along its tangent. When pathPoint2 is given, drawing is clipped to
     * a second rounded rectangle around pathPoint2, and z chooses which half of the body rectangle
     * is filled beside the cap.
     */
    public final void drawRoundedSegment(Canvas canvas, Paint paint, DrawingDelegate$PathPoint pathPoint, float f, float f2, float f3, DrawingDelegate$PathPoint pathPoint2, float f4, float f5, float f6, boolean z) {
        float fMin = Math.min(f2, this.trackWidth);
        RectF rectF = new RectF(-f/2.0f, -fMin/2.0f, f/2.0f, fMin/2.0f);
        paint.setStyle(Paint.Style.FILL);
        // save and restore keep the clip, translations and rotations from affecting later drawing.
        canvas.save();
        if (pathPoint2 != null) {
            float[] fArr = pathPoint2.b;
            float[] fArr2 = pathPoint2.a;
            float fMin2 = Math.min(f5, this.trackWidth);
            // The clip radius is f6 scaled to the clip height, capped at half the clip width.
            float fMin3 = Math.min(f4 / 2.0f, (f6 * fMin2) / this.trackWidth);
            RectF rectF2 = new RectF();
            if (z) {
                // If the clip would start right of the cap's left edge, the clip is widened by
                // that gap and recentred half of it to the left so the cap is not cut off; the
                // else branch mirrors this for the right edge.
                float f7 = (fArr2[0] - fMin3) - (pathPoint.a[0] - f3);
                if (f7 > 0.0f) {
                    pathPoint2.d((-f7) / 2.0f);
                    f4 += f7;
                }
                rectF2.set(0.0f, -fMin/2.0f, f/2.0f, fMin/2.0f);
            } else {
                float f8 = (fArr2[0] + fMin3) - (pathPoint.a[0] + f3);
                if (f8 < 0.0f) {
                    pathPoint2.d((-f8) / 2.0f);
                    f4 -= f8;
                }
                rectF2.set(-f/2.0f, -fMin/2.0f, 0.0f, fMin/2.0f);
            }
            RectF rectF3 = new RectF(-f4/2.0f, -fMin2/2.0f, f4/2.0f, fMin2/2.0f);
            // The clip is built in pathPoint2's rotated frame, then those transforms are undone
            // before the canvas moves to pathPoint.
            canvas.translate(fArr2[0], fArr2[1]);
            canvas.rotate(tangentAngle(fArr));
            Path path = new Path();
            path.addRoundRect(rectF3, fMin3, fMin3, Path.Direction.CCW);
            canvas.clipPath(path);
            canvas.rotate(-tangentAngle(fArr));
            canvas.translate(-fArr2[0], -fArr2[1]);
            float[] fArr3 = pathPoint.a;
            canvas.translate(fArr3[0], fArr3[1]);
            canvas.rotate(tangentAngle(pathPoint.b));
            canvas.drawRect(rectF2, paint);
            canvas.drawRoundRect(rectF, f3, f3, paint);
        } else {
            float[] fArr4 = pathPoint.a;
            canvas.translate(fArr4[0], fArr4[1]);
            canvas.rotate(tangentAngle(pathPoint.b));
            canvas.drawRoundRect(rectF, f3, f3, paint);
        }
        canvas.restore();
    }

    @Override
    public final void drawIndicator(Canvas canvas, Rect rect, float f, boolean z, boolean z2) {
        Rect rect2 = rect;
        // A width change invalidates the cached wave, whose wavelength is fitted to the track
        // length.
        if (this.trackLength != rect2.width()) {
            this.trackLength = rect.width();
            rebuildPath();
        }
        float preferredHeight = getPreferredHeight();
        // The indicator is centred horizontally and, when the bounds are taller than preferred,
        // sits against the bottom: height 20 and preferred height 10 put its centre 15 px below
        // the top.
        canvas.translate(rect2.width() / 2.0f + rect2.left, rect2.height() / 2.0f + rect2.top + Math.max(0.0f, (rect2.height() - preferredHeight) / 2.0f));
        LinearProgressIndicatorSpec linearProgressIndicatorSpec = (LinearProgressIndicatorSpec) this.spec;
        if (linearProgressIndicatorSpec.a) {
            canvas.scale(-1.0f, 1.0f);
        }
        float width = this.trackLength / 2.0f;
        float f2 = preferredHeight / 2.0f;
        // Clipping to the track area keeps the wave and caps inside the preferred height.
        canvas.clipRect(-width, -f2, width, f2);
        // f is the show or hide growth fraction; thickness, radii and amplitude scale with it, and
        // the radii are limited to half the thickness.
        this.trackWidth = linearProgressIndicatorSpec.trackThickness * f;
        this.cornerRadius = Math.min(linearProgressIndicatorSpec.trackThickness / 2, linearProgressIndicatorSpec.getTrackCornerRadiusInPx()) * f;
        this.waveAmplitudePx = linearProgressIndicatorSpec.waveAmplitude * f;
        this.innerCornerRadius = Math.min(linearProgressIndicatorSpec.trackThickness / 2.0f, linearProgressIndicatorSpec.getTrackInnerCornerRadiusInPx()) * f;
        if (z || z2) {
            // Some show and hide behaviours flip the drawing vertically so it grows from the other
            // side; the shift of (1 - f) times half the thickness keeps one edge fixed, for
            // example 2 px at f 0.5 and thickness 8.
            if ((z && linearProgressIndicatorSpec.showAnimationBehavior == 2) || (z2 && linearProgressIndicatorSpec.hideAnimationBehavior == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            if (z || (z2 && linearProgressIndicatorSpec.hideAnimationBehavior != 3)) {
                canvas.translate(0.0f, ((1.0f - f) * linearProgressIndicatorSpec.trackThickness) / 2.0f);
            }
        }
        // Hide behaviour 3 shortens the drawn length through drawFraction instead of thinning the
        // track.
        if (z2 && linearProgressIndicatorSpec.hideAnimationBehavior == 3) {
            this.drawFraction = f;
        } else {
            this.drawFraction = 1.0f;
        }
    }

    @Override
    public final void drawTrackStopIndicator(int i, int i2, Canvas canvas, Paint paint) {
        int iCompositeARGBWithAlpha = MaterialColors.compositeARGBWithAlpha(i, i2);
        this.determinate = false;
        LinearProgressIndicatorSpec linearProgressIndicatorSpec = (LinearProgressIndicatorSpec) this.spec;
        // The stop dot is skipped when its size is not positive or the composited colour is 0,
        // which is fully transparent.
        if (linearProgressIndicatorSpec.trackStopIndicatorSize <= 0 || iCompositeARGBWithAlpha == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iCompositeARGBWithAlpha);
        Integer num = linearProgressIndicatorSpec.trackStopIndicatorPadding;
        // The dot's centre is inset from the track's right end by half its size plus the padding,
        // or by half the track width when there is no padding.
        float fFloatValue = num != null ? linearProgressIndicatorSpec.trackStopIndicatorSize / 2.0f + num.floatValue() : this.trackWidth / 2.0f;
        float[] fArr = {(this.trackLength / 2.0f) - fFloatValue, 0.0f};
        DrawingDelegate$PathPoint pathPoint = new DrawingDelegate$PathPoint(this, fArr, new float[]{1.0f, 0.0f});
        int i3 = linearProgressIndicatorSpec.trackStopIndicatorSize;
        // The corner radius keeps the track's proportion: size 4, cornerRadius 2 and trackWidth 8
        // give a radius of 1.
        drawRoundedSegment(canvas, paint, pathPoint, i3, i3, i3 * this.cornerRadius / this.trackWidth, null, 0.0f, 0.0f, 0.0f, false);
    }

    @Override
    public final void drawActiveIndicator(Canvas canvas, Paint paint, DrawingDelegate$ActiveIndicator activeIndicator, int i) {
        // The active indicator may be wavy, since z is passed as true, and it uses one gap size
        // for both ends.
        int iCompositeARGBWithAlpha = MaterialColors.compositeARGBWithAlpha(activeIndicator.c, i);
        this.determinate = activeIndicator.h;
        drawLinearIndicator(canvas, paint, activeIndicator.a, activeIndicator.b, iCompositeARGBWithAlpha, activeIndicator.d, activeIndicator.d, activeIndicator.e, activeIndicator.f, true);
    }

    @Override
    public final void drawTrack(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3) {
        // The track is never wavy: amplitude and phase are 0 and z is false.
        int iCompositeARGBWithAlpha = MaterialColors.compositeARGBWithAlpha(i, i2);
        this.determinate = false;
        drawLinearIndicator(canvas, paint, f, f2, iCompositeARGBWithAlpha, i3, i3, 0.0f, 0.0f, false);
    }

    @Override
    public final int getPreferredHeight() {
        // Leaves room for the track plus the wave's full swing above and below: thickness 4 and
        // amplitude 3 give 10.
        return ((LinearProgressIndicatorSpec) this.spec).trackThickness + (((LinearProgressIndicatorSpec) this.spec).waveAmplitude * 2);
    }

    @Override
    public final int getOpacity() {
        return -1;
    }

    @Override
    public final void rebuildPath() {
        Path path = this.cachedPath;
        path.rewind();
        LinearProgressIndicatorSpec linearProgressIndicatorSpec = (LinearProgressIndicatorSpec) this.spec;
        if (linearProgressIndicatorSpec.hasWavyEffect(this.determinate)) {
            int i = this.determinate ? linearProgressIndicatorSpec.wavelengthDeterminate : linearProgressIndicatorSpec.wavelengthIndeterminate;
            // Fits a whole number of waves to the track by stretching the wavelength: track 300
            // and wavelength 40 give 7 waves of about 42.86 px.
            int i2 = (int) (this.trackLength / i);
            this.wavelengthPx = this.trackLength / i2;
            // Build the wave in unit steps, then scale it to the wavelength
            for (int i3 = 0; i3 <= i2; i3++) {
                // One wave more than fits is built, so the phase shift can slide the segment
                // without running off the end; each wave is two cubic halves of width 1 that rise
                // from 0 to 1 and fall back.
                int i4 = i3 * 2;
                path.cubicTo(i4 + 0.48f, 0.0f, (i4 + 1) - 0.48f, 1.0f, i4 + 1, 1.0f);
                path.cubicTo((i4 + 1) + 0.48f, 1.0f, (i4 + 2) - 0.48f, 0.0f, i4 + 2, 0.0f);
            }
            Matrix matrix = this.transform;
            matrix.reset();
            // Each x unit becomes half a wavelength, and y maps 0 to 1 and 1 to -1, giving a wave
            // of unit amplitude around 0 that drawLinearIndicator scales later.
            matrix.setScale(this.wavelengthPx / 2.0f, -2.0f);
            matrix.postTranslate(0.0f, 1.0f);
            path.transform(matrix);
        } else {
            // Without a wave, the path is a straight line across the whole track.
            path.lineTo(this.trackLength, 0.0f);
        }
        // drawLinearIndicator later reads segments and end points through this measure.
        this.pathMeasure.setPath(path, false);
    }
}
