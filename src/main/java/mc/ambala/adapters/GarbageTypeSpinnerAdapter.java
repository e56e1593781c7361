/*
 * Shows each collector garbage type by its name in a spinner; counting, item lookup and view
 * creation all come from TextSpinnerAdapter.
 */
package mc.ambala.adapters;

import android.content.Context;

import java.util.List;

import mc.ambala.model.GarbageTypeforCollectorData;

/**
 * Spinner adapter that shows each garbage type's name.
 */
public class GarbageTypeSpinnerAdapter extends TextSpinnerAdapter<GarbageTypeforCollectorData> {

    public GarbageTypeSpinnerAdapter(Context context, int textViewResourceId, List<GarbageTypeforCollectorData> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String getText(GarbageTypeforCollectorData item) {
        // A null name shows as empty text in the label.
        return item.getGarbageTypeName();
    }
}
