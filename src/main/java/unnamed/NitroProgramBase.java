/*
 * Holds the state of a compiled program in mutable fields that are filled one by one through
 * setters, with no checks on the values. The only defaults are empty strings for icon, title and
 * description; every other field starts null, zero or false. Readiness depends only on the code
 * field and silence only on the two output port lists, so callers must set code and add ports
 * before asking either question. Each port goes into one of four lists, chosen by which add method
 * is called. The list getters return those same lists, so changes made through them show up in the
 * counts and in isSilent.
 */
package unnamed;

import com.drarovan.ramona.core.Gig;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a compiled nitro program as the cache stores it: the generated code, the names of
 * its entry points, the engine settings it was compiled for, its ports and its properties.
 */
public abstract class NitroProgramBase extends Gig {

    /**
     * Protected so subclasses can read hash, source and code directly; source can be set here but
     * not read back.
     */
    protected String hash;
    protected String source;
    protected String code;
    /**
     * Names of the entry points in the generated code; this class only stores them and offers no
     * getters.
     */
    private String monoSizeOfName;
    private String monoConstructorName;
    private String constructorName;
    private String destructorName;
    private String startName;
    private String stopName;
    private String sizeOfName;
    private String initValueOutportsName;
    private String processName;
    /**
     * Engine settings the program was compiled for; each is zero until set.
     */
    private int sampleRate;
    private int blockSize;
    private int fftOrder;
    private int channels;
    /**
     * Start empty rather than null, so readers get a string even when nothing was set.
     */
    private String icon = "";
    private String title = "";
    private String description = "";
    /**
     * Unlike icon, title and description, id and name start null.
     */
    private String id;
    private String name;
    private boolean polyphonic;
    private boolean parallel;
    private boolean assertions;
    private boolean strictlyMono;
    private int latency;
    private boolean pendingChanges;
    /**
     * Each list is created once and is final, so every getter call returns the same instance; the
     * port lists receive ParamSetting values through the add methods.
     */
    private final List inputAudioPorts = new ArrayList();
    private final List outputAudioPorts = new ArrayList();
    private final List inputValuePorts = new ArrayList();
    private final List outputValuePorts = new ArrayList();
    private final List properties = new ArrayList();

    /** Ends the set-up of a new program. */
    protected void finishConstruction() {
        // Delegates to the base class's creation step.
        finishCreation();
    }

    public String getHash() { return hash; }
    public void setHash(final String hash) { this.hash = hash; }
    public void setSource(final String source) { this.source = source; }
    public void setCode(final String code) { this.code = code; }
    public String getCode() { return code; }
    public void setMonoSizeOfName(final String name) { monoSizeOfName = name; }
    public void setMonoConstructorName(final String name) { monoConstructorName = name; }
    public void setConstructorName(final String name) { constructorName = name; }
    public void setDestructorName(final String name) { destructorName = name; }
    public void setStartName(final String name) { startName = name; }
    public void setStopName(final String name) { stopName = name; }
    public void setSizeOfName(final String name) { sizeOfName = name; }
    public void setInitValueOutportsName(final String name) { initValueOutportsName = name; }
    public void setProcessName(final String name) { processName = name; }

    public int getSampleRate() { return sampleRate; }
    public void setSampleRate(final int sampleRate) { this.sampleRate = sampleRate; }
    public int getBlockSize() { return blockSize; }
    public void setBlockSize(final int blockSize) { this.blockSize = blockSize; }
    public int getFftOrder() { return fftOrder; }
    public void setFftOrder(final int fftOrder) { this.fftOrder = fftOrder; }
    public int getChannels() { return channels; }
    public void setChannels(final int channels) { this.channels = channels; }

    public void setIcon(final String icon) { this.icon = icon; }
    public void setTitle(final String title) { this.title = title; }
    public void setDescription(final String description) { this.description = description; }
    public void setId(final String id) { this.id = id; }
    public void setName(final String name) { this.name = name; }
    public boolean isPolyphonic() { return polyphonic; }
    public void setPolyphonic(final boolean polyphonic) { this.polyphonic = polyphonic; }
    public void setParallel(final boolean parallel) { this.parallel = parallel; }
    public boolean hasAssertions() { return assertions; }
    public void setAssertions(final boolean assertions) { this.assertions = assertions; }
    public void setStrictlyMono(final boolean strictlyMono) { this.strictlyMono = strictlyMono; }

    /** Samples of delay the program adds; none unless set. */
    public int getLatency() { return latency; }
    public boolean hasPendingChanges() { return pendingChanges; }

    /** Ready once it holds generated code. */
    public boolean isReady() { return code != null && !code.isEmpty(); }

    /** A program without outputs produces nothing. */
    public boolean isSilent() { return outputAudioPorts.isEmpty() && outputValuePorts.isEmpty(); }

    /** Enabled ports are the inputs the engine feeds; the others are outputs. */
    public void addEnabledAudioPort(final ParamSetting port) { inputAudioPorts.add(port); }
    /**
     * Adding any output audio port makes isSilent return false.
     */
    public void addAudioPort(final ParamSetting port) { outputAudioPorts.add(port); }
    public void addEnabledValuePort(final ParamSetting port) { inputValuePorts.add(port); }
    /**
     * One output value port and no output audio ports is enough to make the program not silent.
     */
    public void addValuePort(final ParamSetting port) { outputValuePorts.add(port); }

    public List getInputAudioPorts() { return inputAudioPorts; }
    /**
     * Each count reads the size of the current list, so ports added through the returned list are
     * counted too.
     */
    public int getInputAudioPortCount() { return inputAudioPorts.size(); }
    public List getOutputAudioPorts() { return outputAudioPorts; }
    public int getOutputAudioPortCount() { return outputAudioPorts.size(); }
    public List getInputValuePorts() { return inputValuePorts; }
    public int getInputValuePortCount() { return inputValuePorts.size(); }
    public List getOutputValuePorts() { return outputValuePorts; }
    public int getOutputValuePortCount() { return outputValuePorts.size(); }

    /**
     * Properties take any object, unlike the ports.
     */
    public void addProperty(final Object property) { properties.add(property); }
    public List getProperties() { return properties; }
}
