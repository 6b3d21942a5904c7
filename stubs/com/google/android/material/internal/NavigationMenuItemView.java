// Stand-in for Material's NavigationMenuItemView: a navigation menu row, checkable or not.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuItemView extends LinearLayout {
    /** checkable */
    public boolean G;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
