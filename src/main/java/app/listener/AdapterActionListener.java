package app.listener;

/** Hears from a list adapter: what it shows changed, or a row was tapped. */
public interface AdapterActionListener {

    void onDataChanged();

    void onItemClick(int position);
}
