// Stand-in for the colour-picker library's ColorPickerDialog builder: a picker dialog that hands the
// chosen colour to the activity when OK is pressed.
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.jaredrummler.android.colorpicker.ColorPickerView;

public final class ColorPickerBuilder {
    public int color;
    public int dialogTitle;
    public int dialogType;
    public int dialogId;
    public boolean showAlphaSlider;

    public DialogFragment create() {
        return new PickerDialog(this);
    }

    public static final class PickerDialog extends DialogFragment {
        public final ColorPickerBuilder options;
        public ColorPickerView picker;

        PickerDialog(ColorPickerBuilder options) {
            this.options = options;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // dialogType and showAlphaSlider are ignored: this always shows one custom picker with
            // no alpha slider, unlike the library, which honours both.
            picker = new ColorPickerView(requireActivity(), null);
            picker.setColor(options.color);
            picker.setMinimumHeight(600);
            return new AlertDialog.Builder(requireActivity())
                    .setTitle(options.dialogTitle)
                    .setView(picker)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            ((ColorPickedListener) requireActivity()).onColorPicked(options.dialogId, picker.getColor()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
