// Stand-in for AndroidX RecyclerView.ViewHolder: the view of one item.
package recycler;

import android.view.View;

public class ListItemHolder {
    public final View itemView;

    public ListItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
