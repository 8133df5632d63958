/*
 * Base RecyclerView adapter that shows either the full list it was given or, once a filter has
 * been published, the items whose text contains the typed query. Subclasses supply the row layout,
 * the text to match and the binding. getItem, getItemCount and the view type all read the same
 * current list, so positions refer to what is shown. Filtering runs on the Filter's worker thread
 * over a copy of items; publishResults swaps in the matches and calls changed, which redraws and
 * notifies any listener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.DraroRia.MusicSong.Offline.DanceMusicNoNet.R;

import java.util.ArrayList;
import java.util.Locale;

import app.listener.AdapterActionListener;
import app.util.ListClickHelper;

/**
 * What the list adapters share: they show the list they are given, or while a filter is typed the
 * items whose text holds it. A null item is a loading row.
 */
abstract class FilterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * A null item gets the shared loading layout; any other item gets the subclass's layout.
     */
    static final int ROW = 0, LOADING = 1;

    final Activity activity;
    final ArrayList<T> items;
    final AdapterActionListener listener;
    final ListClickHelper helper;
    /** The filter's matches, or null when no filter is applied. */
    private ArrayList<T> matches;

    FilterAdapter(Context context, ArrayList<T> items, AdapterActionListener listener) {
        // The context must be an Activity or this cast throws; the activity inflates rows and is
        // used by subclasses.
        this.activity = (Activity) context;
        this.items = items;
        this.listener = listener;
        this.helper = new ListClickHelper(activity);
    }

    /** The text the filter looks in. */
    abstract String textOf(T item);

    abstract void bind(View row, T item, int position);

    abstract int rowLayout();

    public T getItem(int position) {
        // Reads the matches while a filter is applied, else the full list, so the position handed
        // to bind is a position in the shown list.
        return (matches != null ? matches : items).get(position);
    }

    @Override
    public int getItemCount() {
        return (matches != null ? matches : items).size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) == null ? LOADING : ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(activity).inflate(viewType == LOADING ? R.layout.row_loading : rowLayout(), parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = getItem(position);
        // Loading rows are inflated but never bound.
        if (item != null) {
            bind(holder.itemView, item, position);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Matching ignores case and surrounding spaces: the query "  Rock " matches the
                // text "Hard rock". An empty query leaves results.values null, which clears the
                // filter in publishResults.
                String query = text.toString().trim().toLowerCase(Locale.ROOT);
                FilterResults results = new FilterResults();
                if (!query.isEmpty()) {
                    ArrayList<T> found = new ArrayList<>();
                    // Iterates over a copy so the list may change on the main thread meanwhile;
                    // null loading rows are skipped, so they never appear among matches.
                    for (T item : new ArrayList<>(items)) {
                        if (item != null && textOf(item).toLowerCase(Locale.ROOT).contains(query)) {
                            found.add(item);
                        }
                    }
                    results.values = found;
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Null after an empty query, which shows the full list again.
                matches = (ArrayList<T>) results.values;
                changed();
            }
        };
    }

    /** Redraws and tells the listener that what is shown changed. */
    void changed() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Removes the first occurrence from both lists, so the item disappears whether or not a filter
     * is active.
     */
    void remove(T item) {
        items.remove(item);
        if (matches != null) {
            matches.remove(item);
        }
        changed();
    }
}
