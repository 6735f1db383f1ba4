// Stand-in for SpeedView's Section (not served here): a coloured stretch of the dial, from startOffset to endOffset (0..1).
package com.github.anastr.speedviewlib.components;

import android.view.View;

public class Section {
    public final float startOffset, endOffset;
    public final Style style;
    private int color;
    private final View owner;

    public Section(View owner, float startOffset, float endOffset, int color, Style style) {
        this.owner = owner;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.color = color;
        this.style = style;
    }

    public int getColor() { return color; }

    public void setColor(int color) {
        this.color = color;
        owner.invalidate();
    }
}
