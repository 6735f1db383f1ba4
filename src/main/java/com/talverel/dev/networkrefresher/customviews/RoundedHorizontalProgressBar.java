/*
 * Builds its progress drawable in code: a grey rounded track under a blue rounded bar wrapped in a
 * ClipDrawable anchored at the start edge. The layer ids background and progress tell ProgressBar
 * which layer to clip as progress changes. The range is fixed at 0 to 100 when the bar is
 * constructed.
 */
package com.talverel.dev.networkrefresher.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with rounded ends: a light grey track under a clipped coloured bar.
 */
public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        // Uses the horizontal progress bar style as the default attribute.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // 8 dp converted to pixels, for example 8 × 2.75 = 22 px on a density of 2.75.
        float radius = 8 * context.getResources().getDisplayMetrics().density;
        GradientDrawable track = new GradientDrawable() {
            @Override
            public void setColorFilter(ColorFilter filter) {
                // the row's colour filter tints the bar alone; the track stays grey
            }
        };
        track.setCornerRadius(radius);
        track.setColor(Color.LTGRAY);
        GradientDrawable bar = new GradientDrawable();
        bar.setCornerRadius(radius);
        bar.setColor(Color.BLUE);
        // The clip shows a share of the bar's width equal to progress / max; progress 40 of 100
        // shows 40% from the start edge.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setIndeterminate(false);
        // A maximum of 100 lets callers set progress as a percentage.
        setMax(100);
        setProgressDrawable(layers);
    }
}
