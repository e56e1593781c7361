/*
 * Binds a list of commissioner and mayor entries to card rows of a RecyclerView.
 * onCreateViewHolder inflates the row layout, and the holder finds its card and four text views
 * once. onBindViewHolder copies designation, name, phone and email from the item at the position,
 * then calls setAnimation. lastPosition records the highest position animated so far, so a card
 * slides in from the left only the first time its position is reached while scrolling down.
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
import mc.ambala.model.CommissionerandMayorDetailsData;

/**
 * Cards show the commissioner and the mayor with designation, name, phone and email.
 */
public class CommissionerandMayorDetailsAdapter extends RecyclerView.Adapter<CommissionerandMayorDetailsAdapter.CommissionerandMayorViewHolder> {
    private Context context;
    /**
     * Kept by reference as passed in; getItemCount and binding read whatever the list holds at the
     * time.
     */
    List<CommissionerandMayorDetailsData> commissionerandMayorDetailsData;
    /**
     * Starts at -1 so position 0 counts as new. Binding 0, 1 and 2 animates each and leaves 2
     * here; rebinding 1 after scrolling back skips the slide.
     */
    private int lastPosition = -1;

    public CommissionerandMayorDetailsAdapter(Context context, List<CommissionerandMayorDetailsData> commissionerandMayorDetailsData) {
        this.context = context;
        this.commissionerandMayorDetailsData = commissionerandMayorDetailsData;
    }

    @Override
    public CommissionerandMayorViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commissioner_mayor_item_row, parent, false);
        return new CommissionerandMayorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommissionerandMayorViewHolder holder, int position) {
        // Every text view is set on each bind, so a recycled holder never keeps an earlier row's
        // text.
        holder.tvDesignation.setText(commissionerandMayorDetailsData.get(position).getDesignation());
        holder.tvName.setText(commissionerandMayorDetailsData.get(position).getName());
        holder.tvMobile.setText(commissionerandMayorDetailsData.get(position).getPhoneNumber());
        holder.tvEmail.setText(commissionerandMayorDetailsData.get(position).getEmail());
        setAnimation(holder.cvParent, position);
    }

    @Override
    public int getItemCount() {
        return commissionerandMayorDetailsData.size();
    }

    /**
     * Looks up the card and four text views once per inflated row, so binding does not search the
     * view tree again.
     */
    public class CommissionerandMayorViewHolder extends RecyclerView.ViewHolder {
        private CardView cvParent;
        private AppCompatTextView tvDesignation, tvName, tvMobile, tvEmail;

        public CommissionerandMayorViewHolder(View itemView) {
            super(itemView);
            cvParent = (CardView) itemView.findViewById(R.id.cv_commissioner_item);
            tvDesignation = (AppCompatTextView) itemView.findViewById(R.id.tv_designation);
            tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (AppCompatTextView) itemView.findViewById(R.id.tv_mobile);
            tvEmail = (AppCompatTextView) itemView.findViewById(R.id.tv_email);
        }
    }

    /**
     * Loads the platform's slide_in_left animation with the context given to the constructor.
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
