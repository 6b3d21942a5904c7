package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welberel.markers.MainActivity;

import prefs.PrefsHelper;

/**
 * Animation listener of MainActivity. Action 9 ends the toolbar hide animation: the toolbars become
 * GONE and the hidden state is saved.
 */
public final class ToolbarAnimationListener extends AnimatorListenerAdapter {
    public final int action;
    public final MainActivity activity;

    public ToolbarAnimationListener(int action, MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (action) {
            case 9:
                // The toolbars become GONE only once the animation ends, so they stay visible
                // while they animate out.
                activity.setToolbarsHidden(true);
                // apply() writes the preference in the background, so this animation callback does
                // not wait on storage.
                PrefsHelper.getPreferences(activity).edit().putBoolean("hide_show_toolbars", true).apply();
                break;
            default:
                break;
        }
    }
}
