package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.library.metadata.master.PluginDescriptor;
/**
 * A plug-in loaded in the plug-in host, seen through the block of memory the host shares with the
 * application: the header of the plug-in (effect id, tracks, flags, tempo, latency, id) and the
 * plug-in's own state, read and written in order. The host's side of the instance (its presets,
 * side chains, debugging commands) is a plain stand-in here: the host is a separate program.
 */
public abstract class PluginInstanceBase implements PluginInstance {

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

    //
    // The plug-in host's side of the instance. The host is a separate program (R4); this is its
    // plain stand-in: what the host would report (presets, side chains asked for) starts empty,
    // and what the application asks of it is kept here.
    //

    private final List<PresetFile> presets = new ArrayList<>();
    private final List<Program> programs = new ArrayList<>();
    private int missingChains;
    private boolean visible;

    /** Stand-in: the host takes no debugging commands; the command is logged. */
    @Override
    public void sendDebugCommand(String command) {
        Assertions3.LOG.info("Plug-in host debugging command (no host running): " + command);
    }

    @Override
    public int getMissingChainCount() {
        return missingChains;
    }

    /** Loaded once the host's state has been read (open), not loaded before. */
    @Override
    public PluginLoadState getLoadState() {
        return open ? PluginLoadState.LOADED : PluginLoadState.NOT_LOADED;
    }

    @Override
    public List<PresetFile> getPresets() {
        return presets;
    }

    /** Writes the plug-in's state, as the host shares it, to the file; the callback hears the outcome. */
    @Override
    public void savePresetTo(File file, PresetSaveCallback callback) {
        final ByteBuffer data = state.duplicate();
        data.rewind();
        final byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    /** The side chains the plug-in asked for are added: none is missing any more. */
    @Override
    public void addMissingChains() {
        missingChains = 0;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The plug-in's own preset (program) at the index, as the host lists them. */
    public Program getPreset(int index) {
        return programs.get(index);
    }

    /** The file the host keeps the plug-in's own preset at the index in. */
    public String getPresetPath(int index) {
        return programs.get(index).getPath();
    }

    /** One of the plug-in's own presets: its name and the file the host keeps it in. */
    public static final class Program {
        private final String presetName;
        private final String path;

        public Program(String presetName, String path) {
            this.presetName = presetName;
            this.path = path;
        }

        public String getPresetName() {
            return presetName;
        }

        public String getPath() {
            return path;
        }
    }
}
