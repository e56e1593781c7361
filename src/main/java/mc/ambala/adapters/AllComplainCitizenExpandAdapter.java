/*
 * Shows complaints as an expandable list in which each Property is a parent row and each
 * PropertyDetails is a child row under it. The list goes to the ExpandableRecyclerAdapter base
 * class. The overridden create hooks inflate one of two layouts by row kind, and the bind hooks
 * hand each item to its holder's own bind method, which does the field mapping.
 */
package mc.ambala.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mc.ambala.R;
import mc.ambala.recyclerview.ExpandableRecyclerAdapter;
import mc.ambala.recyclerview.Property;
import mc.ambala.recyclerview.PropertyDetails;
import mc.ambala.recyclerview.PropertyDetailsViewHolder;
import mc.ambala.recyclerview.PropertyViewHolder;

public class AllComplainCitizenExpandAdapter extends ExpandableRecyclerAdapter<Property, PropertyDetails, PropertyViewHolder, PropertyDetailsViewHolder> {

    // View Types
    private static final int PARENT = 0;
    private static final int CHILD = 1;

    private LayoutInflater mInflater;
    private List<Property> mPropertyList;

    public AllComplainCitizenExpandAdapter(Context context, @NonNull List<Property> propertyList) {
        super(propertyList);
        mPropertyList = propertyList;
        // Created once here and reused by both create methods, so inflating a row does not look up
        // the inflater again.
        mInflater = LayoutInflater.from(context);
    }


    @Override
    @UiThread
    @NonNull
    public PropertyViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned row itself; the parent is
        // passed only so the layout's size params are read against it.
        View propertyView = mInflater.inflate(R.layout.layout_allcomplain_citizen_parent, parentViewGroup, false);
        return new PropertyViewHolder(propertyView);
    }

    @Override
    @UiThread
    @NonNull
    public PropertyDetailsViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View propertyDetailsView = mInflater.inflate(R.layout.layout_allcomplain_citizen_child, childViewGroup, false);
        return new PropertyDetailsViewHolder(propertyDetailsView);
    }


    @Override
    @UiThread
    public void onBindParentViewHolder(@NonNull PropertyViewHolder propertyViewHolder, int parentPosition, @NonNull Property property) {
        propertyViewHolder.bind(property);
    }

    @Override
    @UiThread
    public void onBindChildViewHolder(@NonNull PropertyDetailsViewHolder propertyDetailsViewHolder, int parentPosition, int childPosition, @NonNull PropertyDetails propertyDetails) {
        propertyDetailsViewHolder.bind(propertyDetails);
    }


    /**
     * Every child gets the same type whatever its positions, so all children share one layout.
     */
    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        return CHILD;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return viewType == PARENT;
    }

    /**
     * Every parent gets the same type, so all parents share one layout.
     */
    @Override
    public int getParentViewType(int parentPosition) {
        return PARENT;
    }
}
