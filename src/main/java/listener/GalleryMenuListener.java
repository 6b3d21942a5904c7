/*
 * Reacts to picks from the gallery's popup menu. Any item other than rate_app is left unhandled by
 * returning false. rate_app builds an AlertDialog whose title, star icon, message and two button
 * captions come from the activity's resources, and whose buttons are wired to a
 * DeleteConfirmListener and a CancelDialogListener.
 */
package listener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import app.ui.CancelDialogListener;
import app.ui.DeleteConfirmListener;

import com.welberel.markers.ImageGalleryActivity;
import com.welberel.markers.R;

import dialog.DialogParams;

import menu.MenuBuilder;

/**
 * Item clicks of the gallery's popup menu. The rate item asks before opening the store page.
 */
public final class GalleryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ImageGalleryActivity activity;

    public GalleryMenuListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder.Item item) {
        if (item.id != R.id.rate_app) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.ic_rate));
        // The builder's params object is filled in field by field instead of through the builder's
        // setters, so every value must be in place before create() reads them.
        DialogParams params = builder.P;
        params.iconId = R.drawable.ic_star;
        params.message = activity.getString(R.string.rate_message);
        params.positiveButtonText = activity.getString(R.string.rate_now);
        params.positiveButtonListener = new DeleteConfirmListener(activity, 1);
        params.negativeButtonText = activity.getString(R.string.later);
        params.negativeButtonListener = new CancelDialogListener(1);
        builder.create().show();
        // True tells the popup menu that this click was consumed.
        return true;
    }
}
