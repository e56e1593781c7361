/*
 * Shows one PropertyDetails as a child row: the constructor looks up seven TextViews in the row
 * layout once, and bind copies the matching detail fields into them.
 */
package mc.ambala.recyclerview;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import mc.ambala.R;

public class PropertyDetailsViewHolder extends ChildViewHolder {

  private TextView tvComplaint;
  private TextView tvGrivanceType;
  private TextView tvGrivanceSubType;
  private TextView tvZone;
  private TextView tvWard;
  private TextView tvLocation;
  private TextView tvStatus;

  /**
   * findViewById returns null for an id that is not in itemView's layout, and that null would only
   * surface later as a NullPointerException in bind.
   */
  public PropertyDetailsViewHolder(@NonNull View itemView) {
    super(itemView);
     tvComplaint = (TextView) itemView.findViewById(R.id.tv_complaint);
     tvGrivanceType = (TextView) itemView.findViewById(R.id.tv_gr_type);
     tvGrivanceSubType = (TextView) itemView.findViewById(R.id.tv_grsub_type);
     tvZone = (TextView) itemView.findViewById(R.id.tv_zone);
     tvWard = (TextView) itemView.findViewById(R.id.tv_ward);
     tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
     tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
  }

  /**
   * Sets every one of the seven fields, so a recycled holder keeps no text from the row it showed
   * before.
   */
  public void bind(@NonNull PropertyDetails propertyDetails) {
    tvComplaint.setText(propertyDetails.getComplaint());
    tvGrivanceType.setText(propertyDetails.getGrivanceType());
    tvGrivanceSubType.setText(propertyDetails.getGrivanceSubType());
    tvZone.setText(propertyDetails.getZone());
    tvWard.setText(propertyDetails.getWard());
    tvLocation.setText(propertyDetails.getLocation());
    tvStatus.setText(propertyDetails.getStatus());
  }
}
