package unnamed;

/**
 * A kind of selection in a timeline, such as time or marker selections.
 */
public interface TimelineSelection {

  /** The type id all timeline selection types derive from. */
  String BASE_TYPE = "timeline_selection";
}
