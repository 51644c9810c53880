/*
 * Drives the audio engine's device state through one device id: 0 means closed, -1 means opened
 * with no project, and any other value is the id of a connected project. closeDevice starts a
 * transition by raising pendingChange; while it is raised, openDevice and connectToProject only
 * record their target in pendingDeviceId. onEngineStarted then applies that target, and
 * onEngineFailed drops back to closed. configure stores an audio config, marks the engine running
 * and starts a worker, and applyDefaultConfig recomputes the config from the session region only
 * while the engine is not running. activate, deactivate and the config setters assert they run on
 * the owner thread.
 */
package com.drarovan.flt.prefs;

import com.drarovan.flt.app.StudioApplication;

import unnamed.AbstractDocumentView;
import unnamed.Assertions3;
import unnamed.AudioConfig;
import unnamed.Completion;
import unnamed.DeviceWarningDialog;
import unnamed.EngineState;
import unnamed.Project;
import unnamed.ProjectRef;

public class AudioEngineController
        extends AudioEngineBase
{
    /**
     * Builds, initializes and registers the controller: activeInstance is set even with assertions
     * off, but with them on a second call fails the null check.
     */
    public static AudioEngineController create(final DeviceType deviceType, final String serviceKey, final String name)
    {
        final AudioEngineController result = new AudioEngineController();
        result.initialize(deviceType, serviceKey, name);
        result.afterCreate();
        assert Assertions3.check(result.isInitialized());
        assert Assertions3.check(activeInstance == null);
        activeInstance = result;
        return result;
    }

    protected AudioEngineController()
    {
        pendingChange = false;
        audioConfig = AudioConfig.defaults();
    }

    protected final void initialize(final DeviceType deviceType, final String serviceKey, final String name)
    {
        configureDevice(deviceType, serviceKey, name);
        applyDefaultConfig();
    }

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    protected void setEngineActive(final boolean active)
    {
        super.setEngineActive(active);
        // After the base change, an enabled engine with no project bound (id 0 or -1) clears the
        // task of the active project's document view, skipping the step when the project or its
        // view is null.
        if (enabled && (deviceId == 0 || deviceId == -1))
        {
            final unnamed.ChainSlots project = StudioApplication.getInstance().getActiveProject();
            if (project != null)
            {
                final AbstractDocumentView docService = project.getDocumentView();
                if (docService != null)
                {
                    docService.getTaskHolder().clearTask((Completion) null);
                }
            }
        }
        // Separately from the id check, an enabled engine whose device is not ready gets a warning
        // dialog.
        if (enabled && !isDeviceReady())
        {
            final DeviceWarningDialog dialog = new DeviceWarningDialog(true);
            dialog.show();
        }
    }

    public boolean isDeviceActive()
    {
        return deviceId != 0 && deviceId != -1;
    }

    public void clearActiveDevice()
    {
        final AbstractDocumentView docService = StudioApplication.getInstance().findConnectedSession();
        if (docService != null)
        {
            docService.getTaskHolder().setTask((Completion) null);
        }
    }

    public boolean isDeviceReady()
    {
        // Ready only when the session has an event core, the core has a region and the region has
        // content; a missing core or region counts as not ready.
        final ClipEventCore eventCore = getHost().getSession().getEventCore();
        if (eventCore == null)
        {
            return false;
        }
        final ClipRegion region = eventCore.getRegion();
        if (region == null)
        {
            return false;
        }
        if (region.hasContent())
        {
            return true;
        }
        return false;
    }

    /** Whether the audio device is set up for the engine (the application's name for isDeviceReady). */
    public boolean isAudioDeviceConfigured()
    {
        return isDeviceReady();
    }

    /** Unbinds the engine from its device after an audio error (closeDevice). */
    public void disconnect()
    {
        closeDevice();
    }

    public void refresh()
    {
        refreshEngine();
    }

    public void reloadSettings()
    {
        reloadAudioSettings();
    }

    @Override
    protected EngineState createState()
    {
        return EngineState.none();
    }

    @Override
    protected void setDeviceId(final int deviceId)
    {
        // Does nothing when the id is unchanged. Before a project id (any value above 0) is
        // replaced, the old id is passed to setMode, so going from project 7 to -1 calls
        // setMode(7) first; 0 and -1 are never passed.
        if (deviceId != this.deviceId)
        {
            if (Assertions3.log.isDebugEnabled())
            {
                Assertions3.log.debug((Object) ("Setting active document service id to " + deviceId + " from " + this.deviceId));
            }
            if (this.deviceId > 0)
            {
                StudioApplication.getInstance().setMode(this.deviceId);
            }
            super.setDeviceId(deviceId);
        }
    }

    @Override
    public void applyRunning(final boolean running)
    {
        // Acts only when the requested state differs from the running field, and this method does
        // not write that field. Starting opens the device only from closed (0); stopping closes it
        // only from -1, so a device bound to a project is left as is.
        if (running != this.running)
        {
            if (running)
            {
                if (deviceId == 0)
                {
                    openDevice();
                }
            }
            else if (deviceId == -1)
            {
                closeDevice();
            }
        }
    }

    public void closeDevice()
    {
        // Already closed means no-op. Otherwise any queued target is dropped and pendingChange is
        // raised before switching to 0, so opens and connects that arrive before onEngineStarted
        // are queued instead of switched.
        if (deviceId != 0)
        {
            Assertions3.log.info("Closing audio IO device ...");
            pendingDeviceId = 0;
            pendingChange = true;
            switchDevice(0);
        }
    }

    public void openDevice()
    {
        Assertions3.log.info("Opening audio IO device ...");
        // During a transition the open is only queued, replacing any earlier queued target;
        // onEngineStarted applies it.
        if (pendingChange)
        {
            pendingDeviceId = -1;
            return;
        }
        switchDevice(-1);
    }

    public void connectToProject(final ProjectRef doc)
    {
        // Project ids must not collide with the reserved values 0 (closed) and -1 (open, no
        // project).
        assert Assertions3.check(doc != null);
        final int docId = doc.getId();
        assert Assertions3.check(docId != -1);
        assert Assertions3.check(docId != 0);
        // Queued like openDevice: the last request before onEngineStarted wins.
        if (pendingChange)
        {
            pendingDeviceId = docId;
            return;
        }
        Assertions3.log.info("Connecting audio engine to project " + doc.getName());
        switchDevice(docId);
    }

    public void configure(final int sampleRate, final int bufferSize)
    {
        // Once running is true, applyDefaultConfig leaves this config alone until onEngineStarted,
        // onEngineFailed or deactivate clears the flag.
        setAudioConfig(new AudioConfig(sampleRate, bufferSize));
        setRunning(true);
        final DeviceStarter worker = new DeviceStarter();
        worker.start();
    }

    public void onEngineStarted()
    {
        // Running is cleared first so that applyDefaultConfig replaces the config with the one
        // computed from the session. Then the transition ends, and a queued target, if any, is
        // switched to and reset to 0.
        setRunning(false);
        applyDefaultConfig();
        pendingChange = false;
        if (pendingDeviceId != 0)
        {
            switchDevice(pendingDeviceId);
            pendingDeviceId = 0;
        }
    }

    public void onEngineFailed(final String errorText)
    {
        // Leaves the engine stopped and the device closed: the error goes to the log, a dialog and
        // the status text, then the id returns to 0 and the transition flag is cleared.
        Assertions3.log.error("Engine failed to open audio device: " + errorText);
        setRunning(false);
        final DeviceError result = new DeviceError(errorText);
        result.show();
        StudioApplication.getInstance().setStatusText(errorText);
        switchDevice(0);
        pendingChange = false;
    }

    /**
     * The engine is a separate program (its stand-in here): a simulated crash is handled as the
     * engine failing, so the device goes back to closed as after a real failure.
     */
    public void simulateCrash()
    {
        onEngineFailed("Simulated audio engine crash");
    }

    /** The engine always runs as its own program; none is built into the application. */
    public boolean hasEmbeddedEngine()
    {
        return false;
    }

    /** The audio backend (driver system) the engine opens devices with, by its identifier. */
    public void setBackend(final String backendId)
    {
        this.backendId = backendId;
    }

    public String getBackend()
    {
        return backendId;
    }

    private String backendId;

    public void activate()
    {
        // Must run on the owner thread and not mid-transition; any transition flag is dropped
        // before enabling.
        assert Assertions3.check(isOwnerThread());
        assert Assertions3.check(!isTransitioning());
        pendingChange = false;
        setEnabled(true);
    }

    public void deactivate()
    {
        // Running is cleared before applyDefaultConfig so the config is recomputed instead of
        // skipped.
        assert Assertions3.check(isOwnerThread());
        setEnabled(false);
        setRunning(false);
        pendingChange = false;
        applyDefaultConfig();
    }

    public AudioConfig getAudioConfig()
    {
        // The read takes the instance lock that setAudioConfig holds while writing, so other
        // threads see the latest stored object.
        synchronized (this)
        {
            return audioConfig;
        }
    }

    public void setAudioConfig(final AudioConfig audioConfig)
    {
        assert Assertions3.check(isOwnerThread());
        assert Assertions3.check(audioConfig != null);
        synchronized (this)
        {
            this.audioConfig = audioConfig;
        }
        // The sample rate is applied after the lock is released, from the argument instead of the
        // field.
        applySampleRate(audioConfig.getSampleRate());
    }

    public void applyDefaultConfig()
    {
        assert Assertions3.check(isOwnerThread());
        // While running, the config chosen by configure is kept.
        if (running)
        {
            return;
        }
        setAudioConfig(computeAudioConfig());
    }

    private AudioConfig computeAudioConfig()
    {
        final ClipRegion region = getHost().getSession().getRegion();
        if (region != null)
        {
            // The region's rate is rounded to the nearest integer, so 44100.4 becomes 44100; a
            // zero rate or buffer size, or no region, falls back to AudioConfig.defaults().
            final int sampleRate = (int) Math.round(region.getSampleRate());
            final int bufferSize = region.getBufferSize();
            if (sampleRate != 0 && bufferSize != 0)
            {
                return new AudioConfig(sampleRate, bufferSize);
            }
        }
        return AudioConfig.defaults();
    }

    /**
     * Raised by closeDevice and cleared by onEngineStarted, onEngineFailed, activate or
     * deactivate; while raised, open and connect requests are queued.
     */
    private boolean pendingChange;
    /**
     * The queued device id; 0 means nothing is queued.
     */
    private int pendingDeviceId;
    private AudioConfig audioConfig;
    /**
     * The controller registered by create; the assertion in create allows only one.
     */
    private static AudioEngineController activeInstance;

    static
    {
        activeInstance = null;
    }

    /** The audio engine of the running application. */
    public unnamed.AudioEngine getEngine()
    {
        return com.drarovan.flt.app.FloatMainApplication.getInstance5().getAudioEngine();
    }

    private EngineOptions engineOptions = new EngineOptions();

    /** The options the engine runs projects with, as the general settings hold them. */
    public void setEngineOptions(final EngineOptions engineOptions)
    {
        assert Assertions3.check(engineOptions != null);
        this.engineOptions = engineOptions;
    }

    public EngineOptions getEngineOptions()
    {
        return engineOptions;
    }

    /**
     * What the engine program is started with: the port of the application's server that the
     * engine connects back to.
     */
    public int getArgument()
    {
        return com.drarovan.flt.app.FloatMainApplication.getInstance5().getServerPort();
    }
}
