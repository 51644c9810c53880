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

  /** The name shown for the label type, such as "Short Name". */
  public String getDisplayName()
  {
    final StringBuilder text = new StringBuilder();
    for (final String word : name().split("_")) {
      if (text.length() > 0) {
        text.append(' ');
      }
      text.append(word.charAt(0)).append(word.substring(1).toLowerCase());
    }
    return text.toString();
  }

  /** Whether the label is edited on one line; descriptive labels take several. */
  public boolean isSingleLine()
  {
    return !descriptive;
  }
}
