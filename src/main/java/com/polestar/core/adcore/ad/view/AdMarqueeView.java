/*
 * Draws a rectangular gradient border over the view's bounds, and optionally a second border
 * inside it; style 0 turns drawing off. Each setter stores the new style or colors and calls
 * invalidate() so that onDraw repaints with them. The stroke is 3 dp wide, and each border's
 * gradient runs from corner to corner.
 */
package com.polestar.core.adcore.ad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = {Color.WHITE, Color.WHITE};
    private int[] endColors;

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        endColors = null;
        invalidate();
    }

    public void setGradientColors(int[] startColors, int[] endColors) {
        this.colors = startColors;
        this.endColors = endColors;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    public int[] getColors() {
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (style == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // A stroke is centred on the rectangle's edge, so insetting by half its width keeps the
        // outer border inside the view. The inner border sits at three half-widths: with a 3 dp
        // stroke at density 2, the insets are 3 px and 9 px, so the two 6 px borders touch.
        float inset = paint.getStrokeWidth() / 2;
        drawBorder(canvas, colors, inset);
        if (endColors != null) {
            drawBorder(canvas, endColors, inset * 3);
        }
    }

    private void drawBorder(Canvas canvas, int[] borderColors, float inset) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), borderColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
