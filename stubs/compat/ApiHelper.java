// Stand-in for an AndroidX API-26 helper: the size bar starts at 1.
package compat;

import android.widget.SeekBar;

public final class ApiHelper {
    private ApiHelper() {
    }

    public static void configureSeekBar(SeekBar seekBar) {
        seekBar.setMin(1);
    }
}
