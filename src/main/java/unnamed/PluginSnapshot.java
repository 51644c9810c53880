package unnamed;


import com.drarovan.flt.library.metadata.master.PluginDescriptor;
/**
 * The header values of a VST2 plug-in taken at one moment, describing the plug-in.
 */
public class PluginSnapshot implements PluginDescriptor {

    private final int effectId;
    private final int pluginId;
    private final int tracks;
    private final int flags;
    private final double tempo;
    private final int latency;
    private final String uid;
    private final int inputs;
    private final int outputs;

    protected PluginSnapshot(int effectId, int pluginId, int tracks, int flags, double tempo, int latency, String uid,
        int inputs, int outputs) {
        this.effectId = effectId;
        this.pluginId = pluginId;
        this.tracks = tracks;
        this.flags = flags;
        this.tempo = tempo;
        this.latency = latency;
        this.uid = uid;
        this.inputs = inputs;
        this.outputs = outputs;
    }

    public static PluginSnapshot create(int effectId, int pluginId, int tracks, int flags, double tempo, int latency,
        String uid, int inputs, int outputs) {
        return new PluginSnapshot(effectId, pluginId, tracks, flags, tempo, latency, uid, inputs, outputs);
    }

    public int getEffectId() {
        return effectId;
    }

    public int getPluginId() {
        return pluginId;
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

    public int getInputs() {
        return inputs;
    }

    public int getOutputs() {
        return outputs;
    }

    // The snapshot as the plug-in's descriptor: the header carries the plug-in's id and its unique
    // name; vendor, file and categories are not part of it.

    @Override
    public String getName() {
        return uid;
    }

    @Override
    public Object getKey() {
        return Integer.valueOf(pluginId);
    }

    @Override
    public Object getValue() {
        return this;
    }

    /** A snapshot is not read from a metadata file, so it has no descriptor of one. */
    @Override
    public com.drarovan.flt.library.metadata.master.MetadataDescriptor getDescriptor() {
        return null;
    }

    @Override
    public String getVendor() {
        return "";
    }

    @Override
    public boolean isPreferred() {
        return false;
    }

    @Override
    public com.drarovan.flt.device.DeviceRef getDeviceRef() {
        return new com.drarovan.flt.device.Vst2DeviceRef(pluginId, uid);
    }

    /** Taken from a running instance, not from a file. */
    @Override
    public com.drarovan.flt.document.file.LocalFileLocation getLocation() {
        return null;
    }

    @Override
    public java.util.List getCategories() {
        return java.util.Collections.emptyList();
    }
}
