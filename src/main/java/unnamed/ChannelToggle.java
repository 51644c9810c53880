package unnamed;

import com.drarovan.flt.prefs.DirectChannelSettings;

/**
 * A button that switches one channel of a device with direct channels on or off.
 */
public class ChannelToggle extends Component {
    protected ChannelToggle(final DirectChannelSettings settings, final int channel, final boolean input) {
        this.settings = settings;
        this.channel = channel;
        this.input = input;
    }

    public static ChannelToggle create(final DirectChannelSettings settings, final byte channel, final boolean input) {
        return new ChannelToggle(settings, channel & 0xff, input);
    }

    public int getChannel() {
        return channel;
    }

    public boolean isSelected() {
        return settings.isChannelEnabled(channel, input);
    }

    /** Switches the channel, when the toggle is enabled. */
    public void toggle() {
        if (enabled.getBoolValue()) {
            settings.setChannelEnabled(channel, input, !isSelected());
            repaint();
        }
    }

    /** Whether the toggle can be used, as a value that can be bound. */
    public BooleanSetting2 enabledProperty() {
        return enabled;
    }

    private final DirectChannelSettings settings;
    private final int channel;
    private final boolean input;
    private final BooleanSetting2 enabled = new BooleanSetting2(true);
}
