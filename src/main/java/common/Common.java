/*
 * Holds two parallel lookup tables of 30 entries each, one of button view ids and one of drawable
 * ids, where the same index denotes the same brush in both. Reordering or inserting in one without
 * the other pairs a button with the wrong icon.
 */
package common;

import com.welberel.markers.R;

/**
 * The brush dialog's buttons and the toolbar icons, indexed by brush id.
 */
public final class Common {
    /**
     * Button ids in brush-id order: index 22 is the rectangle button, matching the shape brush
     * numbered 22, and indices 27 to 29 are the filled rectangle, square and circle.
     */
    public static final int[] brushButtonIds = {
            R.id.calligraphy_brush_button, R.id.pen_brush_button, R.id.fill_brush_button,
            R.id.eraser_brush_button, R.id.glow_brush_button, R.id.inner_glow_brush_button,
            R.id.air_brush_button, R.id.pencil_brush_button, R.id.stamp1_brush_button,
            R.id.stamp2_brush_button, R.id.stamp3_brush_button, R.id.stamp4_brush_button,
            R.id.emboss_brush_button, R.id.discrete_brush_button, R.id.stamp5_brush_button,
            R.id.dash_pen_brush_button, R.id.flood_fill_brush_button, R.id.rainbow_brush_button,
            R.id.gradient_brush_button, R.id.air_brush_balloon_button, R.id.line_brush_button,
            R.id.dotted_line_brush_button, R.id.rectangle_brush_button, R.id.square_brush_button,
            R.id.circle_brush_button, R.id.air_brush_oval_button, R.id.air_brush_square_button,
            R.id.rectangle_fill_brush_button, R.id.square_fill_brush_button, R.id.circle_fill_brush_button};
    /**
     * Icons in the same order as the buttons, so brushIcons[i] is the icon for the button at
     * brushButtonIds[i].
     */
    public static final int[] brushIcons = {
            R.drawable.ic_brush_calligraphy, R.drawable.ic_brush_pen, R.drawable.ic_brush_fill,
            R.drawable.ic_brush_eraser, R.drawable.ic_brush_glow, R.drawable.ic_brush_inner_glow,
            R.drawable.ic_brush_air, R.drawable.ic_brush_pencil, R.drawable.ic_brush_stamp1,
            R.drawable.ic_brush_stamp2, R.drawable.ic_brush_stamp3, R.drawable.ic_brush_stamp4,
            R.drawable.ic_brush_emboss, R.drawable.ic_brush_discrete, R.drawable.ic_brush_stamp5,
            R.drawable.ic_brush_dash_pen, R.drawable.ic_brush_flood_fill, R.drawable.ic_brush_rainbow,
            R.drawable.ic_brush_gradient, R.drawable.ic_brush_balloon, R.drawable.ic_brush_line,
            R.drawable.ic_brush_dotted_line, R.drawable.ic_brush_rectangle, R.drawable.ic_brush_square,
            R.drawable.ic_brush_circle, R.drawable.ic_brush_oval, R.drawable.ic_brush_square_air,
            R.drawable.ic_brush_rectangle_fill, R.drawable.ic_brush_square_fill, R.drawable.ic_brush_circle_fill};
}
