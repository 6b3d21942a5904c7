// Stand-in for AndroidX MenuPopupHelper: lists a popup menu's items in a ListPopupWindow under the anchor.
package menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

public class MenuPopupHelper {
    public final PopupMenu popupMenu;
    public View mAnchorView;
    private ListPopupWindow window;

    public MenuPopupHelper(PopupMenu popupMenu, View anchorView) {
        this.popupMenu = popupMenu;
        mAnchorView = anchorView;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    // Each row shows the item's title, after its icon when the menu shows optional icons.
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        // The showTitle argument is ignored, so no header title appears. AndroidX shows the menu's
        // header title when asked.
        MenuBuilder menu = popupMenu.mMenu;
        int iconSize = Math.round(24 * menu.context.getResources().getDisplayMetrics().density);
        ArrayAdapter<MenuBuilder.Item> adapter = new ArrayAdapter<MenuBuilder.Item>(menu.context, android.R.layout.simple_list_item_1, menu.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Drawable icon = menu.optionalIconsVisible ? getItem(position).icon : null;
                if (icon != null) {
                    icon.setBounds(0, 0, iconSize, iconSize);
                }
                row.setCompoundDrawablesRelative(icon, null, null, null);
                row.setCompoundDrawablePadding(iconSize / 2);
                return row;
            }
        };
        ListPopupWindow popup = new ListPopupWindow(menu.context);
        popup.setAdapter(adapter);
        popup.setAnchorView(mAnchorView);
        popup.setModal(true);
        if (useOffsets) {
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
        }
        int width = 0;
        FrameLayout measureParent = new FrameLayout(menu.context);
        for (int i = 0; i < menu.items.size(); i++) {
            View row = adapter.getView(i, null, measureParent);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = Math.max(width, row.getMeasuredWidth());
        }
        popup.setContentWidth(width);
        // A tap dismisses the popup and hands the item only to the PopupMenu's click listener.
        // AndroidX routes the tap through the menu, which also opens submenus.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            PopupMenu.OnMenuItemClickListener listener = popupMenu.mMenuItemClickListener;
            if (listener != null) {
                listener.onMenuItemClick(adapter.getItem(position));
            }
        });
        window = popup;
        popup.show();
    }
}
