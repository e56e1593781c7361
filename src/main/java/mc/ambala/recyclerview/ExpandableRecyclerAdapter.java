package mc.ambala.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows one row per parent and, below an expanded parent, one row per
 * child. A tap on a parent row (ParentViewHolder) expands or collapses it.
 *
 * @param <P>   The parent object
 * @param <C>   The child object of each parent
 * @param <PVH> The ViewHolder of a parent row
 * @param <CVH> The ViewHolder of a child row
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<P> mParentList;
  private boolean[] mExpanded;
  /**
   * One entry per shown row, {parent position, child position}; the child position is -1 for a
   * parent row.
   */
  private List<int[]> mFlatItemList = new ArrayList<>();

  public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
    mParentList = parentList;
    mExpanded = new boolean[parentList.size()];
    for (int i = 0; i < mExpanded.length; i++) {
      mExpanded[i] = parentList.get(i).isInitiallyExpanded();
    }
    buildFlatItemList();
  }

  @NonNull
  public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

  @NonNull
  public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

  public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

  public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child);

  public abstract int getParentViewType(int parentPosition);

  public abstract int getChildViewType(int parentPosition, int childPosition);

  public abstract boolean isParentViewType(int viewType);

  @Override
  public int getItemCount() {
    return mFlatItemList.size();
  }

  @Override
  public int getItemViewType(int flatPosition) {
    int[] row = mFlatItemList.get(flatPosition);
    return row[1] == -1 ? getParentViewType(row[0]) : getChildViewType(row[0], row[1]);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return isParentViewType(viewType) ? onCreateParentViewHolder(viewGroup, viewType) : onCreateChildViewHolder(viewGroup, viewType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
    int[] row = mFlatItemList.get(flatPosition);
    P parent = mParentList.get(row[0]);
    if (row[1] == -1) {
      PVH parentViewHolder = (PVH) holder;
      parentViewHolder.mExpandableAdapter = this;
      onBindParentViewHolder(parentViewHolder, row[0], parent);
    } else {
      C child = parent.getChildList().get(row[1]);
      CVH childViewHolder = (CVH) holder;
      childViewHolder.mChild = child;
      childViewHolder.mExpandableAdapter = this;
      onBindChildViewHolder(childViewHolder, row[0], row[1], child);
    }
  }

  /**
   * Returns the position of the parent of the row at flatPosition, or of that parent row itself.
   */
  @UiThread
  public int getNearestParentPosition(int flatPosition) {
    return mFlatItemList.get(flatPosition)[0];
  }

  /**
   * Returns the position of the row at flatPosition within its parent's children, -1 for a parent
   * row.
   */
  @UiThread
  public int getChildPosition(int flatPosition) {
    return mFlatItemList.get(flatPosition)[1];
  }

  /**
   * Expands the collapsed parent at flatPosition, or collapses the expanded one, and tells the
   * RecyclerView which child rows came or went.
   */
  @UiThread
  void toggleParent(int flatPosition) {
    int parentPosition = mFlatItemList.get(flatPosition)[0];
    int childCount = mParentList.get(parentPosition).getChildList().size();
    mExpanded[parentPosition] = !mExpanded[parentPosition];
    buildFlatItemList();
    if (mExpanded[parentPosition]) {
      notifyItemRangeInserted(flatPosition + 1, childCount);
    } else {
      notifyItemRangeRemoved(flatPosition + 1, childCount);
    }
  }

  private void buildFlatItemList() {
    mFlatItemList.clear();
    for (int i = 0; i < mParentList.size(); i++) {
      mFlatItemList.add(new int[]{i, -1});
      if (mExpanded[i]) {
        for (int j = 0; j < mParentList.get(i).getChildList().size(); j++) {
          mFlatItemList.add(new int[]{i, j});
        }
      }
    }
  }
}
