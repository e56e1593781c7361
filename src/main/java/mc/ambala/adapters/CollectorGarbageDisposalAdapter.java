/*
 * Shows garbage disposal entries for a collector in a RecyclerView, one card per
 * CollectorViewGarbageDisposalData. Each bind copies the property id, garbage type, location name
 * and zone name into the holder's text views with no conversion. It then runs the slide-in check
 * against lastPosition, which is the one piece of state the binds share.
 */
package mc.ambala.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

import mc.ambala.R;
import mc.ambala.model.CollectorViewGarbageDisposalData;

public class CollectorGarbageDisposalAdapter extends RecyclerView.Adapter<CollectorGarbageDisposalAdapter.CollectorGarbageDisposalViewHolder> {
    private static final String TAG = CollectorGarbageDisposalAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference and read on every bind and count, so a caller that edits it must notify
     * the adapter for rows to update.
     */
    List<CollectorViewGarbageDisposalData> collectorViewGarbageDisposalList;
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    public CollectorGarbageDisposalAdapter(Context context, List<CollectorViewGarbageDisposalData> collectorViewGarbageDisposalList) {
        this.context = context;
        this.collectorViewGarbageDisposalList = collectorViewGarbageDisposalList;
    }

    @Override
    public CollectorGarbageDisposalViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //inflate your layout and pass it to view holder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.collector_garbage_disposal, parent, false);
        return new CollectorGarbageDisposalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CollectorGarbageDisposalViewHolder holder, int position) {
        // Values are shown exactly as the model holds them, with no formatting and no fallback
        // text for empty fields.
        holder.tvPropertyId.setText(collectorViewGarbageDisposalList.get(position).getPropertyId());
        holder.tvGarbageType.setText(collectorViewGarbageDisposalList.get(position).getGarbageType());
        holder.tvLocationName.setText(collectorViewGarbageDisposalList.get(position).getLocationName());
        holder.tvZoneName.setText(collectorViewGarbageDisposalList.get(position).getZoneName());
        setAnimation(holder.cvParent, position);
    }

    @Override
    public int getItemCount() {
        return collectorViewGarbageDisposalList.size();
    }

    /**
     * Finds the card and its four text views once per inflated row so that binds only set text.
     */
    public class CollectorGarbageDisposalViewHolder extends RecyclerView.ViewHolder {
        private CardView cvParent;
        private AppCompatTextView tvPropertyId, tvGarbageType,tvLocationName, tvZoneName;


        public CollectorGarbageDisposalViewHolder(View itemView) {
            super(itemView);
            // Each findViewById result is cast to the expected widget class, so the layout's
            // widgets must match these types or construction throws ClassCastException.
            cvParent = (CardView) itemView.findViewById(R.id.cv_collector_garbage_item);
            tvPropertyId = (AppCompatTextView) itemView.findViewById(R.id.tv_property_id);
            tvGarbageType = (AppCompatTextView) itemView.findViewById(R.id.tv_garbage_type);
            tvLocationName = (AppCompatTextView) itemView.findViewById(R.id.tv_location_name);
            tvZoneName = (AppCompatTextView) itemView.findViewById(R.id.tv_zone_name);
        }
    }

    /**
     * Example: binding 0, 1, 2 animates each and leaves lastPosition at 2; binding 1 again on a
     * scroll back does not animate, and binding 3 does.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
