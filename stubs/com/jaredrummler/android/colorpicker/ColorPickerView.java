// Stand-in for the colour-picker library's ColorPickerView: hue runs across, white at the top to black at the bottom; a touch picks.
package com.jaredrummler.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import colors.ColorChangeListener;

public class ColorPickerView extends View {
    private final Paint paint = new Paint();
    private ColorChangeListener listener;
    private int color = Color.BLACK;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour under a point: hue from x; from the top saturation rises to full midway, then brightness falls. */
    public int colorAt(float x, float y) {
        float hue = 360f * Math.max(0, Math.min(x, getWidth() - 1)) / Math.max(1, getWidth());
        float t = 2f * Math.max(0, Math.min(y, getHeight())) / Math.max(1, getHeight());
        return Color.HSVToColor(new float[]{hue, Math.min(t, 1f), Math.min(2f - t, 1f)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int step = 8;
        for (int x = 0; x < getWidth(); x += step) {
            for (int y = 0; y < getHeight(); y += step) {
                paint.setColor(colorAt(x, y));
                canvas.drawRect(x, y, x + step, y + step, paint);
            }
        }
        // One gradient grid stands in for the library's separate saturation, hue and alpha panels,
        // with the current colour shown as a small swatch in the corner.
        float s = Math.min(getWidth(), getHeight()) / 5f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, s + 4, s + 4, paint);
        paint.setColor(color);
        canvas.drawRect(2, 2, s + 2, s + 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            setColor(colorAt(event.getX(), event.getY()));
            if (listener != null) listener.onColorChanged(color);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
