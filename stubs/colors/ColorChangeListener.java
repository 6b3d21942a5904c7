// Stand-in for the colour-picker library's ColorPickerView.OnColorChangedListener.
package colors;

public interface ColorChangeListener {
    void onColorChanged(int color);
}
