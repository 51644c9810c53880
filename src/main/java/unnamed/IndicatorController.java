package unnamed;

/**
 * Controls the mute and solo indicators of a track: it refreshes them and starts their pointer
 * interaction.
 */
public abstract class IndicatorController extends Component {
  public void refresh() {
    repaint();
  }

  /** The interaction for a press on the indicator of the widget, in the given timeline, or null. */
  public abstract AbstractDragInteraction createInteraction(Component widget, int timeline);
}
