/*
 * Feeds a list of GetAllMonthsData into a Spinner, showing each entry's month name in black both
 * in the closed spinner and in its dropdown. Count, item and id come straight from the list held
 * here, and the id equals the row position.
 */
package mc.ambala.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mc.ambala.model.GetAllMonthsData;

public class AllMonthSpinnerAdapter extends ArrayAdapter<GetAllMonthsData> {
    private Context context;
    private List<GetAllMonthsData> values;

    public AllMonthSpinnerAdapter(Context context, int textViewResourceId, List<GetAllMonthsData> values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount() {
        return values.size();
    }

    public GetAllMonthsData getItem(int position) {
        return values.get(position);
    }

    /**
     * The id is just the position, so the same month gets a different id if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    // This will ensure that the Spinner field will display the 'Name'
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews built in code on each call rather than recycled from
        // convertView, so their look is set entirely here.
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getMonthName());
        return label;
    }

    // And this one will ensure that the dropdown list items are populated with the right 'Name' field.
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).getMonthName());
        return label;
    }
}
