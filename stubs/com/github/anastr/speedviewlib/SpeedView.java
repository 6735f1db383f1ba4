// Stand-in for the SpeedView library's dial (not served here): coloured sections on an arc, a needle at the speed, the value with its unit.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;
import com.github.anastr.speedviewlib.components.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeedView extends View {
    private float minSpeed = 0, maxSpeed = 100, speed = 0;
    private int startDegree = 135, endDegree = 405;
    private String unit = "Km/h";
    private final List<Section> sections = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeSections(3, Color.GRAY, Style.BUTT);
    }

    public void setMinSpeed(float minSpeed) { this.minSpeed = minSpeed; speedTo(speed); }

    public void setMaxSpeed(float maxSpeed) { this.maxSpeed = maxSpeed; speedTo(speed); }

    public void setUnit(String unit) { this.unit = unit; invalidate(); }

    public float getSpeed() { return speed; }

    /** Moves the needle to the speed, kept between min and max. */
    public void speedTo(float speed) {
        // Sets the speed at once here; the library's speedTo instead animates the needle there
        // over a default duration.
        this.speed = Math.max(Math.min(minSpeed, maxSpeed), Math.min(Math.max(minSpeed, maxSpeed), speed));
        invalidate();
    }

    public void setStartEndDegree(int startDegree, int endDegree) {
        this.startDegree = startDegree;
        this.endDegree = endDegree;
        invalidate();
    }

    /** Replaces the sections with count equal ones of one colour and style. */
    public void makeSections(int count, int color, Style style) {
        sections.clear();
        for (int i = 0; i < count; i++)
            sections.add(new Section(this, (float) i / count, (float) (i + 1) / count, color, style));
        invalidate();
    }

    public List<Section> getSections() { return sections; }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (size <= 0) return;
        float stroke = size / 12f, r = size / 2f - stroke, sweep = endDegree - startDegree;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        for (Section s : sections) {
            paint.setColor(s.getColor());
            paint.setStrokeCap(s.style.cap);
            canvas.drawArc(oval, startDegree + sweep * s.startOffset, sweep * (s.endOffset - s.startOffset), false, paint);
        }
        float fraction = maxSpeed == minSpeed ? 0 : (speed - minSpeed) / (maxSpeed - minSpeed);
        double angle = Math.toRadians(startDegree + sweep * fraction);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(stroke / 3f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * (r - stroke), cy + (float) Math.sin(angle) * (r - stroke), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 10f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(Locale.getDefault(), "%.1f %s", speed, unit), cx, cy + r * 0.75f, paint);
    }
}
