/*
 * Base spinner adapter that turns each item into one string, chosen by the subclass through
 * getText, and shows it as a black TextView in both the closed spinner and its dropdown. It keeps
 * the list it was given and answers count and items from that list directly.
 */
package mc.ambala.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter that shows one text of each item, in black, in both the closed field and the
 * dropdown, like AllMonthSpinnerAdapter. Subclasses say which text.
 */
public abstract class TextSpinnerAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private List<T> values;

    public TextSpinnerAdapter(Context context, int textViewResourceId, List<T> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    protected abstract String getText(T item);

    public int getCount() {
        return values.size();
    }

    public T getItem(int position) {
        return values.get(position);
    }

    /**
     * The id is simply the position.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is made on every call and convertView is ignored, so no label is reused.
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setText(getText(values.get(position)));
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
