/*
 * Click listener for the image gallery. clickType codes 0, 1 and any other value all call
 * ImageGalleryActivity.handleClick with the activity and the clicked view, so the code does not
 * change what runs.
 */
package app.ui;

import android.view.View;

import com.welberel.markers.ImageGalleryActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final ImageGalleryActivity activity;
    public final int clickType;

    public ToolbarClickListener(ImageGalleryActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                ImageGalleryActivity.handleClick(this.activity, view);
                break;
            case 1:
                ImageGalleryActivity.handleClick(this.activity, view);
                break;
            default:
                ImageGalleryActivity.handleClick(this.activity, view);
        }
    }
}
