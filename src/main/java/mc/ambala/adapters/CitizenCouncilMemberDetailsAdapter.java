/*
 * Lists council members in a RecyclerView, one card per CitizenCouncilMemberModelData entry.
 * onCreateViewHolder inflates the row layout, and the holder looks up its views once.
 * onBindViewHolder copies the entry's member, name, relation, address and phone into text views,
 * loads the photo with Picasso and slides the card in. The lastPosition field is state shared
 * between binds, and it limits the slide-in to positions not shown before.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import mc.ambala.R;
import mc.ambala.model.CitizenCouncilMemberModelData;

public class CitizenCouncilMemberDetailsAdapter extends RecyclerView.Adapter<CitizenCouncilMemberDetailsAdapter.CouncilMemberDetailsViewHolder> {
    private static final String TAG = CitizenCouncilMemberDetailsAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference. getItemCount and every bind read this list directly, so a caller that
     * changes it must notify the adapter.
     */
    List<CitizenCouncilMemberModelData> citizenCouncilMemberModelData;
    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;

    public CitizenCouncilMemberDetailsAdapter(Context context, List<CitizenCouncilMemberModelData> citizenCouncilMemberModelData) {
        this.context = context;
        this.citizenCouncilMemberModelData = citizenCouncilMemberModelData;
    }

    @Override
    public CouncilMemberDetailsViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //inflate your layout and pass it to view holder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_council_member_item_row, parent, false);
        return new CouncilMemberDetailsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CouncilMemberDetailsViewHolder holder, int position) {
        // The value from getMember is what fills the ward number view.
        holder.tvWardNumber.setText(citizenCouncilMemberModelData.get(position).getMember());
        holder.tvName.setText(citizenCouncilMemberModelData.get(position).getCouncilMemberName());
        holder.tvRelationType.setText(citizenCouncilMemberModelData.get(position).getRelationtype());
        holder.tvRelationName.setText(citizenCouncilMemberModelData.get(position).getRelativeName());
        holder.tvAddress.setText(citizenCouncilMemberModelData.get(position).getAddress());

        holder.tvMobile.setText(citizenCouncilMemberModelData.get(position).getPhoneNumber());
        // Picasso loads the photo in the background, scales it to 100 by 100 pixels and sets it on
        // the image view when it is ready.
        Picasso.with(context).load(citizenCouncilMemberModelData.get(position).getPhoto()).resize(100, 100).into(holder.imgPhoto);
        setAnimation(holder.cvParent, position);
    }

    @Override
    public int getItemCount() {
        return citizenCouncilMemberModelData.size();
    }

    /**
     * Looks up each child view once at creation so that each bind can set text without searching
     * the layout again.
     */
    public class CouncilMemberDetailsViewHolder extends RecyclerView.ViewHolder {
        private CardView cvParent;
        private AppCompatTextView tvName, tvRelationType, tvRelationName, tvAddress, tvMobile;
        private TextView tvWardNumber;
        private ImageView imgPhoto;


        public CouncilMemberDetailsViewHolder(View itemView) {
            super(itemView);
            cvParent = (CardView) itemView.findViewById(R.id.cv_council_item);
            tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_name);
            tvWardNumber = (TextView) itemView.findViewById(R.id.tv_ward_number);
            tvRelationType = (AppCompatTextView) itemView.findViewById(R.id.tv_relation_type);
            imgPhoto = (ImageView) itemView.findViewById(R.id.img_photo);
            tvRelationName = (AppCompatTextView) itemView.findViewById(R.id.tv_relation_name);
            tvAddress = (AppCompatTextView) itemView.findViewById(R.id.tv_address);
            tvMobile = (AppCompatTextView) itemView.findViewById(R.id.tv_mobile);
        }
    }

    /**
     * Example: binds at 0, 1 and 2 each slide in and leave lastPosition at 2. Scrolling back and
     * binding 1 skips the animation because 1 is not above 2. lastPosition is never lowered, so
     * after the list is replaced, rows up to the old highest position appear without sliding.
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
