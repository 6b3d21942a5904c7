// Stand-in for AndroidX DialogFragment: shows a real Dialog, then runs the start (A) and resume (C) hooks.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment {
    public Dialog m0;
    public boolean L;
    private Activity activity;

    public void A() {
    }

    public void C() {
    }

    public final Dialog O() {
        if (m0 == null) throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        return m0;
    }

    public final Activity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context I() {
        return requireActivity();
    }

    public View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        View view = v(activity.getLayoutInflater(), null);
        if (view != null) dialog.setContentView(view);
        return dialog;
    }

    public void P(FragmentManager fragmentManager, String tag) {
        activity = fragmentManager.activity;
        m0 = onCreateDialog(null);
        m0.show();
        A();
        C();
    }

    public void dismiss() {
        if (m0 != null) m0.dismiss();
    }
}
