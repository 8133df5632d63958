package app.listener;

/** Receives the taps that ListClickHelper.handleClick hands on. */
public interface OnItemClickListener {

    void onClick(int position, String type);
}
