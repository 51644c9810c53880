package unnamed;

/**
 * Controls the mute and solo indicators of a track: it refreshes them and starts their pointer
 * interaction.
 */
public interface IndicatorController {
  void refresh();

  /** The interaction for a press on the indicator of the widget, in the given timeline, or null. */
  AbstractDragInteraction createInteraction(Component widget, int timeline);
}
