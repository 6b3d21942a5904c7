// Stand-in for the colour-picker library's ColorPickerDialogListener.
package colorpicker;

/**
 * Unlike the library's listener, this one has no callback for a dismissed dialog.
 */
public interface ColorPickedListener {
    void onColorPicked(int dialogId, int color);
}
