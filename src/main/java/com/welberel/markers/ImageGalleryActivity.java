/*
 * Lists every entry in the "Markers" folder under the shared Pictures directory in a grid and
 * offers delete, back and menu actions from a toolbar. onCreate builds the file list, gives that
 * same list to an ImageAdapter and registers this activity as the adapter's listener, so onCreate
 * must run before any other method here. The adapter's selected set is shared state: onBackPressed
 * empties it before the screen is allowed to close. The static handleClick method picks an action
 * by the clicked view's id.
 */
package com.welberel.markers;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogParams;


import inflater.SupportMenuInflater;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuBuilder;
import menu.MenuPopupHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import listener.GalleryMenuListener;

import app.ui.BaseActivity;
import app.ui.CancelDialogListener;
import app.ui.DeleteConfirmListener;
import app.ui.ToolbarClickListener;

import gallery.GalleryCallback;
import gallery.ImageAdapter;

/**
 * Implements GalleryCallback so that it can be set as the adapter's listener in onCreate.
 */
public final class ImageGalleryActivity extends BaseActivity implements GalleryCallback {
    /**
     * After onCreate this is the very list object the adapter holds, not a copy.
     */
    public ArrayList imageFiles = new ArrayList();
    public RecyclerView recyclerView;
    public ImageAdapter imageAdapter;

    public static final int DEFAULT_POSITION = 0;

    // Clears the current selection first; leaves the screen only when nothing is selected.
    @Override
    public final void onBackPressed() {
        // A null adapter means onCreate has not run, and both branches then throw instead of
        // closing the screen.
        ImageAdapter imageAdapter = this.imageAdapter;
        if (imageAdapter != null) {
            if (!imageAdapter.selected.isEmpty()) {
                ImageAdapter imageAdapter2 = this.imageAdapter;
                if (imageAdapter2 != null) {
                    imageAdapter2.selected.clear();
                    // Notifying observers redraws the grid so the selection marks disappear, and
                    // the early return keeps the screen open.
                    imageAdapter2.observable.notifyChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
        // Reached only when the adapter exists and nothing is selected.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_gallery);
        View view = findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) view;
        // Four columns in landscape, three in portrait.
        int spanCount = getResources().getConfiguration().orientation == 2 ? 4 : 3;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new GridLayoutManager(spanCount));
            ArrayList files = new ArrayList();
            // If the folder is missing, is not a directory, or listFiles returns null, the list
            // stays empty and the grid shows nothing.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(), "Markers");
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    // Entries keep the order listFiles returned them in, which is not sorted.
                    files.addAll(Arrays.asList(listFiles));
                }
            }
            this.imageFiles = files;
            ImageAdapter imageAdapter2 = new ImageAdapter(files);
            this.imageAdapter = imageAdapter2;
            // The listener is set after the adapter is built, so the adapter has no listener while
            // it is being constructed.
            imageAdapter2.listener = this;
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.setAdapter(imageAdapter2);
                ImageButton imageButton = (ImageButton) findViewById(R.id.delete_button);
                // All three toolbar buttons share one listener type, told apart by the index 0, 1
                // or 2.
                imageButton.setOnClickListener(new ToolbarClickListener(this, 0));
                // The delete button starts hidden.
                imageButton.setVisibility(View.GONE);
                ImageButton imageButton2 = (ImageButton) findViewById(R.id.back_button);
                imageButton2.setOnClickListener(new ToolbarClickListener(this, 1));
                ((ImageButton) findViewById(R.id.menu_button)).setOnClickListener(new ToolbarClickListener(this, 2));
                // Runs only after the grid and buttons are set up, because the null-check branches
                // above throw before reaching it.
                initializeAds();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    public static void handleClick(ImageGalleryActivity imageGalleryActivity, View view) {
        // Calling getClass dereferences the activity, so a null activity fails here with a
        // NullPointerException.
        imageGalleryActivity.getClass();
        int id = view.getId();
        // Stays true except when the popup is not yet showing and has no anchor view.
        boolean shown = true;
        if (id == R.id.back_button) {
            imageGalleryActivity.finish();
        } else if (id == R.id.delete_button) {
            // This branch deletes nothing itself; it only builds the confirmation dialog and hands
            // the activity to the positive button's listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(imageGalleryActivity);
            builder.setTitle(imageGalleryActivity.getResources().getString(R.string.delete_from_gallery));
            String message = imageGalleryActivity.getString(R.string.delete_from_gallery_msg);
            // Title, message, icon and both buttons are all written into the builder's shared
            // params object, which create() then reads.
            DialogParams params = builder.P;
            params.message = message;
            params.iconId = R.drawable.ic_delete;
            String deleteLabel = imageGalleryActivity.getString(R.string.delete);
            DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(imageGalleryActivity, 0);
            DialogParams positiveParams = builder.P;
            positiveParams.positiveButtonText = deleteLabel;
            positiveParams.positiveButtonListener = deleteConfirmListener;
            String cancelLabel = imageGalleryActivity.getString(R.string.cancel);
            CancelDialogListener cancelDialogListener = new CancelDialogListener(0);
            DialogParams negativeParams = builder.P;
            negativeParams.negativeButtonText = cancelLabel;
            negativeParams.negativeButtonListener = cancelDialogListener;
            builder.create().show();
        } else if (id == R.id.menu_button) {
            // The popup is anchored to the menu button, so it opens next to it.
            PopupMenu popupMenu = new PopupMenu(imageGalleryActivity, imageGalleryActivity.findViewById(R.id.menu_button));
            Object menu = popupMenu.mMenu;
            // Forces icons to be shown in the popup menu.
            try {
                // If the reflective call fails, the stack trace is printed and the menu still
                // opens, just without icons.
                Method declaredMethod = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", new Class[]{Boolean.TYPE});
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(menu, new Object[]{Boolean.TRUE});
            } catch (Exception e) {
                e.printStackTrace();
            }
            new SupportMenuInflater((Context) popupMenu.mContext).inflate(R.menu.drawing_view_menu, (MenuBuilder) menu);
            popupMenu.mMenuItemClickListener = new GalleryMenuListener(imageGalleryActivity);
            MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.mPopup;
            // When the popup is already showing, nothing more happens.
            if (!popupHelper.isShowing()) {
                if (popupHelper.mAnchorView != null) {
                    popupHelper.showPopup(0, 0, false, false);
                } else {
                    shown = false;
                }
            }
            // A missing anchor is reported as an IllegalStateException instead of the popup
            // silently not appearing.
            if (!shown) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }
}
