/*
 * Shows each of the citizen's properties by its id text in a spinner, with all view handling
 * inherited from TextSpinnerAdapter.
 */
package mc.ambala.adapters;

import android.content.Context;

import java.util.List;

import mc.ambala.model.GetAllPropertyIdData;

/**
 * Spinner adapter that shows each property's id.
 */
public class PropertyIdSpinnerAdapter extends TextSpinnerAdapter<GetAllPropertyIdData> {

    public PropertyIdSpinnerAdapter(Context context, int textViewResourceId, List<GetAllPropertyIdData> values) {
        super(context, textViewResourceId, values);
    }

    @Override
    protected String getText(GetAllPropertyIdData item) {
        return item.getId();
    }
}
