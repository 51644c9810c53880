package unnamed;

/**
 * A widget shown inside a control's hole; the control updates the widget's presenter when it
 * appears.
 */
public interface ChildWidget extends ClipLauncherSlot {
}
