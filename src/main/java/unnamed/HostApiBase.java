/*
 * Base of the controller-host API handed to a driver. It reports API version 8, guards the calls
 * that only a script may make, validates parameters and routes deprecation reports through the
 * driver definition. Every script-only method first calls checkIsScript, which throws
 * ClipRangeException unless the definition is a ScriptDefinition. The static checks throw the same
 * exception with a message naming the offending parameter. The old *Section factories report a
 * deprecation and then delegate to the current create* methods that subclasses implement.
 * Subclasses also supply the file-system roots, the error and crash handling, and the MIDI port
 * setup.
 */
package unnamed;

import com.drarovan.extension.api.PlatformType;
import com.drarovan.extension.controller.api.Application;
import com.drarovan.extension.controller.api.Arranger;
import com.drarovan.extension.controller.api.BeatTimeFormatter;
import com.drarovan.extension.controller.api.Clip;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.CursorDevice;
import com.drarovan.extension.controller.api.CursorTrack;
import com.drarovan.extension.controller.api.Groove;
import com.drarovan.extension.controller.api.Mixer;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.extension.controller.api.Transport;
import com.drarovan.extension.controller.api.UserControlBank;

public abstract class HostApiBase implements ControllerHost {

    /**
     * The definition must be non-null. Its code loader is created once here and kept for loadAPI
     * and load, so every call through this host reaches the same loader.
     */
    protected HostApiBase (DriverDefinition driverDefinition) {
        assert Assert.isThird(driverDefinition != null);
        mDriverDefinition = driverDefinition;
        mDynamicCodeLoader = driverDefinition.createCodeLoader();
    }
    /**
     * Subclasses supply the include roots for images, fonts and documentation; getFile resolves
     * item names against such a root.
     */
    protected abstract IncludeSettings getImagesFileSystem();
    protected abstract IncludeSettings getFontsFileSystem();
    protected abstract IncludeSettings getDocumentationFileSystem();
    /**
     * Subclasses decide what happens when a driver misuses the API (reported as a
     * ClipRangeException) and when it crashes outright.
     */
    protected abstract void driverDidSomethingWrong(DriverHandle driverHandle, ClipRangeException e);
    protected abstract void driverCrashed(DriverHandle driverHandle, Throwable t);
    /**
     * Called from defineMidiPorts once the caller is known to be a script; the counts are passed
     * through unchanged.
     */
    public abstract void initMidiPorts(int numMidiIn, int numMidiOut);

    /**
     * The only API version this host offers; loadAPI accepts 1 up to this same 8.
     */
    @Override
	public final int getHostApiVersion()
	{
		return 8;
	}

    @Override
	public final void defineMidiPorts(int numMidiIn, int numMidiOut) {
		checkIsScript();
        initMidiPorts(numMidiIn, numMidiOut);
    }

	/**
	 * In this class these define, discovery and reporting calls only enforce the script-only rule;
	 * any other kind of driver gets a ClipRangeException.
	 */
	@Override
	public void defineController(String vendor, String product, String version, String id) {
	    checkIsScript();
	}

	@Override
	public void defineController(String vendor, String product, String version, String id, String category) {
	    checkIsScript();
	}

	@Override
	public void defineSysexIdentityReply(String id) {
	    checkIsScript();
	}

	@Override
	public void defineSysexDiscovery(String reply, String request) {
        checkIsScript();
    }

    @Override
    public void addDeviceNameBasedDiscoveryPair(
        String[]    inputNames,
        String[]    outputNames
        )
    {
        checkIsScript();
    }

    @Override
    public void setErrorReportingEMail (
        String      name
        )
    {
        checkIsScript();
    }

	@Override
	public boolean shouldFailOnDeprecatedUse() {
	    return mDriverDefinition.isFailOnDeprecated();
	}

	/**
	 * Throws for every driver whose definition is not a ScriptDefinition, for example a driver
	 * defined some other way.
	 */
	private void checkIsScript() {
	    if (!(mDriverDefinition instanceof ScriptDefinition)) {
	        throw new ClipRangeException("This can only be called by a script");
	    }
	}

	@Override
	public void setShouldFailOnDeprecatedUse(boolean failOnDeprecated) {
        checkIsScript();
    }

	public DriverDefinition getDriverDefinition() {
	    return mDriverDefinition;
	}

    ControllerNotifier getDynamicCodeLoader() {
        return mDynamicCodeLoader;
    }

    /**
     * Passes the definition's own fail-on-deprecated setting, so whether a report is strict is up
     * to the driver.
     */
    public final void deprecated(
        int majorVersion,
        int minorVersion,
        String message
        )
    {
        mDriverDefinition.reportDeprecated(majorVersion, minorVersion, message, mDriverDefinition.isFailOnDeprecated());
    }

    /**
     * Same report as deprecated, but always with the fail flag set to true, whatever the driver's
     * setting.
     */
    public final void deprecatedFail(
        int majorVersion,
        int minorVersion,
        String message
        )
    {
        mDriverDefinition.reportDeprecated(majorVersion, minorVersion, message, true);
    }

