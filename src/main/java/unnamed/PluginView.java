/*
 * An immutable view of a plug-in: the host that shows it, its name, a kind object and the plug-in
 * header values (effect id, flags, tempo, latency, uid, input and output counts). All are fixed at
 * construction, through create or a subclass of the protected constructor.
 */
package unnamed;

/**
 * The view of a plug-in: the host it is shown in, its name, and the values of the plug-in's header
 * it shows.
 */
public class PluginView implements PluginBinding {

    private final ViewHost host;
    private final String name;
    /**
     * Typed as Object and stored as given, with no check.
     */
    private final Object kind;
    private final int effectId;
    private final int flags;
    private final double tempo;
    private final int latency;
    private final String uid;
    private final int inputs;
    private final int outputs;

    protected PluginView(ViewHost host, String name, Object kind, int effectId, int flags, double tempo, int latency,
        String uid, int inputs, int outputs) {
        this.host = host;
        this.name = name;
        this.kind = kind;
        this.effectId = effectId;
        this.flags = flags;
        this.tempo = tempo;
        this.latency = latency;
        this.uid = uid;
        this.inputs = inputs;
        this.outputs = outputs;
    }

    /**
     * Forwards every argument, in the same order, to the constructor.
     */
    public static PluginView create(ViewHost host, String name, Object kind, int effectId, int flags, double tempo,
        int latency, String uid, int inputs, int outputs) {
        return new PluginView(host, name, kind, effectId, flags, tempo, latency, uid, inputs, outputs);
    }

    public ViewHost getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public int getInputs() {
        return inputs;
    }

    public int getOutputs() {
        return outputs;
    }

    /**
     * Fixed at creation, so a changed latency needs a new view.
     */
    public int getLatency() {
        return latency;
    }
}
