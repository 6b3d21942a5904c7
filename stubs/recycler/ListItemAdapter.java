// Stand-in for AndroidX RecyclerView.Adapter: makes and binds item holders and tells its RecyclerView of changes.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemAdapter {
    public final Observable observable = new Observable();

    public abstract int getItemCount();

    public abstract void onBindViewHolder(ListItemHolder holder, int position);

    /**
     * No view type is passed, unlike RecyclerView.Adapter, so every item shares one kind of
     * holder.
     */
    public abstract ListItemHolder onCreateViewHolder(RecyclerView parent);

    public static final class Observable {
        public RecyclerView view;

        public void notifyChanged() {
            if (view != null) {
                view.notifyChanged();
            }
        }

        public void notifyItemChanged(int position) {
            if (view != null) {
                view.notifyItemChanged(position);
            }
        }
    }
}
