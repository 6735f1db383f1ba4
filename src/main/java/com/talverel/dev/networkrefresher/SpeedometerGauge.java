/*
 * Draws a half-circle gauge whose left end stands for 0 and right end for maxSpeed, with grey and
 * coloured arcs, ticks, labels, a needle and units text. Every setter stores its value and calls
 * invalidate so the next onDraw repaints from the fields. The speed field is written either at
 * once by setSpeed(double) or frame by frame by a ValueAnimator, and both paths clamp the target
 * into [0, maxSpeed]. onDraw works out radius and centre from the view size and label size, then
 * maps every value to an angle through angleOf. One Paint and one RectF are reused across draws.
 */
package com.talverel.dev.networkrefresher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Half-circle speedometer: coloured ranges on the arc, major and minor ticks with labels, a needle
 * at the speed and the units text under it.
 */
public class SpeedometerGauge extends View {

    /**
     * Supplies the text of a major tick from its value and maxSpeed; without a converter the value
     * is cut to an int, so 12.5 reads "12".
     */
    public interface LabelConverter {
        String getLabelFor(double progress, double maxProgress);
    }

    /**
     * speed stays in [0, maxSpeed] because both setSpeed overloads clamp before storing;
     * majorTickStep uses the same units as speed.
     */
    double maxSpeed = 100, speed = 0, majorTickStep = 20;
    int minorTicks = 1, labelTextSize = 12;
    String unitsText = "";
    LabelConverter labelConverter;
    /**
     * Each entry is {begin, end, colour}, with the colour int held as a double and cast back when
     * drawn; ranges are drawn in the order they were added, so a later range paints over an
     * earlier one.
     */
    final List<double[]> coloredRanges = new ArrayList<>();
    /**
     * At most one animation is active, since both setSpeed overloads cancel the previous one
     * first.
     */
    private ValueAnimator animator;
    /**
     * Style, width, colour and text settings are set again before each use in onDraw, because they
     * carry over from the previous drawing step.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpeedometerGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelConverter(LabelConverter labelConverter) {
        this.labelConverter = labelConverter;
        invalidate();
    }

    /**
     * The current speed is not clamped again here; only the next setSpeed call clamps against the
     * new maximum.
     */
    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setMajorTickStep(double majorTickStep) {
        this.majorTickStep = majorTickStep;
        invalidate();
    }

    /**
     * Counts steps per major step: with majorTickStep 20 and minorTicks 4 a tick falls every 5 and
     * every fourth one is major, and values below 1 act as 1 in onDraw.
     */
    public void setMinorTicks(int minorTicks) {
        this.minorTicks = minorTicks;
        invalidate();
    }

    /**
     * begin and end are in speed units and are not clamped; they become arc angles through angleOf
     * when drawn.
     */
    public void addColoredRange(double begin, double end, int color) {
        coloredRanges.add(new double[]{begin, end, color});
        invalidate();
    }

    public void setLabelTextSize(int labelTextSize) {
        this.labelTextSize = labelTextSize;
        invalidate();
    }

    public void setUnitsText(String unitsText) {
        this.unitsText = unitsText;
        invalidate();
    }

    public void setSpeed(double speed) {
        if (animator != null) animator.cancel();
        // Clamping example with maxSpeed 100: 130 becomes 100 and -5 becomes 0.
        this.speed = Math.max(0, Math.min(maxSpeed, speed));
        invalidate();
    }

    /** Moves the needle to the speed over duration ms, after startDelay ms. */
    public void setSpeed(double speed, long duration, long startDelay) {
        if (animator != null) animator.cancel();
        // Starts from the needle's present value, so a cancelled animation carries on from where
        // the needle stopped; the target is clamped the same way setSpeed(double) clamps it.
        animator = ValueAnimator.ofFloat((float) this.speed, (float) Math.max(0, Math.min(maxSpeed, speed)));
        animator.setDuration(duration);
        // During the start delay the needle keeps its present value.
        animator.setStartDelay(startDelay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the field directly without clamping, which keeps it in range
                // because both ends of the animation were clamped.
                SpeedometerGauge.this.speed = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Canvas angles run clockwise from +x with y downward, so 0 maps to 180 (left), maxSpeed to
     * 360 (right) and half of it to 270 (straight up); with maxSpeed 100, value 50 gives 180 + 90
     * = 270.
     */
    private float angleOf(double value) {
        return (float) (180 + 180 * value / maxSpeed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius leaves one label size at each side and 1.5 above, and the height term keeps
        // room below; width 400, height 300 and label 12 give min(188, 240) - 18 = 170.
        float cx = getWidth() / 2f, r = Math.min(getWidth() / 2f - labelTextSize, getHeight() * 0.8f) - labelTextSize * 1.5f;
        // The centre lies r + 1.5 label sizes below the top so labels above the arc still fit; the
        // arc stroke is r/8, about 21 in the example.
        float cy = r + labelTextSize * 1.5f, stroke = r / 8f;
        // Stops before drawing anything when the view is too small or maxSpeed is zero or less,
        // since angleOf divides by maxSpeed.
        if (r <= 0 || maxSpeed <= 0) return;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // Grey track over the whole half-circle, starting at 180 degrees and sweeping 180.
        canvas.drawArc(oval, 180, 180, false, paint);
        for (double[] range : coloredRanges) {
            paint.setColor((int) range[2]);
            canvas.drawArc(oval, angleOf(range[0]), angleOf(range[1]) - angleOf(range[0]), false, paint);
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Value gap between neighbouring ticks, for example 20 / 4 = 5.
        double minorStep = majorTickStep / Math.max(1, minorTicks);
        // The small tolerance keeps the last tick at exactly maxSpeed even when i * minorStep
        // rounds slightly above it.
        for (int i = 0; i * minorStep <= maxSpeed + 1e-6; i++) {
            double value = i * minorStep;
            // Tick 0 and every minorTicks-th tick after it is major.
            boolean major = i % Math.max(1, minorTicks) == 0;
            double a = Math.toRadians(angleOf(value));
            // Ticks start at the inner edge of the arc stroke (r - stroke/2) and run inward one
            // stroke for a major tick or half a stroke for a minor one.
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a), inner = r - stroke / 2 - (major ? stroke : stroke / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(major ? 3 : 1);
            canvas.drawLine(cx + cos * (r - stroke / 2), cy + sin * (r - stroke / 2), cx + cos * inner, cy + sin * inner, paint);
            if (major) {
                String label = labelConverter != null ? labelConverter.getLabelFor(value, maxSpeed) : String.valueOf((int) value);
                paint.setStyle(Paint.Style.FILL);
                // Labels sit one stroke outside the arc radius; adding a third of the text size
                // lowers the baseline so the text is roughly centred on that point.
                canvas.drawText(label, cx + cos * (r + stroke), cy + sin * (r + stroke) + labelTextSize / 3f, paint);
            }
        }
        double a = Math.toRadians(angleOf(speed));
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(stroke / 3);
        // The needle stops at r - 2*stroke, just inside the inner end of the major ticks at r -
        // 1.5*stroke.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * (r - stroke * 2), cy + (float) Math.sin(a) * (r - stroke * 2), paint);
        paint.setStyle(Paint.Style.FILL);
        // A hub of radius stroke/2 covers the base of the needle.
        canvas.drawCircle(cx, cy, stroke / 2, paint);
        // Units text is centred under the hub, using the label size and centre alignment still set
        // on the paint.
        canvas.drawText(unitsText, cx, cy + labelTextSize * 1.4f, paint);
    }
}
