/*
 * Reads the app's private SharedPreferences file and the stored brush size, colour, brush id and
 * opacity, each with a fallback used when its key is absent.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** The app's settings file "MyAppPreferences" and the brush values kept in it. */
public final class PrefsHelper {
    public static SharedPreferences getPreferences(Context context) {
        // Android hands back the same SharedPreferences instance for a given name within the
        // process, so calling this on every read does not reopen the file.
        return context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
    }

    public static int getBrushSize(Context context) {
        return getPreferences(context).getInt("brush_size", 2);
    }

    public static int getBrushColor(Context context) {
        // Opaque black until a colour is stored.
        return getPreferences(context).getInt("drawing_brush_color", Color.BLACK);
    }

    public static int getCurrentBrush(Context context) {
        // Brush id 1 is used until one has been chosen.
        return getPreferences(context).getInt("current_brush", 1);
    }

    public static int getBrushOpacity(Context context) {
        // 255 is full opacity on the 0 to 255 alpha scale.
        return getPreferences(context).getInt("brush_opacity", 255);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
