package unnamed;

/**
 * How a device chain container is shown: its scroll position, which of its items is selected,
 * which device chain is visible, and the preset its device was loaded from. Containers shown the
 * default way share one instance.
 */
public class DisplaySettings extends com.drarovan.ramona.core.Group implements com.drarovan.ramona.core.Context2 {

    private static final DisplaySettings SHARED = new DisplaySettings();

    int scrollPosition;
    private int displayState;
    private final ChangeSupport scrollPositionListeners = new ChangeSupport();
    private final ChangeSupport visibleDeviceChainListeners = new ChangeSupport();
    private final SelectionValue selection = new SelectionValue();
    private final ChangeSupport presetInfoListeners = new ChangeSupport();
    private PresetInfo presetInfo;

    public static DisplaySettings getShared() {
        return SHARED;
    }

    public int getDisplayState() {
        return displayState;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(final int position) {
        changeScrollPosition(position);
    }

    /** Sets the position and tells the scroll position listeners when it changed. */
    public void changeScrollPosition(final int position) {
        if (position != scrollPosition) {
            final int oldPosition = scrollPosition;
            scrollPosition = position;
            scrollPositionListeners.fireValueChanged(this, Integer.valueOf(position), Integer.valueOf(oldPosition));
        }
    }

    public void addScrollPositionListener(final EventListener listener) {
        scrollPositionListeners.addListener(listener);
    }

    public void removeScrollPositionListener(final EventListener listener) {
        scrollPositionListeners.removeListener(listener);
    }

    public void addVisibleDeviceChainChangedListener(final EventListener listener) {
        visibleDeviceChainListeners.addListener(listener);
    }

    public void removeVisibleDeviceChainChangedListener(final EventListener listener) {
        visibleDeviceChainListeners.removeListener(listener);
    }

    public void fireVisibleDeviceChainChanged(final Object event) {
        visibleDeviceChainListeners.fireValueChanged(this, event, null);
    }

    /** The selected item of the container, as a value. */
    public MeterSource getSelectionValue() {
        return selection;
    }

    public void select(final Object item) {
        selection.setValue(item);
    }

    public PresetInfo getPresetInfo() {
        return presetInfo;
    }

    /** Listeners are told with a pair of the new and the old preset information. */
    public void setPresetInfo(final PresetInfo info) {
        final PresetInfo oldInfo = presetInfo;
        presetInfo = info;
        presetInfoListeners.fireValueChanged(this, info, oldInfo);
    }

    /** Listeners of the preset information; T names what the events carry. */
    public <T> void addListener(final EventListener listener) {
        presetInfoListeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        presetInfoListeners.removeListener(listener);
    }

    /** The selected item, told to listeners as a pair of the new and the old item. */
    private static final class SelectionValue extends AbstractSetting implements MeterSource {
        private Object item;

        @Override
        public Object getValue() {
            return item;
        }

        @Override
        public void setValue(final Object newItem) {
            if (newItem != item) {
                final Object oldItem = item;
                item = newItem;
                fireValueChanged(this, newItem, oldItem);
            }
        }
    }
}
