/*
 * Models one expandable parent row with a name and its list of PropertyDetails children, which
 * always starts collapsed.
 */
package mc.ambala.recyclerview;

import java.util.List;

public class Property implements Parent<PropertyDetails> {

  private String mName;
  private List<PropertyDetails> mPropertyDetailsList;

  public Property(String name, List<PropertyDetails> propertyDetailsList) {
    mName = name;
    mPropertyDetailsList = propertyDetailsList;
  }

  public String getName() {
    return mName;
  }

  @Override
  public List<PropertyDetails> getChildList() {
    return mPropertyDetailsList;
  }

  /**
   * Indexes the list the constructor stored, which is the caller's own list and not a copy; a
   * position outside it throws IndexOutOfBoundsException.
   */
  public PropertyDetails getPropertyDetails(int position) {
    return mPropertyDetailsList.get(position);
  }

  @Override
  public boolean isInitiallyExpanded() {
    return false;
  }

}
