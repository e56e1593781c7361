package mc.ambala.recyclerview;

import java.util.List;

/**
 * An interface for a parent object that holds a list of children
 *
 *
 * @param <C> The child object that the parent will contain
 */
public interface Parent<C> {
  /**
   * Gets the list of children that belong to this parent
   *
   * @return The list of children that belong to this parent
   */
  public List<C> getChildList();

  /**
   * Returns whether this parent is initially expanded or not
   *
   * @return true if this parent is initially expanded, false otherwise
   */
  public boolean isInitiallyExpanded();
}
