package unnamed;

/**
 * The details of a device that its modulation section shows: where its voices come from, its
 * polyphony, and which of its tabs is selected.
 */
public interface DeviceDetails {
    DeviceSource getSource();

    /** The polyphony settings, or null when the device has none. */
    PolyphonySettings getPolyphony();

    TabState getTabState();

    /** Which tab of the details is selected. */
    interface TabState {
        Listenable getSelectedTab();
    }
}
