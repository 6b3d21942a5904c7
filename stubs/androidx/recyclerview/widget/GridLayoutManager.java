// Stand-in for AndroidX GridLayoutManager: the number of columns of a RecyclerView grid.
package androidx.recyclerview.widget;

public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