    /**
     * Passes the major API version a call was added in to the definition's checkSince;
     * setDefaultBeatTimeFormatter and createBeatTimeFormatter pass 2.
     */
    public void newSince(int majorVersion) {
        mDriverDefinition.checkSince(majorVersion);
    }

    public void betaApi() {
        mDriverDefinition.markBetaApi();
    }

    /**
     * Example: notNull(null, "path") throws "Parameter path cannot be null".
     */
    public static final void notNull(Object obj, String name) {
        if (obj == null) {
            throw new ClipRangeException("Parameter " + name + " cannot be null");
        }
    }

    /**
     * Null is rejected first by notNull, so "" gets the separate "cannot be empty" message.
     */
    public static final void notEmpty(String str, String name) {
        notNull(str, name);
        if (str.isEmpty()) {
            throw new ClipRangeException("Parameter " + name + " cannot be empty");
        }
    }

    /**
     * Both bounds are inclusive. A NaN passes, because both comparisons are false for it; isFinite
     * is the check that rejects NaN.
     */
    public static final void inRange(double d, double dmin, double dmax, String name) {
        if (d < dmin || d > dmax) {
            throw new ClipRangeException("Parameter " + name + " must be in the range " + dmin + " to " + dmax);
        }
    }

    /**
     * Inclusive on both ends: inRange(5, 0, 4, "x") throws "Parameter x must be in the range 0 to
     * 4", while 0 and 4 pass.
     */
    public static final void inRange(int i, int imin, int imax, String name) {
        if (i < imin || i > imax) {
            throw new ClipRangeException("Parameter " + name + " must be in the range " + imin + " to " + imax);
        }
    }

    /**
     * Inclusive lower bound: atLeast(0, 0, "n") passes, whereas greaterThan(0, 0, "n") throws
     * "must be > 0".
     */
    public static final void atLeast(double d, double min, String name) {
        if (d < min) {
            throw new ClipRangeException("Parameter " + name + " must be >= " + min);
        }
    }

    public static final void atLeast(int i, int min, String name) {
        if (i < min) {
            throw new ClipRangeException("Parameter " + name + " must be >= " + min);
        }
    }

    /**
     * Strict lower bound, unlike atLeast.
     */
    public static final void greaterThan(double d, double min, String name) {
        if (d <= min) {
            throw new ClipRangeException("Parameter " + name + " must be > " + min);
        }
    }

    public static final void greaterThan(int i, int min, String name) {
        if (i <= min) {
            throw new ClipRangeException("Parameter " + name + " must be > " + min);
        }
    }

    /**
     * Rejects NaN and both infinities, and prints the offending value in the message.
     */
    public static final void isFinite(double d, String name) {
        if(!Double.isFinite(d)) {
            throw new ClipRangeException("Parameter " + name +  " must be finite: " + d);
        }
    }

    /**
     * Null gets its own message. Otherwise the ordinal is checked against the constants of the
     * value's own class, and the error message lists every constant name joined by ", ", for
     * example "must be one of: A, B, C".
     */
    public static final void validEnumValue(Enum e, String name) {
        if (e == null) {
            throw new ClipRangeException("Parameter " + name + " can't be null");
        }
        final int val = e.ordinal();
        final Enum[] vals = e.getClass().getEnumConstants();
        if (val < 0 || val >= vals.length) {
            String msg = "Parameter " + name +  " value must be one of: ";
            boolean first = true;
            for (Enum v : vals) {
                if (!first) {
                    msg+= ", ";
                }
                else {
                    first = false;
                }
                msg+= v.name();
            }
            throw new ClipRangeException(msg);
        }
    }

    /**
     * Maps a constant to the constant at the same ordinal in values, for example ordinal 1 to
     * values[1]. The asserts require that the ordinal fits and that both constants share a name.
     */
    public static final Enum convertEnumValue(Enum e, Enum[] values, String name) {
        validEnumValue(e, name);
        final int val = e.ordinal();
        assert Assert.require(val >= 0);
        assert Assert.require(val < values.length);
        assert Assert.require(e.name().equals(values[val].name()));
        return values[val];
    }

    /**
     * The item is resolved relative to the include root. A null item fails in notNull and an empty
     * item fails in notEmpty. A name that resolves to no existing file throws.
     */
    public static final CacheFile getFile(IncludeSettings includeSettings, String item, String name) {
        assert Assert.require(includeSettings != null);
        notNull(item, name);
        notEmpty(item, name);
        final CacheFile itemFile = includeSettings.getRoot().resolve(item);
        if (!itemFile.exists()) {
            throw new ClipRangeException("Parameter " + name + " must be an existing file");
        }
        return itemFile;
    }

    /**
     * Example: loadAPI(9) throws "Cannot load API version 9: Supported version is 8", and
     * loadAPI(0) throws the ">= 1" message.
     */
    @Override
	public void loadAPI(int version) {
        checkIsScript();
        if (version < 1) {
            throw new ClipRangeException("Version to load must be >= 1");
        }
        if (version > 8) {
            throw new ClipRangeException("Cannot load API version " + version + ": Supported version is " + 8);
        }
        // The accepted version and this host are handed to the code loader created in the
        // constructor.
        mDynamicCodeLoader.notifyWithHost(version, this);
    }

