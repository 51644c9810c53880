package unnamed;

/**
 * A kind of selection in a timeline, such as time or marker selections.
 */
public interface TimelineSelection extends SelectionHost {

  /** The type all timeline selection types derive from. */
  SelectionType BASE_TYPE = new SelectionType("timeline_selection", null);
}
