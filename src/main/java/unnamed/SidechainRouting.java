package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A device component that takes a sidechain input from another device or track: its input
 * channels, its label, the kinds of source it offers and the source chosen.
 */
public abstract class SidechainRouting extends ComponentBase {

    /**
     * One input channel of the sidechain, which can be switched on and off.
     */
    public static final class Channel {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The number of input channels: left and right. */
    private static final int CHANNEL_COUNT = 2;

    private final List<Channel> channels = new ArrayList<>();
    private Object label;
    private Object defaultLabel;
    private Group source;
    private boolean ready;

    /** The kinds of source this routing offers. */
    public abstract EnumSet getSourceTypes();

    /** Sets the label and the first enabled channels of a new component. */
    protected void setupDefaults() {
    }

    /**
     * Makes the component ready to be configured: from here on it has a context and a helper.
     */
    protected void ensureReady() {
        if (!ready) {
            ready = true;
        }
    }

    /** Creates the input channels, all switched off. */
    protected void setupChannels() {
        channels.clear();
        for (int i = 0; i < CHANNEL_COUNT; ++i) {
            channels.add(new Channel());
        }
    }

    /** Applies the defaults of a new component. */
    protected void configure() {
        setupDefaults();
    }

    /**
     * True once the component is ready and its channels exist.
     */
    public boolean getState() {
        return ready && !channels.isEmpty();
    }

    public Channel getPort(int index) {
        return channels.get(index);
    }

    public Object getLabel() {
        return label != null ? label : defaultLabel;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public void setDefaultLabel(Object defaultLabel) {
        this.defaultLabel = defaultLabel;
    }

    public Group getSource() {
        return source;
    }

    /**
     * Takes the sidechain from the given device; null disconnects it.
     */
    public void setSource(Group source) {
        this.source = source;
    }

    @Override
    public ComponentOwner getOwner() {
        return (ComponentOwner) findAncestor(ComponentOwner.class);
    }

    @Override
    protected ComponentHelper createHelper() {
        return (scope, component) -> {
        };
    }
}
