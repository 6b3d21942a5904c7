/*
 * Holds a reference to one MainActivity in a single final field.
 */
package app.ui;

import com.welberel.markers.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
