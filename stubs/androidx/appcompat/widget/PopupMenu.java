// Stand-in for AndroidX PopupMenu: a menu shown in a popup anchored to a view; a chosen item goes to the click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import menu.MenuBuilder;
import menu.MenuPopupHelper;

public class PopupMenu {
    public final Context mContext;
    public final MenuBuilder mMenu;
    public final MenuPopupHelper mPopup;
    public OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        mContext = context;
        mMenu = new MenuBuilder(context);
        mPopup = new MenuPopupHelper(this, anchor);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuBuilder.Item item);
    }
}