	@Override
    public void useBetaApi() {
	    checkIsScript();
    }

    @Override
    public void load(String path) {
        checkIsScript();
        // A null path throws NullPointerException from isEmpty rather than a ClipRangeException.
        if (path.isEmpty()) {
            throw new ClipRangeException("path cannot be empty");
        }
        mDynamicCodeLoader.notifyMessage(path);
    }

    /**
     * Each *Section factory below reports a deprecation against version 1.2 through deprecated,
     * then returns whatever its create* counterpart returns.
     */
    @Override
    public Transport createTransportSection() {
        deprecated(1, 2, "Use createTransport() instead");
        return createTransport();
    }

    @Override
    public Groove createGrooveSection() {
        deprecated(1, 2, "Use createGroove() instead");
        return createGroove();
    }

    @Override
    public Application createApplicationSection() {
        deprecated(1, 2, "Use createApplication() instead");
        return createApplication();
    }

	@Override
	public Arranger createArrangerSection(int screenIndex) {
	    deprecated(1, 2, "Use createArranger() instead");
	    return createArranger(screenIndex);
	}

	@Override
	public Mixer createMixerSection(String panelLayout, int screenIndex) {
	    deprecated(1, 2, "Use createMixer() instead");
	    return createMixer(panelLayout, screenIndex);
	}

	@Override
	public TrackBank createTrackBankSection(int numberOfTracks, int numberOfSends, int numberOfScenes) {
	    deprecated(1, 2, "Use createTrackBank() instead");
	    return createTrackBank(numberOfTracks, numberOfSends, numberOfScenes);
	}

	@Override
	public TrackBank createMainTrackBankSection(int numberOfTracks, int numberOfSends, int numberOfScenes) {
	    deprecated(1, 2, "Use createMainTrackBank() instead");
	    return createMainTrackBank(numberOfTracks, numberOfSends, numberOfScenes);
	}

	@Override
	public TrackBank createEffectTrackBankSection(int numberOfTracks, int numberOfScenes) {
	    deprecated(1, 2, "Use createEffectTrackBank() instead");
	    return createEffectTrackBank(numberOfTracks, numberOfScenes);
	}

	@Override
	public CursorTrack createCursorTrackSection(int numberOfSends, int numberOfScenes) {
	    deprecated(1, 2, "Use createCursorTrack() instead");
	    return createCursorTrack(numberOfSends, numberOfScenes);
	}

	@Override
	public Track createMasterTrackSection(int numberOfScenes) {
	    deprecated(1, 2, "Use createMasterTrack() instead");
	    return createMasterTrack(numberOfScenes);
	}

	@Override
	public Clip createCursorClipSection(int gridWidth, int gridHeight) {
	    deprecated(1, 2, "Use createCursorClip() instead");
	    return createCursorClip(gridWidth, gridHeight);
	}

	@Override
	public CursorDevice createCursorDeviceSection(int numberOfMacros) {
	    deprecated(1, 2, "Use createCursorDevice() instead");
	    return createCursorDevice();
	}

	@Override
	public UserControlBank createUserControlsSection(int numberOfUserControls) {
	    deprecated(1, 2, "Use createUserControls() instead");
	    return createUserControls(numberOfUserControls);
	}

	@Override
    public PlatformType getPlatformType() {
        return PlatformInfo.currentType();
    }

    @Override
    public boolean platformIsWindows() {
        return PlatformUtils.isWindows();
    }

    @Override
    public boolean platformIsMac() {
        return PlatformUtils.isMac();
    }

    @Override
    public boolean platformIsLinux() {
        return PlatformUtils.isLinux();
    }

    /**
     * The field starts with a formatter and the setter rejects null, so this assert holds.
     */
    @Override
    public BeatTimeFormatter defaultBeatTimeFormatter() {
        assert Assert.isThird(mDefaultBeatTimeFormatter != null);
        return mDefaultBeatTimeFormatter;
    }

    @Override
    public void setDefaultBeatTimeFormatter(BeatTimeFormatter format) {
        // Requires API version 2 or later before the null check and the assignment.
        newSince(2);
        notNull(format, "formatter");
        mDefaultBeatTimeFormatter = format;
    }

    @Override
    public BeatTimeFormatter createBeatTimeFormatter(
        String separator,
        int barSize,
        int beatSize,
        int tickSize,
        int subticksCount
        )
    {
        // Only the separator is checked; the size arguments are handed to BeatTimeFormatImpl as
        // given.
        newSince(2);
        notNull(separator, "separator");
        return new BeatTimeFormatImpl(separator, barSize, tickSize, beatSize, subticksCount);
    }

    /**
     * Shared by loadAPI and load; created once per host in the constructor.
     */
    private final ControllerNotifier mDynamicCodeLoader;
    protected final DriverDefinition mDriverDefinition;
    /**
     * Default returned by defaultBeatTimeFormatter until a script replaces it.
     */
    private BeatTimeFormatter mDefaultBeatTimeFormatter = new BeatTimeFormatImpl(":", 3, 2, 2, 2);
}
