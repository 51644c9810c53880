package unnamed;

import java.util.EnumSet;

/**
 * The audio sidechain input of a device, such as a compressor's key input.
 */
public class AudioSidechainComponent extends SidechainRouting {

    static final boolean ASSERT = AudioSidechainComponent.class.desiredAssertionStatus();

    /**
     * A new component, initialized and configured, its channels ready.
     */
    public static AudioSidechainComponent create() {
        final AudioSidechainComponent component = new AudioSidechainComponent();
        component.initialize();
        component.configure();
        if (ASSERT && !Asserts.check(component.getState())) {
            throw new AssertionError();
        }
        return component;
    }

    protected AudioSidechainComponent() {
    }

    @Override
    protected final void initialize() {
        super.ensureReady();
        this.setupChannels();
    }

    @Override
    protected void setupDefaults() {
        // Both channels of a stereo key input are on.
        getPort(0).setEnabled(true);
        getPort(1).setEnabled(true);
    }

    @Override
    public EnumSet getSourceTypes() {
        return EnumSet.of(SidechainSourceType.TRACK_AUDIO_SOURCES);
    }
}
