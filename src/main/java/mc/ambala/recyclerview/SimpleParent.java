package mc.ambala.recyclerview;

import java.util.List;

/**
 * A simple implementation of Parent that will hold generic list of children
 *
 * @param <C> The child object that the parent will contain
 */
public class SimpleParent<C> implements Parent<C> {
  private List<C> mChildList;

  /**
   * Protected, so only subclasses or classes in this package can construct one.
   */
  protected SimpleParent(List<C> childList) {
    mChildList = childList;
  }

    @Override
    public List<C> getChildList() {
        return mChildList;
    }

  /**
   * Stores the given reference as is, without a copy.
   */
  public void setChildList(List<C> mChildList) {
    this.mChildList = mChildList;
  }

  @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
