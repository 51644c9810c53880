package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.master.device.ChainDevice;

/**
 * A pad of a drum machine: the chain its key plays, named after the key as editors name keys (C1
 * for key 36). It is its
 * own note service: its voice plays the pad's notes into the note player of the track the drum
 * machine lies on (the stand-in for the engine's voices, whose held keys a track shows).
 */
public class DrumPadChain implements NestedDeviceChain, NoteService, NoteVoice {

    private final ChainDevice machine;
    private final int key;
    private final ValueCell name;

    public DrumPadChain(final ChainDevice machine, final int key) {
        this.machine = machine;
        this.key = key;
        this.name = new ValueCell(NoteNames.getInstance().format(key, false));
    }

    @Override
    public ProjectDocument getDocument() {
        final Object project = machine.getProject();
        return project instanceof ProjectDocument ? (ProjectDocument) project : null;
    }

    @Override
    public String getName() {
        return String.valueOf(name.getValue());
    }

    @Override
    public Listenable getNameValue() {
        return name;
    }

    /** The drum machine. */
    @Override
    public TrackContainer getContainer() {
        return machine;
    }

    /** The pad holds no devices of its own: it plays its key into the drum machine's track. */
    @Override
    public Object getDeviceChain() {
        return null;
    }

    /** The chain the drum machine sits in. */
    @Override
    public ParamSet getParams() {
        final Object chain = machine.getDeviceChain();
        return chain instanceof ParamSet ? (ParamSet) chain : null;
    }

    /** Pads stand in the order of their keys. */
    @Override
    public int getOrder() {
        return key;
    }

    @Override
    public int getKey() {
        return key;
    }

    /** A pad has no mixer channel of its own here. */
    @Override
    public ChannelSession getSession() {
        return null;
    }

    /** The pad is its own note service; the other parts are those of the drum machine's track. */
    @Override
    public <T> T lookup(final Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : machine.findAncestor(type);
    }

    /** The pad stands on no pad item of a module grid. */
    @Override
    public PadItem getTrack() {
        return null;
    }

    @Override
    public NoteVoice getVoice() {
        return this;
    }

    /** Starts the key on the track's note player (on its first voice), at the velocity, scaled by the amount. */
    @Override
    public void noteOn(final float velocity, final int key, final float amount) {
        final Track2 track = machine.findAncestor(Track2.class);
        if (track != null) {
            track.getNoteSink().noteOn(0, key, velocity, amount, System.currentTimeMillis());
        }
    }

    @Override
    public void noteOff(final float velocity, final int key, final float amount) {
        final Track2 track = machine.findAncestor(Track2.class);
        if (track != null) {
            track.getNoteSink().release(0, key, amount);
        }
    }
}
