/*
 * Lists a citizen's garbage disposal records, one card per CitizenGarbageDisposalData showing its
 * garbage type and created date. The type text is colored by whether it equals "Mixed", and the
 * date is reformatted by CommonUtils.parseDate. Each card slides in the first time its position is
 * reached, which is tracked by lastPosition.
 */
package mc.ambala.adapters;

import android.content.Context;
import android.graphics.Color;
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
import mc.ambala.model.CitizenGarbageDisposalData;
import mc.ambala.utility.CommonUtils;

public class CitizenGarbageDisposalAdapter extends RecyclerView.Adapter<CitizenGarbageDisposalAdapter.GarbageDisposalViewHolder> {
    private static final String TAG = CitizenGarbageDisposalAdapter.class.getSimpleName();
    private Context context;
    /**
     * Read directly by every bind and by getItemCount, so changes to it need an adapter notify.
     */
    List<CitizenGarbageDisposalData> citizenGarbageDisposalDataList;
    /**
     * Highest position animated so far; it starts at -1 so the first row animates.
     */
    private int lastPosition = -1;

    public CitizenGarbageDisposalAdapter(Context context, List<CitizenGarbageDisposalData> citizenGarbageDisposalDataList) {
        this.context = context;
        this.citizenGarbageDisposalDataList = citizenGarbageDisposalDataList;
    }

    @Override
    public GarbageDisposalViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //inflate your layout and pass it to view holder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.citizen_garbage_item_row, parent, false);
        return new GarbageDisposalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GarbageDisposalViewHolder holder, int position) {
        // The match ignores case, so "mixed" or "MIXED" also takes the first RGB color, and any
        // other value takes the second. Both branches set a color on every bind because a recycled
        // holder keeps the color from its last row.
        if(citizenGarbageDisposalDataList.get(position).getPropertytype().equalsIgnoreCase("Mixed")){

            holder.tvGarbageType.setTextColor(Color.rgb(248,95,24) );
        }else {
            holder.tvGarbageType.setTextColor(Color.rgb(111,168,51) );
        }
        holder.tvGarbageType.setText(citizenGarbageDisposalDataList.get(position).getPropertytype());

        String createdDate = citizenGarbageDisposalDataList.get(position).getCreatedDate();
        // The raw created date string goes through CommonUtils.parseDate, and the result is shown
        // as is.
        holder.tvdate.setText(CommonUtils.parseDate(createdDate));

        setAnimation(holder.cvParent, position);
    }

    @Override
    public int getItemCount() {
        return citizenGarbageDisposalDataList.size();
    }

    public class GarbageDisposalViewHolder extends RecyclerView.ViewHolder {
        private CardView cvParent;
        private AppCompatTextView tvGarbageType,tvdate;


        public GarbageDisposalViewHolder(View itemView) {
            super(itemView);
            cvParent = (CardView) itemView.findViewById(R.id.cv_citizen_garbage_item);
            tvGarbageType = (AppCompatTextView) itemView.findViewById(R.id.tv_garbage_type);
            tvdate = (AppCompatTextView) itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * A row animates only when its position is above every position animated so far. Example:
     * after 0 to 4 have slid in, rebinding 3 on a scroll back shows no slide, while binding 5
     * does.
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
