package unnamed;

public enum ParameterLabelType
{

  NAME("name", false),
  SHORT_NAME("short", false),
  DESCRIPTION("desc", true);

  private final String label;
  private final boolean descriptive;

  /**
   * Compares against the label, such as "short", not the constant name; returns null for unknown
   * or null input.
   */
  public static ParameterLabelType fromName(String name) {
    for(ParameterLabelType type : values()){
      if(type.getLabel().equals(name)){
        return type;
      }
    }
    return null;
  }

  ParameterLabelType(String label, boolean descriptive)
  {
    this.label = label;
    this.descriptive = descriptive;
  }

  @Override
  public String toString()
  {
    // Returns the label, not the constant name, so toString and fromName round-trip.
    return label;
  }

  public String getLabel()
  {
    return label;
  }

  public boolean isDescriptive()
  {
    return descriptive;
  }

}
