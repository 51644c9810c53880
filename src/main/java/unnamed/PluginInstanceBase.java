package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.nio.ByteBuffer;

import com.drarovan.flt.library.metadata.master.PluginDescriptor;
/**
 * A plug-in loaded in the plug-in host, seen through the block of memory the host shares with the
 * application: the header of the plug-in (effect id, tracks, flags, tempo, latency, id) and the
 * plug-in's own state, read and written in order.
 */
public abstract class PluginInstanceBase {

    protected final LibraryLocationIndex locationIndex;
    protected final NativeMemoryBlock memoryBlock;
    protected final boolean isolated;
    protected int pluginId;
    private ByteBuffer state = ByteBuffer.allocate(0);
    private boolean open;
    private int effectId;
    private int tracks;
    private int flags;
    private double tempo;
    private int latency;
    private String uid = "";
    private Object kind;

    protected PluginInstanceBase(LibraryLocationIndex locationIndex, NativeMemoryBlock memoryBlock, boolean isolated) {
        this.locationIndex = locationIndex;
        this.memoryBlock = memoryBlock;
        this.isolated = isolated;
    }

    public abstract PluginType getPluginType();

    public abstract int getChannelCount();

    public abstract int getBusCount();

    /** Reads the plug-in's own part of the state, after the header. */
    protected abstract void readState();

    /** Steps over the plug-in's own part of the state when it is written back. */
    protected abstract void writeState() throws StateException;

    public abstract FolderCopy openPreset(String presetName, int index);

    public abstract PluginDescriptor createDescriptor();

    protected abstract PluginBinding createBinding(ViewHost host, String name, String alternateName);

    /**
     * Reads the header and the plug-in's state from the shared state buffer.
     */
    public void open(ByteBuffer sharedState) {
        state = sharedState;
        pluginId = readInt();
        effectId = readInt();
        tracks = readInt();
        flags = readInt();
        tempo = state.getDouble();
        latency = readInt();
        readState();
        open = true;
    }

    public boolean isOpen() {
        return open;
    }

    protected int readInt() {
        return state.getInt();
    }

    protected boolean readBoolean() {
        return state.get() != 0;
    }

    protected void skipInt() {
        state.position(state.position() + Integer.BYTES);
    }

    protected void skipBoolean() {
        state.position(state.position() + 1);
    }

    public int getEffectId() {
        return effectId;
    }

    public int getTracks() {
        return tracks;
    }

    public int getFlags() {
        return flags;
    }

    public double getTempo() {
        return tempo;
    }

    public int getLatency() {
        return latency;
    }

    public String getUid() {
        return uid;
    }

    protected void setUid(String uid) {
        this.uid = uid;
    }

    public Object getKind() {
        return kind;
    }

    protected void setKind(Object kind) {
        this.kind = kind;
    }
}
