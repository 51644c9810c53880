package unnamed;

/**
 * A panel with an on or off value that a click flips.
 */
public abstract class TogglePanel extends Component {
  /** The panel's value, a Boolean. */
  final ObjectValueProperty value = new ObjectValueProperty(null);

  protected TogglePanel() {
    value.setValue(Boolean.FALSE);
  }

  public boolean isOn() {
    return Boolean.TRUE.equals(value.getValue());
  }
}
