/*
 * A mixer device fixed to the name Post-Fader, whose label appends " (POST)" to its display name.
 * Its editor, drop handler and hit target all resolve to the track's post-fader chain, and its
 * preset loader and browser both come from a handler built from the device itself; the PresetRef
 * and PresetSpec arguments are ignored.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
public class PostFaderDevice extends MixerDeviceBase {

    /**
     * Runs initPostFader, then finishCreate, then the validity check, in that order.
     */
    public static PostFaderDevice create() {
        PostFaderDevice result = new PostFaderDevice();
        result.initPostFader();
        result.finishCreate();
        assert Asserts.check(result.isValid());
        return result;
    }

    protected PostFaderDevice() {
    }

    protected final void initPostFader() {
        super.initMixerDevice("Post-Fader");
        initDefaults();
    }

    @Override
    public LabelValue getLabel() {
        // A new composite property is built on each call.
        return new CompositeStringProperty(getDeviceIdentity().getDisplayName(), " (POST)");
    }

    public PresetHandler createPresetHandler(final PresetRef ref) {
        return PresetHandler.of(this);
    }

    public PostFaderDevice createDeviceEditor(final Track2 track, final PresetSpec spec) {
        return track.getPostFaderChain();
    }

    @Override
    public DeviceDescriptor getDescriptor() {
        return DeviceDescriptor.of(this, PostFaderDevice.class);
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        assert Asserts.check(name.equals("Post-Fader"));
    }

    @Override
    public DropHandler createDropHandler(final Track2 track, final PresetSpec spec) {
        return createDeviceEditor(track, spec);
    }

    @Override
    public PresetLoader getPresetLoader(final PresetRef ref) {
        return createPresetHandler(ref);
    }

    @Override
    public DeviceHitTarget createHitTarget(final Track2 track, final PresetSpec spec) {
        return createDeviceEditor(track, spec);
    }

    @Override
    public PresetBrowser getPresetBrowser(final PresetRef ref) {
        return createPresetHandler(ref);
    }

    @Override
    public DeviceEditorTarget createEditor(final Track2 track, final PresetSpec spec) {
        return createDeviceEditor(track, spec);
    }
}
