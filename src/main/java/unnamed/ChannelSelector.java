/*
 * Keeps a bus, a channel count and a first channel, plus an enabled setting that starts true and
 * is bound to the component's enabled state.
 */
package unnamed;

/**
 * Picks which channels of a bus are used: a first channel and how many follow it.
 */
public class ChannelSelector extends Component {
    private final BooleanSetting2 enabled = new BooleanSetting2(true);
    private Object bus;
    private int count;
    private int first;
    private boolean fillWidth;

    public static ChannelSelector create(Object bus, int count) {
        final ChannelSelector selector = new ChannelSelector();
        selector.bus = bus;
        selector.count = count;
        return selector;
    }

    protected ChannelSelector() {
        // The listener is added in the constructor, so each later change of the setting reaches
        // setEnabled for the component's whole life.
        enabled.addListener(event -> setEnabled(enabled.getBoolValue()));
    }

    public Object getBus() {
        return bus;
    }

    public int getCount() {
        return count;
    }

    public int getFirst() {
        return first;
    }

    /**
     * The value is not checked against count and stays 0 until it is set.
     */
    public void setFirst(int first) {
        this.first = first;
    }

    public void setFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
    }

    public BooleanSetting2 enabledProperty() {
        return enabled;
    }
}
