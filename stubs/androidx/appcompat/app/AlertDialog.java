// Stand-in for AppCompat's AlertDialog: its Builder fills DialogParams (P) and builds a platform AlertDialog from them.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

import dialog.DialogParams;

public final class AlertDialog {
    private AlertDialog() {
    }

    public static final class Builder {
        public final DialogParams P = new DialogParams();

        public Builder(Context context) {
            P.context = context;
        }

        public Builder setTitle(CharSequence title) {
            P.title = title;
            return this;
        }

        public Builder setView(View view) {
            P.view = view;
            return this;
        }

        /**
         * This returns a platform AlertDialog, whereas AppCompat's builder returns its own
         * AlertDialog class.
         */
        public android.app.AlertDialog create() {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(P.context)
                    .setTitle(P.title).setIcon(P.iconId).setMessage(P.message).setView(P.view).setCancelable(P.cancelable);
            if (P.positiveButtonText != null) builder.setPositiveButton(P.positiveButtonText, P.positiveButtonListener);
            if (P.negativeButtonText != null) builder.setNegativeButton(P.negativeButtonText, P.negativeButtonListener);
            if (P.neutralButtonText != null) builder.setNeutralButton(P.neutralButtonText, P.neutralButtonListener);
            return builder.create();
        }
    }
}
