package com.drarovan.flt.prefs;

import unnamed.EngineState;

/**
 * State of the audio engine's device binding: whether the engine is enabled, whether a device
 * switch is running, and which device id it is bound to (0 closed, -1 open without a project,
 * positive ids are projects). It belongs to the thread that created it.
 */
public abstract class AudioEngineBase {
    protected boolean enabled;
    protected boolean running;
    protected int deviceId;
    private DeviceType deviceType;
    private String serviceKey;
    private String name;
    private EngineState state;
    private boolean initialized;
    private boolean active;
    private boolean transitioning;
    private boolean debugMode;
    private int sampleRate;
    private final Thread ownerThread = Thread.currentThread();

    protected AudioEngineBase() {
    }

    protected void configureDevice(final DeviceType deviceType, final String serviceKey, final String name) {
        this.deviceType = deviceType;
        this.serviceKey = serviceKey;
        this.name = name;
        this.state = createState();
    }

    protected void afterCreate() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    protected abstract EngineState createState();

    /** The preferences the controller was set up with. */
    public DeviceType getHost() {
        return deviceType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        if (enabled != this.enabled) {
            this.enabled = enabled;
            setEngineActive(enabled);
        }
    }

    protected void setEngineActive(final boolean active) {
        this.active = active;
    }

    /** Hook told of each change of the running flag before it is stored. */
    public void applyRunning(final boolean running) {
    }

    public void setRunning(final boolean running) {
        applyRunning(running);
        this.running = running;
    }

    protected void setDeviceId(final int deviceId) {
        this.deviceId = deviceId;
    }

    /** Binds the engine to another device id; isTransitioning is true while it does. */
    protected void switchDevice(final int deviceId) {
        transitioning = true;
        try {
            setDeviceId(deviceId);
        } finally {
            transitioning = false;
        }
    }

    public boolean isTransitioning() {
        return transitioning;
    }

    public boolean isOwnerThread() {
        return Thread.currentThread() == ownerThread;
    }

    /** Binds the engine again to the device it is bound to. */
    protected void refreshEngine() {
        switchDevice(deviceId);
    }

    /** Applies the audio settings again: the engine is bound anew with them. */
    protected void reloadAudioSettings() {
        refreshEngine();
    }

    protected void applySampleRate(final int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setDebugMode(final boolean debugMode) {
        this.debugMode = debugMode;
    }

}
