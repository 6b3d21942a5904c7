// Stand-in for AndroidX MenuBuilder: the items of a popup menu, in order.
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class MenuBuilder {
    public final Context context;
    public final ArrayList<Item> items = new ArrayList<>();
    boolean optionalIconsVisible;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    // Reached by reflection: whether the popup shows the items' icons.
    private void setOptionalIconsVisible(boolean visible) {
        optionalIconsVisible = visible;
    }

    /**
     * Items here hold only id, title and icon, unlike AndroidX's MenuItemImpl with its checked,
     * enabled and visible state.
     */
    public Item add(int id, CharSequence title, Drawable icon) {
        Item item = new Item(id, title, icon);
        items.add(item);
        return item;
    }

    public static final class Item {
        public final int id;
        public final CharSequence title;
        public final Drawable icon;

        Item(int id, CharSequence title, Drawable icon) {
            this.id = id;
            this.title = title;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return String.valueOf(title);
        }
    }
}
