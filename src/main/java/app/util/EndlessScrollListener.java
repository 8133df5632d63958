package app.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more rows whenever the last row of the list is in view, after a scroll or a new
 * layout. The lists keep their own flags against overlapping loads.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int page = 1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total > 0 && layoutManager.findLastVisibleItemPosition() == total - 1) {
            onLoadMore(++page, total);
        }
    }

    /** page counts the requests made so far, starting at 2 after the first page. */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
