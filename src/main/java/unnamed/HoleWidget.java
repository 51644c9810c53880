package unnamed;

/**
 * The widget that fills a control's hole and takes every click on the control.
 */
public class HoleWidget extends Component {
  private boolean detached;

  /** Takes the widget off its control; it receives no more clicks. */
  public void detach() {
    detached = true;
    setParent(null);
  }

  public boolean isDetached() {
    return detached;
  }
}
