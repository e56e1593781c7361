/*
 * The constructor finds the request-number view once, so each bind only sets its text from
 * Property.getName. The inherited click listener expands or collapses the row's children.
 */
package mc.ambala.recyclerview;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import mc.ambala.R;

/**
 * Parent row of a citizen's grievance: its request number.
 */
public class PropertyViewHolder extends ParentViewHolder {

  private TextView tvRequestNo;

  public PropertyViewHolder(@NonNull View itemView) {
    super(itemView);
    tvRequestNo = (TextView) itemView.findViewById(R.id.tv_request_no);
  }

  public void bind(@NonNull Property property) {
    tvRequestNo.setText(property.getName());
  }
}
