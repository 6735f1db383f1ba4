// Stand-in for SpeedView's section Style (not served here): how a section's arc ends are drawn.
package com.github.anastr.speedviewlib.components;

import android.graphics.Paint;

public enum Style {
    BUTT(Paint.Cap.BUTT);

    public final Paint.Cap cap;

    Style(Paint.Cap cap) { this.cap = cap; }
}
