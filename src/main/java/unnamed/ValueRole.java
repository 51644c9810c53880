package unnamed;

/**
 * What a value widget is for: showing a value or editing it.
 */
public enum ValueRole {
  DISPLAY,
  EDIT
}
