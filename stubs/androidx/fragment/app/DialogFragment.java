// Stand-in for AndroidX DialogFragment: shows a real Dialog, then runs the onStart and onResume hooks.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment {
    public boolean mCalled;
    private Dialog dialog;
    private Activity activity;

    public void onStart() {
    }

    public void onResume() {
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public final Dialog requireDialog() {
        if (dialog == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return dialog;
    }

    public final Activity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        View view = onCreateView(activity.getLayoutInflater(), null, savedInstanceState);
        if (view != null) dialog.setContentView(view);
        return dialog;
    }

    /**
     * Creates and shows the dialog, then runs onStart and onResume, all at once. AndroidX commits
     * a fragment transaction instead and does this later on the main thread.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        activity = fragmentManager.activity;
        dialog = onCreateDialog(null);
        dialog.show();
        onStart();
        onResume();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
