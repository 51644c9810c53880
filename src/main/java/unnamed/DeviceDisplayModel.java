package unnamed;

/**
 * The display state of a device in its panel: expanded or collapsed, and whether its remote
 * controls and modulators are shown (it is expanded and shows its remote controls at first). Each is
 * an observable boolean the panel binds to.
 */
public class DeviceDisplayModel implements DeviceDisplayState {

    private final BooleanProperty expanded = new BooleanProperty(true);
    private final BooleanProperty remoteControlsVisible = new BooleanProperty(true);
    private final BooleanProperty modulatorsVisible = new BooleanProperty(false);

    @Override
    public boolean isExpanded() {
        return expanded.getBoolValue();
    }

    @Override
    public void setExpanded(final boolean expanded) {
        this.expanded.setValue(Boolean.valueOf(expanded));
    }

    public Listenable getExpandedValue() {
        return expanded;
    }

    @Override
    public Listenable getRemoteControlsVisibility() {
        return remoteControlsVisible;
    }

    @Override
    public Listenable getModulatorsVisibility() {
        return modulatorsVisible;
    }
}
