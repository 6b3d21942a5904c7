// Stand-in for two obfuscated library classes under one name: the alert dialog builder and the consent form error.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import dialog.DialogParams;

public final class cn0 {
    public int k;
    public Object l;

    public cn0(Context context) {
        DialogParams params = new DialogParams();
        params.context = context;
        l = params;
    }

    public cn0(int code, String message) {
        k = code;
        l = message;
    }

    public void m(String title) {
        ((DialogParams) l).title = title;
    }

    public void n(View view) {
        ((DialogParams) l).view = view;
    }

    public AlertDialog h() {
        DialogParams p = (DialogParams) l;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context)
                .setTitle(p.title).setIcon(p.iconId).setMessage(p.message).setView(p.view).setCancelable(p.cancelable);
        if (p.positiveButtonText != null) builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        if (p.negativeButtonText != null) builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        if (p.neutralButtonText != null) builder.setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
        return builder.create();
    }
}
