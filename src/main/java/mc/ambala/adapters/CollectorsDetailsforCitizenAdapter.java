/*
 * Shows collector contact details to a citizen, one card per
 * GetViewCollectorDetailsforCitizenData, with collector name, mobile number, location, ward and
 * zone. Rows are inflated from view_collector_details_citizen_row and bound straight from the list
 * at each position. A card slides in from the left only when its position is above lastPosition.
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
import mc.ambala.model.GetViewCollectorDetailsforCitizenData;

public class CollectorsDetailsforCitizenAdapter extends RecyclerView.Adapter<CollectorsDetailsforCitizenAdapter.CollectorDetailsViewHolder> {
    private static final String TAG = CollectorsDetailsforCitizenAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference; getItemCount and each bind read it directly, so a caller that changes it
     * must notify the adapter.
     */
    List<GetViewCollectorDetailsforCitizenData> collectorDetailsforCitizenData;
    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates first.
     */
    private int lastPosition = -1;

    public CollectorsDetailsforCitizenAdapter(Context context, List<GetViewCollectorDetailsforCitizenData> collectorDetailsforCitizenData) {
        this.context = context;
        this.collectorDetailsforCitizenData = collectorDetailsforCitizenData;
    }

    @Override
    public CollectorDetailsViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //inflate your layout and pass it to view holder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_collector_details_citizen_row, parent, false);
        return new CollectorDetailsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CollectorDetailsViewHolder holder, int position) {
        // All five fields are set on every bind, so a recycled holder shows only this entry's
        // values.
        holder.tvCollectorName.setText(collectorDetailsforCitizenData.get(position).getCollectorName());
        holder.tvLocationName.setText(collectorDetailsforCitizenData.get(position).getLocationName());
        holder.tvMobile.setText(collectorDetailsforCitizenData.get(position).getPhoneNumber());
        holder.tvWardName.setText(collectorDetailsforCitizenData.get(position).getWardName());
        holder.tvZoneName.setText(collectorDetailsforCitizenData.get(position).getZoneName());

        setAnimation(holder.cvParent, position);
    }

    @Override
    public int getItemCount() {
        return collectorDetailsforCitizenData.size();
    }

    /**
     * Finds the card and its five text views once per inflated row so that binds only set text.
     */
    public class CollectorDetailsViewHolder extends RecyclerView.ViewHolder {
        private CardView cvParent;
        private AppCompatTextView tvCollectorName, tvMobile, tvLocationName, tvWardName, tvZoneName;


        public CollectorDetailsViewHolder(View itemView) {
            super(itemView);
            // Each findViewById result is cast to the expected widget class, so the layout's
            // widgets must match these types or construction throws ClassCastException.
            cvParent = (CardView) itemView.findViewById(R.id.cv_collector_details_item);
            tvCollectorName = (AppCompatTextView) itemView.findViewById(R.id.tv_collector_name);
            tvMobile = (AppCompatTextView) itemView.findViewById(R.id.tv_mobile);
            tvLocationName = (AppCompatTextView) itemView.findViewById(R.id.tv_location_name);
            tvWardName = (AppCompatTextView) itemView.findViewById(R.id.tv_ward_name);
            tvZoneName = (AppCompatTextView) itemView.findViewById(R.id.tv_zone_name);
        }
    }

    /**
     * Example: binding 0 then 1 animates both and sets lastPosition to 1, and binding 0 again
     * afterwards does not animate. lastPosition is never lowered, even if the list is replaced.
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
