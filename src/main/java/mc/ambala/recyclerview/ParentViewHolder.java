package mc.ambala.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder of a parent row: a tap on the row expands or collapses the parent's children.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  /**
   * Package-private so the adapter can assign it when binding; null until then.
   */
  ExpandableRecyclerAdapter mExpandableAdapter;

  public ParentViewHolder(@NonNull View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int flatPosition = getAdapterPosition();
    if (mExpandableAdapter != null && flatPosition != RecyclerView.NO_POSITION) {
      mExpandableAdapter.toggleParent(flatPosition);
    }
  }
}
