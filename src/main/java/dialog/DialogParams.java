package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What an alert dialog shows: title, icon, message or view, and up to three buttons. */
public final class DialogParams {
    public Context context;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    /**
     * This defaults to true. Every other field starts null or 0 until set.
     */
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnClickListener neutralButtonListener;
    /**
     * A view is an alternative to the message for the dialog's body.
     */
    public View view;
}
