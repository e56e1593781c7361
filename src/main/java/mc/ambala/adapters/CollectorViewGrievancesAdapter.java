/*
 * Lists the grievance records for a collector, one card per
 * AllGrievancesofparticularCollectorData. The holder finds eleven text views once per inflated
 * row. Each bind fills them from the entry at that position with the request number, applicant
 * name, phone and email, grievance type and subtype, ward, zone, location, status and complaint
 * text. It then runs the shared slide-in check on the card.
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
import mc.ambala.model.AllGrievancesofparticularCollectorData;

public class CollectorViewGrievancesAdapter extends RecyclerView.Adapter<CollectorViewGrievancesAdapter.CollectorGrievancesViewHolder> {
    private static final String TAG = CollectorViewGrievancesAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference; getItemCount and every bind read it directly, so changes need an adapter
     * notify.
     */
    List<AllGrievancesofparticularCollectorData> allGrievancesofparticularCollectorData;
    /**
     * Highest position animated so far; it starts at -1 so the first bound row animates.
     */
    private int lastPosition = -1;

    public CollectorViewGrievancesAdapter(Context context, List<AllGrievancesofparticularCollectorData> allGrievancesofparticularCollectorData) {
        this.context = context;
        this.allGrievancesofparticularCollectorData = allGrievancesofparticularCollectorData;
    }

    @Override
    public CollectorGrievancesViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //inflate your layout and pass it to view holder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_collector_grievances_row, parent, false);
        return new CollectorGrievancesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CollectorGrievancesViewHolder holder, int position) {
        // All eleven fields are set on every bind, so a recycled holder never shows text left over
        // from another grievance.
        holder.tvRequestNo.setText(allGrievancesofparticularCollectorData.get(position).getRequestNo());
        holder.tvFullName.setText(allGrievancesofparticularCollectorData.get(position).getApplicantName());
        holder.tvPhoneNumber.setText(allGrievancesofparticularCollectorData.get(position).getApplicantMobileNumber());
        holder.tvGrievanceType.setText(allGrievancesofparticularCollectorData.get(position).getGrivanceType());
        holder.tvGrievanceSubtype.setText(allGrievancesofparticularCollectorData.get(position).getGrivanceSubType());

        holder.tvWardName.setText(allGrievancesofparticularCollectorData.get(position).getWard());
        holder.tvZoneName.setText(allGrievancesofparticularCollectorData.get(position).getZone());
        holder.tvLocationName.setText(allGrievancesofparticularCollectorData.get(position).getLocation());
        holder.tvstatus.setText(allGrievancesofparticularCollectorData.get(position).getStatus());
        holder.tvComplainDetails.setText(allGrievancesofparticularCollectorData.get(position).getComplaint());
        holder.tvEmail.setText(allGrievancesofparticularCollectorData.get(position).getApplicantEmail());

        setAnimation(holder.cvParent, position);
    }

    @Override
    public int getItemCount() {
        return allGrievancesofparticularCollectorData.size();
    }

    /**
     * View lookups happen once per inflated row. An id missing from view_collector_grievances_row
     * leaves its field null, and the matching setText in the bind would then fail.
     */
    public class CollectorGrievancesViewHolder extends RecyclerView.ViewHolder {
        private CardView cvParent;
        private AppCompatTextView tvRequestNo, tvFullName, tvPhoneNumber, tvEmail, tvComplainDetails, tvLocationName,tvZoneName, tvWardName,tvstatus,tvGrievanceType,tvGrievanceSubtype;


        public CollectorGrievancesViewHolder(View itemView) {
            super(itemView);
            // Each lookup is cast to the expected widget class, so the layout's widgets must match
            // these types or construction throws ClassCastException.
            cvParent = (CardView) itemView.findViewById(R.id.cv_collector_grivances_item);
            tvRequestNo = (AppCompatTextView) itemView.findViewById(R.id.tv_request_no);
            tvFullName = (AppCompatTextView) itemView.findViewById(R.id.tv_full_name);
            tvPhoneNumber = (AppCompatTextView) itemView.findViewById(R.id.tv_phone_number);
            tvEmail = (AppCompatTextView) itemView.findViewById(R.id.tv_email);
            tvComplainDetails = (AppCompatTextView) itemView.findViewById(R.id.tv_complaint);
            tvLocationName = (AppCompatTextView) itemView.findViewById(R.id.tv_location);
            tvZoneName = (AppCompatTextView) itemView.findViewById(R.id.tv_zone_name);
            tvWardName = (AppCompatTextView) itemView.findViewById(R.id.tv_ward_name);
            tvstatus = (AppCompatTextView) itemView.findViewById(R.id.tv_status);
            tvGrievanceType = (AppCompatTextView) itemView.findViewById(R.id.tv_grievance_type);
            tvGrievanceSubtype = (AppCompatTextView) itemView.findViewById(R.id.tv_grievance_sub_type);
        }
    }

    /**
     * Example: after positions 0 to 3 animate, lastPosition is 3. Rebinding 2 on a scroll back
     * shows no slide, while binding 4 slides in and raises lastPosition to 4.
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
