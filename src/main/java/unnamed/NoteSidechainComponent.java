/*
 * A sidechain routing whose only source type is track notes. create is the path to a ready
 * instance: initialize runs ensureReady and then setupChannels, configure follows, and with
 * assertions on the resulting state is checked.
 */
package unnamed;

import java.util.EnumSet;

public class NoteSidechainComponent extends SidechainRouting {
    static final boolean ASSERT = NoteSidechainComponent.class.desiredAssertionStatus();

    public static NoteSidechainComponent create() {
        final NoteSidechainComponent noteSidechainComponent = new NoteSidechainComponent();
        noteSidechainComponent.initialize();
        noteSidechainComponent.configure();
        if (NoteSidechainComponent.ASSERT && !Asserts.check(noteSidechainComponent.getState())) {
            throw new AssertionError();
        }
        return noteSidechainComponent;
    }
    
    protected NoteSidechainComponent() {
    }
    
    protected final void initialize() {
        super.ensureReady();
        this.setupChannels();
    }
    
    @Override
    protected void setupDefaults() {
        // Defaults give the component the Passthru label, an enabled port 0 and the standard
        // default name.
        this.setLabel(Labels.of("Passthru"));
        this.getPort(0).setEnabled(true);
        this.setDefaultLabel(Labels.defaultName());
    }
    
    @Override
    public EnumSet getSourceTypes() {
        return EnumSet.of(SidechainSourceType.TRACK_NOTE_SOURCES);
    }
}
