/*
 * Builds one instance of every brush at a fixed slot of a 30-entry array, sizing each from
 * dimension resources and, for stamp kinds, from a decoded drawable. Once all slots are filled,
 * every brush is set to half size and black, and only then is a BrushSettings created around this
 * manager. Callers look brushes up by slot through getBrush, which rejects ids outside the array;
 * the slot number is the brush id that BrushSettings.brushId holds.
 */
package app.brush2;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.welberel.markers.R;

import texture.TextureBrush;

import app.paint.DashedStroke;
import app.paint.DiscreteStroke;
import app.paint.EraserPaint;
import app.paint.OuterBlurStroke;
import app.paint.StyledPaint;

import effect.BlurBrush;
import effect.ChalkBrush;
import effect.CrayonBrush;
import effect.DotBrush;
import effect.LineBrush;
import effect.RibbonBrush;
import effect.ScribbleBrush;
import effect.SquiggleBrush;

import stamp.CalligraphyBrush;
import stamp.StampBrush;
import stamp.TexturedStampBrush;

public final class BrushManager {
    /**
     * The slot index is the brush id; all 30 slots, 0 through 29, get a brush in the constructor,
     * assigned out of numeric order.
     */
    public final Brush[] brushes = new Brush[30];
    /**
     * Created last, so by the time it exists every slot already holds a sized, coloured brush.
     */
    public final BrushSettings settings;

    /**
     * getDimensionPixelSize turns each dimension resource into a whole number of pixels.
     */
    public BrushManager(Resources resources) {
        // Calligraphy and eraser read their own size dimensions; the pen-style entries share the
        // pen range, and the stamp and effect entries share the brush0 range.
        brushes[0] = new CalligraphyBrush(
                resources.getDimensionPixelSize(R.dimen.calligraphy_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.calligraphy_max_stroke_size)
        );
        // The StyledPaint entries at slots 1, 2, 5, 12, 17 and 18 differ only in this third
        // argument, and each value from 0 to 5 is used once.
        brushes[1] = new StyledPaint(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size),
                4
        );
        // Slot 3 is filled before slot 2; the order of assignment does not matter because nothing
        // reads the array until the loop below.
        brushes[3] = new EraserPaint(
                resources.getDimensionPixelSize(R.dimen.eraser_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.eraser_max_stroke_size)
        );
        brushes[2] = new StyledPaint(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size),
                1
        );
        brushes[4] = new OuterBlurStroke(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size)
        );
        brushes[5] = new StyledPaint(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size),
                3
        );
        brushes[12] = new StyledPaint(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size),
                0
        );
        brushes[13] = new DiscreteStroke(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size)
        );
        brushes[15] = new DashedStroke(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size)
        );
        brushes[17] = new StyledPaint(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size),
                5
        );
        brushes[18] = new StyledPaint(
                resources.getDimensionPixelSize(R.dimen.pen_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.pen_max_stroke_size),
                2
        );
        // Each stamp brush decodes its own bitmap here, so building the manager decodes ten
        // drawables up front; the last argument differs per stamp and is passed to the constructor
        // as is.
        brushes[6] = new StampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_airbrush_light), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 6);
        brushes[7] = new StampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_pencil), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 6);
        brushes[19] = new StampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_airbrush), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 4);
        brushes[11] = new StampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_spray_three), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 8);
        brushes[8] = new TexturedStampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_fountainpen), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 2);
        brushes[9] = new TexturedStampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_spray), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 6);
        brushes[10] = new TexturedStampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_new_brush), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 6);
        brushes[14] = new TexturedStampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_spray_one), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 4);
        brushes[25] = new TexturedStampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_oval), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 4);
        brushes[26] = new TexturedStampBrush(BitmapFactory.decodeResource(resources, R.drawable.stamp_square), resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size), 2);
        // The remaining texture and effect brushes take only the shared brush0 size range.
        brushes[16] = new TextureBrush(
                resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size),
                resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size)
        );
        brushes[20] = new ChalkBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        brushes[21] = new CrayonBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        brushes[22] = new ScribbleBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        brushes[23] = new RibbonBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        brushes[24] = new DotBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        brushes[27] = new SquiggleBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        brushes[28] = new LineBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        brushes[29] = new BlurBrush(resources.getDimensionPixelSize(R.dimen.brush0_min_stroke_size), resources.getDimensionPixelSize(R.dimen.brush0_max_stroke_size));
        // Every slot must be non-null here, since the loop dereferences each entry; a new brush id
        // needs its slot filled above, or this throws NullPointerException.
        for (Brush brush : brushes) {
            // Half size and black match the defaults BrushSettings starts with, currentSize 0.5
            // and colour black.
            brush.setSizeFraction(0.5f);
            brush.setColor(Color.BLACK);
        }
        this.settings = new BrushSettings(this);
    }

    /**
     * Returns the brush in slot id; since every slot is filled, a valid id never yields null.
     */
    public Brush getBrush(int id) {
        // Both bounds are checked, so ids such as -1 or 30 raise IllegalArgumentException instead
        // of an array index error.
        if (id >= brushes.length || id < 0)
            throw new IllegalArgumentException("There is no brush with id = " + id + " in " + BrushManager.class);
        return brushes[id];
    }
}
