package unnamed;

/** How a widget handles the change events of the value it edits. */
public enum EventHandlers
{
  /** The widget's own handling: a change is written to the value at once. */
  DEFAULT
}
