package unnamed;

/**
 * How a device is displayed: expanded or collapsed, and whether its remote controls and
 * modulators are shown.
 */
public interface DeviceDisplayState {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    Listenable getRemoteControlsVisibility();

    Listenable getModulatorsVisibility();
}
