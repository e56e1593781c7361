/*
 * Shows each year by its text in a spinner, with the rest inherited from TextSpinnerAdapter.
 */
package mc.ambala.adapters;

import android.content.Context;

import java.util.List;

import mc.ambala.model.GetYearData;

/**
 * Spinner adapter that shows each year.
 */
public class YearSpinnerAdapter extends TextSpinnerAdapter<GetYearData> {

    public YearSpinnerAdapter(Context context, int textViewResourceId, List<GetYearData> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String getText(GetYearData item) {
        return item.getYearName();
    }
}
