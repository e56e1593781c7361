package mc.ambala.recyclerview;

import java.util.List;

public class Property implements Parent<PropertyDetails> {

  private String mName;
  private List<PropertyDetails> mIngredients;

  public Property(String name, List<PropertyDetails> ingredients) {
    mName = name;
    mIngredients = ingredients;
  }

  public String getName() {
    return mName;
  }

  @Override
  public List<PropertyDetails> getChildList() {
    return mIngredients;
  }

  /**
   * Throws IndexOutOfBoundsException when position is outside the list.
   */
  public PropertyDetails getIngredient(int position) {
    return mIngredients.get(position);
  }

  @Override
  public boolean isInitiallyExpanded() {
    // Always false, so every property starts collapsed.
    return false;
  }

}
