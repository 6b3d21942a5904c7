/*
 * Handles a button of the rate prompt. It edits the shared preferences according to the action
 * code given at construction, then applies the edit and dismisses the dialog.
 */
package rating;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welberel.markers.MainActivity;
import com.welberel.markers.R;

import prefs.PrefsHelper;

/**
 * Buttons of the rate prompt. 0 opens the store page and stops the prompt, 1 restarts the launch
 * count and the time, 2 stops the prompt.
 */
public final class RateListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public RateListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // One editor per click; nothing is stored until apply below.
        var editor = PrefsHelper.getPreferences(activity).edit();
        switch (action) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.play_store_url))));
                editor.putBoolean("rate_dont_show_again", true);
                break;
            case 1:
                editor.putInt("rate_launch_count", 0);
                // The launch count goes back to zero and the timestamp to now, so the prompt's
                // counting starts over.
                editor.putLong("rate_last_launch_timestamp", System.currentTimeMillis());
                break;
            // Any action code other than 0 or 1 behaves like 2.
            default:
                editor.putBoolean("rate_dont_show_again", true);
                break;
        }
        // apply writes to disk in the background, while the in-memory values change at once.
        editor.apply();
        dialog.dismiss();
    }
}
