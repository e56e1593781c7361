package mc.ambala.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A simple implementation of RecyclerView.ViewHolder that contains convenience methods for
 * working with ChildViewHolders and in particular, the view they are bound to
 *
 *
 * @param <C> The child object that this ViewHolder will be binding data from
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

  /**
   * Package-private so classes in this package can assign them when binding. The constructor sets
   * neither, so both stay null until then.
   */
  C mChild;
  ExpandableRecyclerAdapter mExpandableAdapter;

  public ChildViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  /**
   * Returns the child that is bound to this ViewHolder
   *
   * @return The child bound to this ViewHolder
   */
  @UiThread
  public C getChild() {
    return mChild;
  }

  /**
   * Returns the adapter position of this ViewHolder's parent
   *
   * @return Adapter position of this ViewHolder's parent, RecyclerView.NO_POSITION
   * if its position is not valid.
   */
  @UiThread
  public int getParentAdapterPosition() {
    int itemViewPosition = getAdapterPosition();
    // Both guards return NO_POSITION without asking the adapter. This covers a holder that has no
    // adapter set and one whose position is pending after an adapter change.
    if (mExpandableAdapter == null || itemViewPosition == RecyclerView.NO_POSITION) {
      return RecyclerView.NO_POSITION;
    }

    return mExpandableAdapter.getNearestParentPosition(itemViewPosition);
  }

  /**
   * Returns the position within this ViewHolder's child array
   *
   * @return Position within this ViewHolder's child array, RecyclerView.NO_POSITION
   * if its position is not valid.
   */
  @UiThread
  public int getChildAdapterPosition() {
    int itemViewPosition = getAdapterPosition();
    // The same guards as getParentAdapterPosition apply, so an unbound or detached holder yields
    // NO_POSITION.
    if (mExpandableAdapter == null || itemViewPosition == RecyclerView.NO_POSITION) {
      return RecyclerView.NO_POSITION;
    }

    return mExpandableAdapter.getChildPosition(itemViewPosition);
  }
}
