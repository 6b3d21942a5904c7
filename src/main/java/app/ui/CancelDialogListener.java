/*
 * Dialog button listener whose action code picks the response: 0 and 1 dismiss the dialog, 2
 * cancels it, and any other code leaves it open.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                 dialog.dismiss();
                 break;
            case 1:
                 dialog.dismiss();
                 break;
            case 2:
                 // Unlike dismiss, cancel also fires any OnCancelListener set on the dialog.
                 dialog.cancel();
                 break;
            default:
                 break;
        }
    }
}
