package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the note voice devices: the per-note parameters every voice has (key, velocity,
 * amplitude, pan, timbre and pressure), its note sources and the parameters its subclass shows.
 */
public abstract class VoiceDeviceBase extends com.drarovan.ramona.core.Group {
    protected LevelParameter keyParam;
    protected LevelParameter velocityParam;
    protected LevelParameter amplitudeParam;
    protected LevelParameter panParam;
    protected LevelParameter timbreParam;
    protected LevelParameter pressureParam;

    private final List sources = new ArrayList();
    private final List parameters = new ArrayList();
    private String displayName;
    private boolean mono;
    private boolean initialized;

    protected VoiceDeviceBase() {
    }

    /** Makes the per-note parameters. */
    protected void initVoices() {
        keyParam = LevelParameter.create(0, 127, 60, CurveType.LINEAR, NumericUnit.SEMITONES);
        velocityParam = LevelParameter.create(0, 1, 1, CurveType.LINEAR, NumericUnit.PERCENT);
        amplitudeParam = LevelParameter.create(0, 1, 1, CurveType.LINEAR, NumericUnit.PERCENT);
        panParam = LevelParameter.create(-1, 1, 0, CurveType.LINEAR, NumericUnit.PERCENT);
        timbreParam = LevelParameter.create(0, 1, 0, CurveType.LINEAR, NumericUnit.PERCENT);
        pressureParam = LevelParameter.create(0, 1, 0, CurveType.LINEAR, NumericUnit.PERCENT);
    }

    /** Makes the device play one voice at a time. */
    protected void initMono() {
        mono = true;
    }

    public boolean isMono() {
        return mono;
    }

    /** Adds the sources and parameters once the device is made. */
    public void afterCreate() {
        sources.clear();
        parameters.clear();
        createParameters();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    protected abstract void createParameters();

    protected void addSource(final Object source) {
        sources.add(source);
    }

    protected void addParameter(final Object parameter) {
        parameters.add(parameter);
    }

    public List getSources() {
        return Collections.unmodifiableList(sources);
    }

    public List getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    public String getDisplayName() {
        return displayName;
    }

    protected void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }
}
