// Stand-in for Glide's clear(View): cancels the load pending for an ImageView.
package com.bumptech.glide;

import android.widget.ImageView;

import viewtarget.ImageTarget;

public final class c_2 {
    public static void d(ImageView view) {
        ImageTarget.clear(view);
    }
}
