/*
 * Draws a circular dial entirely in onDraw: a grey ring, and one tick per valuePerNick step from
 * minValue to maxValue, with every tenth tick longer. Ticks up to value are tinted teal, and a red
 * needle points at value, with two centred texts. Every setter only stores its field and calls
 * invalidate, so each redraw reads all the fields together. angleOf turns a value into a canvas
 * angle and is used by both the ticks and the needle.
 */
package com.talverel.dev.networkrefresher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round dial: one nick per valuePerNick out of totalNicks around the circle, the scale from
 * minValue to maxValue centred at the top, a needle at the value, an upper and a lower text.
 */
public class Gauge extends View {

    /**
     * Read only in onDraw and angleOf. valuePerNick must stay above zero, or nothing is drawn.
     */
    float minValue = 0, maxValue = 100, valuePerNick = 1, value = 0;
    int totalNicks = 120;
    String upperText = "", lowerText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setTotalNicks(int totalNicks) {
        this.totalNicks = totalNicks;
        invalidate();
    }

    public void setValuePerNick(float valuePerNick) {
        this.valuePerNick = valuePerNick;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setUpperText(String upperText) {
        this.upperText = upperText;
        invalidate();
    }

    public void setLowerText(String lowerText) {
        this.lowerText = lowerText;
        invalidate();
    }

    /** Canvas angle of a value: the scale's middle points up. */
    private float angleOf(float v) {
        // With the defaults, 120 nicks give 3 degrees each, and 0..100 at 1 per nick spans 100 x 3
        // = 300 degrees.
        float perNick = 360f / totalNicks, span = (maxValue - minValue) / valuePerNick * perNick;
        // The value is clamped into range and then offset from the left end. The defaults give 0
        // at 120 degrees, 50 at 270 degrees (straight up, since canvas y grows downward) and 100
        // at 420, that is 60 degrees.
        return 270 - span / 2 + (Math.max(minValue, Math.min(maxValue, v)) - minValue) / valuePerNick * perNick;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        // Also keeps angleOf from dividing by zero.
        if (r <= 0 || totalNicks <= 0 || valuePerNick <= 0) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 60 + 1);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r, paint);
        // The defaults give 100 steps, so 101 ticks are drawn including both ends.
        int nicks = (int) ((maxValue - minValue) / valuePerNick);
        for (int i = 0; i <= nicks; i++) {
            double a = Math.toRadians(angleOf(minValue + i * valuePerNick));
            float inner = r * (i % 10 == 0 ? 0.82f : 0.9f);
            paint.setColor(minValue + i * valuePerNick <= value ? Color.rgb(0, 150, 136) : Color.LTGRAY);
            canvas.drawLine(cx + (float) Math.cos(a) * r * 0.97f, cy + (float) Math.sin(a) * r * 0.97f,
                    cx + (float) Math.cos(a) * inner, cy + (float) Math.sin(a) * inner, paint);
        }
        double a = Math.toRadians(angleOf(value));
        paint.setColor(Color.RED);
        paint.setStrokeWidth(r / 25 + 1);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r * 0.75f, cy + (float) Math.sin(a) * r * 0.75f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, r / 12, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 6);
        canvas.drawText(upperText == null ? "" : upperText, cx, cy - r * 0.35f, paint);
        canvas.drawText(lowerText == null ? "" : lowerText, cx, cy + r * 0.5f, paint);
    }
}
