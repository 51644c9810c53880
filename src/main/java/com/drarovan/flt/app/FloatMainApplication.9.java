package com.drarovan.flt.app;
import com.drarovan.base.platform.Platform;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.prefs.MeterMode;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import unnamed.AudioEngine;
import unnamed.MidiHelper;
import unnamed.AutomationBank;
import unnamed.DevicePresetFileType;
import unnamed.Track2;
import unnamed.ModulatorSet;
import unnamed.IoHelper;
import unnamed.OwnerReference;
import unnamed.StandardLevels;
import unnamed.ScriptRegistry;
import unnamed.ObserverBinding;
import unnamed.PlatformUtils;
import unnamed.AbstractDocumentView;
import unnamed.LabelValue;
import unnamed.CrashReporter;
import unnamed.SampleBank;
import unnamed.Project;
import unnamed.TrackList;
import unnamed.LevelParameter;
import unnamed.DocumentLoader;
import unnamed.TypedTreeGroup;
import unnamed.TaskQueue;
import unnamed.AutosaveTask;
import unnamed.SignalWrapper;
import unnamed.SvgIcon;
import unnamed.BuildVersion;
import unnamed.MeterPool;
import unnamed.EditorLauncher;
import unnamed.TreeGroup;
import unnamed.MainWindow;
import unnamed.ChainSlots;
import unnamed.ActionContext;
import unnamed.ContextProvider;
import unnamed.SelectionContext;
import unnamed.Dialogs;
import unnamed.Component;
import unnamed.SampleBitDepth;
import unnamed.Lifecycle;
import unnamed.AppResolver;
import unnamed.Assert;
import unnamed.ActionSetting;
import unnamed.ObserverAdapter;
import unnamed.AppHost;
import unnamed.MixerBus;
import unnamed.HostService;
import unnamed.ProjectHost;
import unnamed.GrooveStore;
import unnamed.BooleanSetting2;
import unnamed.PluginHost;
import unnamed.ProjectOptions;
import unnamed.ProjectListener;
import unnamed.UndoStack;
import unnamed.ActivationListener;
import unnamed.ClipPool;
import unnamed.WorkerRegistry;
import unnamed.ClipEditorBase;
import unnamed.CacheFile;
import unnamed.FileKinds;
import unnamed.TypedNode;
import unnamed.DocumentFileLoader;
import unnamed.DeviceMappingFileType;
import unnamed.FileReference;
import unnamed.ObservableList;
import unnamed.BackgroundPool;
import unnamed.TickScheduler;
import unnamed.ActivationManager;
import unnamed.MergedProperties;

public class FloatMainApplication extends StudioApplication	implements AppHost, com.drarovan.flt.app.testing.TestableApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener{

  private final Color2 audioEngineLink = new Color2(this, false);
	private boolean started;
	private LabelValue labelValue = new SvgIcon("");
	private final ObservableList documentViews = new ObservableList();
	private ChainSlots activeDocument3;
	private List items;
	private final ObservableList auxiliaryList = new ObservableList();
	private ActivationManager activationManager;
	private final TickScheduler taskPool = new TickScheduler(this, 20);
	private final UndoStack heartbeatTask = new UndoStack(this, Integer.MAX_VALUE);
	private final MeterPool meterPool = new MeterPool(this, 20);
	private final ClipPool clipPool = new ClipPool(this, 20);
	private final IoHelper fileWatcher2 = new IoHelper(this);
	private final MidiHelper midiHelper = new MidiHelper(this);
	private final MixerBus mixerBus = new MixerBus(this, 1);
	private final SampleBank sampleBank = new SampleBank(this, 1);
	private final DocumentLoader bounceQueue = new DocumentLoader(this, 5);
	private final GrooveStore grooveStore = new GrooveStore(this, 5);
	private final AutomationBank automationBank = new AutomationBank(this, 5);
	private final ScriptRegistry scriptRegistry = new ScriptRegistry(this, 5);
	private final PluginHost pluginHost = new PluginHost(this, 5);
	private final ModulatorSet modulatorSet = new ModulatorSet(this, 5);
	private final AutosaveTask autosaveTask2 = new AutosaveTask(this, 1, 30000L);
	private final HostService hostService = new HostService(this);
	private final DocumentFileLoader documentFileLoader = new DocumentFileLoader(this, 0);
	private final TaskQueue taskQueue = new TaskQueue(this, 0);
	private final BackgroundPool backgroundPool = new BackgroundPool(this, 10);
	private File dataDir;
	private AudioEngine audioEngine;
	private final BuildVersion version;
	private boolean featureEnabled;
	private boolean altFeatureEnabled;
	private BooleanSetting2 extensionsEnabled = new BooleanSetting2(false);

	@Override
	public void onProjectChanged(Project element, String description) {
		// Internal projects never trigger an engine config refresh.
		if (!element.isInternal()) {
			getEngineConfig().refresh();
		}
	}

	@Override
	public void onProjectOpened(Project element) {
		// Internal projects are never added to the recent documents.
		if (!element.isInternal()) {
			getPreferences().addRecentDocument((com.drarovan.flt.document.core.iface.Document) element);
		}

	}

	@Override
	public void onProjectSaved(Project element, String description) {

	}

	@Override
	public void showBouncePrompt(Project prj, String message, Runnable onSave, Runnable onIgnore) {
		// Must be called on the UI thread; the dialog is anchored to the current export target.
		assert Assert.check(isUiThread());
		Dialogs.show(getExportTarget(), "potential_bounce_problems", new Object[] { message }, onSave, onIgnore);
	}

	@Override
	public void queueControlSurface(final ControlSurfaceObject iCel) {
		// attachControlSurface asserts the UI thread, so the attach goes through postDeferred
		// rather than running on the caller's thread.
		postDeferred(new Runnable() {

			@Override
			public void run() {
				attachControlSurface(iCel);
			}
		});
	}
	
	private void attachControlSurface(ControlSurfaceObject iCel) {
    assert Assert.checkAndLog(isUiThread());
    assert Assert.checkAndLog(iCel != null);
    
    // Surfaces that arrive during shutdown are dropped.
    if (isShuttingDown())
      return;
    final MainWindow area = getExportTarget();
    assert Assert.checkAndLog(area != null);
    // With assertions disabled, a missing window silently drops the surface instead of throwing.
    if (area != null) {
      area.addControlSurface(iCel);
    }
  }

  @Override
  public void reportError(final Throwable exception) {
    this.reportFailure(exception, "Library");
  }

  protected final void reportErrorTo(final Throwable exception, final String message, final ProjectHost target,
      final CacheFile logFile) {
    // The report is addressed to this application combined with the given target.
    CrashReporter.report(exception, message, ProjectHost.combine(this, target), logFile);
  }

  @Override
  public void applyMap(final Map data) {}

  @Override
  public void logFailure(final Throwable exception, final String kind, final CacheFile logFile) {
    // The two copies are independent: each is skipped if its source file is absent, and each has
    // its own try, so a failure copying preferences still lets the studio log be copied.
    this.savePreferencesLog(logFile);
    this.saveDrarovanLog(logFile);
  }

  private void savePreferencesLog(final CacheFile logFile) {
    try {
      final CacheFile sourceLogFile = CacheFile.forFile(this.getPreferencesFile());
      if (sourceLogFile.exists()) {
        sourceLogFile.copyTo(logFile.resolve("preferences"));
      }
    }
    catch (IOException ex) {
      Assert.errorHandler.handle(ex);
    }
  }

  private void saveDrarovanLog(final CacheFile logFile) {
    try {
      final CacheFile sourceLogFile = CacheFile.forFile(DrarovanStudioMain.LOG_FILE);
      if (sourceLogFile.exists()) {
        sourceLogFile.copyTo(logFile.resolve("drarovan-studio.log"));
      }
    }
    catch (IOException ex) {
      Assert.errorHandler.handle(ex);
    }
  }

  private CacheFile jvmCrashLogFile() {
    String name = "drarovan-studio-jvm-crash.log";
    // Outside macOS and Windows the crash log is looked up in the working directory.
    if (!PlatformUtils.isMac() && !PlatformUtils.isWindows()) {
      return CacheFile.currentDirectory().resolve("drarovan-studio-jvm-crash.log");
    }
    return CacheFile.forDirectory(this.getDataDir()).resolve("drarovan-studio-jvm-crash.log");
  }

  private CacheFile lastRunInfoFile() {
    return CacheFile.forDirectory(this.getDataDir()).resolve("last-run-info.txt");
  }

   @Override
  public String nameOf(final FileKinds slot) {
    return getAudioEngine().lookup(slot).getName();
  }

   @Override
  public MergedProperties currentMgr() {
    // The selected preset value must be a MergedProperties, or the cast throws.
    return (MergedProperties) getPresetRegistry().getSelection().getValue();
  }

  @Override
  public boolean isSafeMode() {
    return this.extensionsEnabled.getBoolValue() || !this.activationManager.activationSetting().getBoolValue();
  }

   @Override
  public AudioEngine getAudioEngine() {
    // audioEngine must be assigned before this is called; with assertions disabled a null is
    // returned.
    assert Assert.check(this.audioEngine != null);
    return this.audioEngine;
  }

  @Override
  public void clearLockFile(final CacheFile file) {
    // The marker is written only when absent, so repeated calls leave an existing marker
    // untouched.
    if (!CrashReporter.markerFor(file).exists()) {
      CrashReporter.writeMarker(file);
    }
  }

  protected CacheFile crashReportFile() {
    return CacheFile.forDirectory(this.getDataDir()).resolve("crash-report");
  }

  protected CacheFile engineCrashReportFile() {
    return CacheFile.forDirectory(this.getDataDir()).resolve("engine-crash-report");
  }

   @Override
  public MainWindow getFirstDocument() {
    // Returns the first window regardless of selection or visibility, or null when there is no
    // window list or it is empty.
    return (this.activeDocument3 == null || this.activeDocument3.count() <= 0) ? null : this.activeDocument3
        .get(0);
  }

  @Override
  public MainWindow getExportTarget() {
    assert Assert.check(isUiThread());
    // Prefers the selected window only while it is visible, otherwise the first window, otherwise
    // null. Callers must be on the UI thread.
    if (this.activeDocument3 != null) {
      final MainWindow document = this.activeDocument3.getSelected();
      if (document != null && document.isVisible()) {
        return document;
      }
      if (this.activeDocument3.count() > 0) {
        return this.activeDocument3.get(0);
      }
    }
    return null;
  }

  /**
   * Resolution order is owner context, then selection chain, then the provider's default.
   * contextFromOwner returns null whenever wantsSelection() is true and contextFromChain returns
   * null whenever it is false, so at most one of the first two steps can produce a result.
   */
  @Override
  public ActionContext resolveContext(final Component component, final ContextProvider targetClass) {
    final ActionContext context = this.contextFromOwner(component, targetClass);
    if (context != null) {
      return context;
    }
    final SelectionContext contextObject = this.contextFromChain(component, targetClass);
    if (contextObject != null) {
      return contextObject;
    }
    return this.defaultContext(targetClass);
  }

  private ActionContext defaultContext(final ContextProvider app) {
    // Lifecycle providers always resolve to AppResolver.INSTANCE, never to their own default
    // context.
    if (app instanceof Lifecycle) {
      return AppResolver.INSTANCE;
    }
    return app.getDefaultContext();
  }

  private ActionContext contextFromOwner(final Component kl, final ContextProvider entry) {
    if (kl == null) {
      return null;
    }
    if (entry.wantsSelection()) {
      return null;
    }
    // A null at any step (no component, no OwnerReference ancestor, no owner) falls through to the
    // next resolver instead of failing.
    final OwnerReference ownerRef = (OwnerReference) kl.findAncestor(OwnerReference.class);
    if (ownerRef == null) {
      return null;
    }
    final OwnerReference resolvedOwner = ownerRef.getOwner();
    if (resolvedOwner == null) {
      return null;
    }
    return resolvedOwner.getContext();
  }

  private SelectionContext contextFromChain(final Component kl, final ContextProvider entry) {
    if (!entry.wantsSelection()) {
      return null;
    }
    ContextProvider handle;
    // The component itself counts as the provider before any ancestor is searched.
    if (kl instanceof ContextProvider) {
      handle = (ContextProvider) kl;
    }
    else if (kl != null) {
      handle = (ContextProvider) kl.findAncestor(ContextProvider.class);
    }
    else {
      handle = null;
    }
    // The window fallback applies only when neither a window ancestor nor a ContextProvider was
    // found; a provider with no enclosing window yields null rather than the export target.
    MainWindow area = (kl != null) ? (MainWindow) kl.findAncestor(MainWindow.class) : null;
    if (area == null && handle == null) {
      area = this.getExportTarget();
    }
    if (area != null) {
      return area.getSelectionSource();
    }
    return null;
  }

   @Override
  public void runPrompted(final String key, final Object[] args, final Runnable acceptAction,
      final Runnable dismissAction) {

    // The target window is resolved before branching, so a deferred dialog uses the window that
    // was current at call time.
    final MainWindow dialogContext = this.getExportTarget();
    if (this.isUiThread()) {
      Dialogs.show(dialogContext, key, args, acceptAction, dismissAction);
    }
    else {
      this.postDeferred(new DeferredInvocation(this, dialogContext, key, args, acceptAction, dismissAction));
    }
  }

   @Override
  public void setMode(final int value) {
    // value is a positive handle id; an id with no matching project is ignored.
    assert Assert.check(value > 0);
    assert Assert.check(this.isUiThread());

    final ProjectBase document = this.findHandleById(value);
    if (document != null) {
      document.getEngineConnection().disconnect("User no longer wants engine connected to this project");
    }
  }
  
 @Override
  public void setTitle(final String name) {
    // displayMessage asserts the UI thread, so the message is posted rather than shown directly.
    // The name must be non-null and non-empty.
    this.postDeferred(() -> {
 
        FloatMainApplication.this.displayMessage(name);
      
    });
  }

  private void displayMessage(final String message) {
    assert Assert.check(this.isUiThread());
    assert Assert.check(message != null);
    assert Assert.check(!message.isEmpty());

    // Messages that arrive during shutdown are dropped.
    if (this.isShuttingDown()) {
      return;
    }
    final MainWindow target = this.getExportTarget();
    assert Assert.check(target != null);
    if (target != null) {
      target.showMessage(message);
    }
  }

	public SignalWrapper wrapSignal(final ActionSetting signal) {
		return SignalWrapper.wrap(signal);
	}

	public ObserverAdapter createObserverAdapter(final com.drarovan.ramona.core.Observer observer) {
		return ObserverAdapter.of(observer);
	}

	public ObserverBinding createObserverBinding(
			final com.drarovan.ramona.core.Observer observer) {
		return ObserverBinding.of(observer);
	}

	@Override
	public File findDefaultDevicePreset(final com.drarovan.flt.device.DeviceDescriptor device) {
		assert Assert.check(device != null);
		// Checks the file system, so this must not run on the UI thread. The user default wins
		// over the factory default, and null means neither exists. Example: device id "d" gives
		// <library>/.settings/devices/d/Default.<ext>.
		assert Assert.check(!isUiThread());
		final File userFile = getUserDefaultPresetFile(device);
		if (userFile.isFile()) {
			return userFile;
		}
		final File factoryFile = new File(getFactoryDeviceSettingsDir(device),
				"Default." + DevicePresetFileType.getInstance().getExtension());
		if (factoryFile.isFile()) {
			return factoryFile;
		}
		return null;
	}

	@Override
	public File getUserDefaultPresetFile(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getUserDeviceSettingsDir(device), "Default." + DevicePresetFileType.getInstance().getExtension());
	}

	@Override
	public boolean isFeatureEnabled() {
		return featureEnabled;
	}

	@Override
	public boolean isAltFeatureEnabled() {
		return altFeatureEnabled;
	}

	// Looks in the user settings, then the auto mappings folder, then the factory settings.
	@Override
	public File findDefaultDeviceMapping(final com.drarovan.flt.device.DeviceDescriptor device) {
		final File userFile = getUserDefaultMappingFile(device);
		if (userFile.isFile()) {
			return userFile;
		}
		final File autoMapping = getAutoMappingFile(device);
		if (autoMapping.isFile()) {
			return autoMapping;
		}
		final File factoryFile = new File(getFactoryDeviceSettingsDir(device),
				"Default." + DeviceMappingFileType.getInstance().getExtension());
		if (factoryFile.isFile()) {
			return factoryFile;
		}
		// Null means no user, auto or factory mapping exists.
		return null;
	}

	private File getAutoMappingFile(final com.drarovan.flt.device.DeviceDescriptor device) {
		File dir;
		if (PlatformUtils.isWindows()) {
			dir = new File(getAppDataDir(), "Auto Mappings");
		} else {
			dir = new File(getAppDataDir(), "Auto Mappings");
		}
		// Example: device id "d" gives <app data>/Auto Mappings/d/default.bwdevicemap. The
		// lower-case "default" differs from the "Default." used for user and factory files, which
		// matters on case-sensitive file systems.
		return new File(dir, device.getId() + File.separator + "default.bwdevicemap");
	}

	public File getUserDefaultMappingFile(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getUserDeviceSettingsDir(device), "Default." + DeviceMappingFileType.getInstance().getExtension());
	}

	public File getUserDeviceSettingsDir(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getUserSettingsDir(), "devices" + File.separator + device.getId());
	}

	public File getUserSettingsDir() {
		return new File(getLibraryDir(), ".settings");
	}

	public File getFactoryDeviceSettingsDir(final com.drarovan.flt.device.DeviceDescriptor device) {
		return new File(getFactoryDeviceSettingsRoot(), device.getId());
	}

	public File getFactoryDeviceSettingsRoot() {
		return new File(getResourceDir(), "DeviceSettings");
	}

	@Override
	public void openEditor(final com.drarovan.flt.document.core.master.device.DeviceElement element) {
		EditorLauncher.open(getExportTarget(), element, null);
	}

	@Override
	public void openEditor(final ClipEditorBase clip) {
		EditorLauncher.open(getExportTarget(), clip, null);
	}

	@Override
	public SampleBitDepth getExportBitDepth() {
		// Any bit depth other than 16, 24 or 32 yields null, so callers must handle a null depth.
		switch (getPreferences().getGeneralSettings().getBitDepth()) {
		case 16:
			return SampleBitDepth.INT16;
		case 24:
			return SampleBitDepth.INT24;
		case 32:
			return SampleBitDepth.FLOAT32;
		default:
			return null;
		}
	}

	@Override
	public boolean isDitheringEnabled() {
		return getPreferences().isDitheringEnabled();
	}

	@Override
	public void openEditor(final TreeGroup group) {
		EditorLauncher.open(getExportTarget(), group, null);
	}

	@Override
	public void openEditor(final TypedNode node, final double start, final double end) {
		// Any node that is not a Track2 must be a TypedTreeGroup, otherwise the cast throws
		// ClassCastException.
		if (node instanceof Track2) {
			EditorLauncher.open(getExportTarget(), (Track2) node, start, end, null);
		} else {
			EditorLauncher.open(getExportTarget(), (TypedTreeGroup) node, start, end, null);
		}
	}

	@Override
	public void stopWorkers() {
		taskQueue.shutdown();
		mixerBus.shutdown();
		taskPool.shutdown();
		heartbeatTask.shutdown();
		bounceQueue.shutdown();
		autosaveTask2.shutdown();
		backgroundPool.shutdown();
		sampleBank.shutdown();
		fileWatcher2.shutdown();
		hostService.shutdown();
		documentFileLoader.shutdown();
		grooveStore.shutdown();
		automationBank.shutdown();
		scriptRegistry.shutdown();
		WorkerRegistry.getInstance().shutdownAll();
	}

	@Override
	public int getInputLatency() {
		final com.drarovan.flt.prefs.AudioDevice device = getPreferences().getAudioSettings().getDevice();
		// Latency is 0 when no device or no port is configured.
		if (device != null) {
			final com.drarovan.flt.prefs.AudioPort port = device.getInputPort();
			if (port != null) {
				return port.getInputLatency();
			}
		}
		return 0;
	}

	@Override
	public int getOutputLatency() {
		final com.drarovan.flt.prefs.AudioDevice device = getPreferences().getAudioSettings().getDevice();
		if (device != null) {
			final com.drarovan.flt.prefs.AudioPort port = device.getOutputPort();
			if (port != null) {
				return port.getOutputLatency();
			}
		}
		return 0;
	}

	@Override
	public int getCountInBars() {
		// An unrecognised count-in value counts as zero bars, the same as NONE.
		switch (getPreferences().getGeneralSettings().getCountIn()) {
		case NONE:
			return 0;
		case ONE_BAR:
			return 1;
		case TWO_BARS:
			return 2;
		case FOUR_BARS:
			return 4;
		default:
			return 0;
		}
	}

	@Override
	public boolean isFileInUse(final File file) {
		assert Assert.check(isUiThread());
		// Scans every file reference of every open view. File.equals compares abstract paths, so
		// the same file reached through a differently spelled path does not count as in use. Must
		// run on the UI thread.
		for (AbstractDocumentView view : (List<AbstractDocumentView>) documentViews.getItems()) {
			for (FileReference reference : (List<FileReference>) view.getDocument().getFileReferences().getAll()) {
				if (file.equals(view.getFileResolver().resolve(reference).getFile())) {
					return true;
				}
			}
		}
		return false;
	}

	public final LevelParameter getDefaultLevel() {
		return StandardLevels.DEFAULT;
	}

	public final LevelParameter getLowLevel() {
		return StandardLevels.LOW;
	}

	public final LevelParameter getMediumLevel() {
		return StandardLevels.MEDIUM;
	}

	public final LevelParameter getHighLevel() {
		return StandardLevels.HIGH;
	}

	public final LevelParameter getPeakLevel() {
		return StandardLevels.PEAK;
	}

	public final LevelParameter getWarningLevel() {
		return StandardLevels.WARNING;
	}

	public final LevelParameter getClipLevel() {
		return StandardLevels.CLIP;
	}

	@Override
	public double getTempo() {
		return getPreferences().getGeneralSettings().getTempo();
	}

	@Override
	public boolean openInFileManager(final File file) {
		// Returns false both when reveal is disabled and when opening fails; a failure is passed
		// to the error handler, not thrown.
		if (getPreferences().getFileSettings().isRevealEnabled()) {
			try {
				Platform.openFile(file);
				return true;
			} catch (final IOException e) {
				Assert.errorHandler.handle(e);
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean isAutoSaveOn() {
		return getPreferences().getGeneralSettings().isAutoSaveEnabled();
	}

	@Override
	public boolean isSnapOn() {
		return getPreferences().getGeneralSettings().isSnapEnabled();
	}

	@Override
	public TickScheduler getTickScheduler() {
		return this.taskPool;
	}

	@Override
	public UndoStack getUndoStack() {
		return this.heartbeatTask;
	}

	@Override
	public MeterPool getMeterPool() {
		return this.meterPool;
	}

	@Override
	public ClipPool getClipPool() {
		return this.clipPool;
	}

	@Override
	public IoHelper getIoHelper() {
		return this.fileWatcher2;
	}

	@Override
	public MidiHelper getMidiHelper() {
		return this.midiHelper;
	}

	@Override
	public MixerBus getMixerBus() {
		return this.mixerBus;
	}

	@Override
	public SampleBank getSampleBank() {
		return this.sampleBank;
	}

	@Override
	public DocumentLoader getBounceQueue() {
		return this.bounceQueue;
	}

	@Override
	public GrooveStore getGrooveStore() {
		return this.grooveStore;
	}

	@Override
	public AutomationBank getAutomationBank() {
		return this.automationBank;
	}

	@Override
	public ScriptRegistry getScriptRegistry() {
		return this.scriptRegistry;
	}

	@Override
	public PluginHost getPluginHost() {
		return this.pluginHost;
	}

	@Override
	public ModulatorSet getModulatorSet() {
		return this.modulatorSet;
	}

	public File getResourceDir() {
		final String resourcePath = System
				.getProperty("resourceLocation");
		// The property may list several paths separated by ';' and only the first is used, e.g.
		// "res;extra" resolves to the absolute form of "res". The property must be set, since a
		// null value fails here.
		final int firstSpace = resourcePath.indexOf(';');
		if (firstSpace >= 0) {
			return new File(resourcePath.substring(0, firstSpace))
					.getAbsoluteFile();
		}
		return new File(resourcePath).getAbsoluteFile();
	}

	@Override
	public void requestLibraryUpdate(final com.drarovan.flt.document.file.LocalFileLocation fileTask,
			final com.drarovan.flt.document.file.FileCallback callback) {
		// The caller's callback is wrapped before being handed to the background pool.
		final RobustLibraryFileCallback robustCallback = new RobustLibraryFileCallback(
				this, callback);
		this.backgroundPool.submit(fileTask, robustCallback);
	}

	@Override
	public AutosaveTask getAutosaveTask() {
		return this.autosaveTask2;
	}

	@Override
	public HostService getHostService() {
		return this.hostService;
	}

	@Override
	public DocumentFileLoader getDocumentFileLoader() {
		return this.documentFileLoader;
	}

	@Override
	public TaskQueue getTaskQueue() {
		return this.taskQueue;
	}

	@Override
	public com.drarovan.flt.library.metadata.master.LibraryMetadata loadMetadata(
			final com.drarovan.flt.document.file.LocalFileLocation location) throws IOException {
		// Loading blocks on the background pool, so this must not run on the UI thread.
		assert Assert.check(!isUiThread());
		return (com.drarovan.flt.library.metadata.master.LibraryMetadata) this.backgroundPool.load(location);
	}

	@Override
	public int getBufferSize() {
		return getPreferences().getGeneralSettings().getBufferSize();
	}

	@Override
	public double getMeterScale() {
		final MeterMode meterMode = getPreferences().getGeneralSettings().getMeterMode();
		// Only K20_RMS has a scale of 20.0; every other meter mode gives 0.0.
		switch (meterMode) {
		case K20_RMS:
			return 20.0;
		}
		return 0.0;
	}

	@Override
	public boolean isAutoScrollEnabled() {
		return getPreferences().getGeneralSettings().isAutoScrollEnabled();
	}

	@Override
	public boolean isFollowSelectionEnabled() {
		return getPreferences().getGeneralSettings().isFollowSelectionEnabled();
	}
	
  // True when exactly one entry is configured and that entry is enabled.
  private boolean hasSingleEnabledEntry() {
    final TrackList tracks = getPreferences().getEntries();
    return tracks.size() == 1 && tracks.get(0).isEnabled();
  }

  @Override
  public boolean isLargeControlsEnabled() {
    // A single enabled entry forces large controls on, overriding the preference.
    if (hasSingleEnabledEntry()) {
      return true;
    }
    return getPreferences().getGeneralSettings().isLargeControlsEnabled();
  }

  @Override
  public boolean isTouchModeEnabled() {
    // A single enabled entry forces touch mode on, overriding the preference.
    if (hasSingleEnabledEntry()) {
      return true;
    }
    return getPreferences().getGeneralSettings().isTouchModeEnabled();
  }

  @Override
  public boolean isAnimationEnabled() {
    return getPreferences().getGeneralSettings().isAnimationEnabled();
  }

  @Override
  public boolean isAutoDetectedTouchMode() {
    // Reports auto-detected touch mode only when auto-detection is on and exactly one enabled
    // entry exists.
    if (getPreferences().isAutoDetectEnabled()) {
      return hasSingleEnabledEntry();
    }
    return false;
  }

   public File getAppDataDir() {
   // Windows uses the platform documents folder, macOS uses ~/Documents, and other systems use the
   // home directory directly.
   if (PlatformUtils.isWindows()) {
      return new File(Platform.getDocumentsFolder(), "Drarovan Studio");
    }
    if (PlatformUtils.isMac()) {
      return new File(new File(System.getProperty("user.home"), "Documents"),
          "Drarovan Studio");
    }
    return new File(System.getProperty("user.home"), "Drarovan Studio");
  }
   
   @Override
   public File getPluginStateDir() {
     return new File(getDataDir(), "plugin-states");
   }

   // The following application events are only delivered on macOS.
   @Override
   public void onApplicationActivated() {
     super.onApplicationActivated();
     assert Assert.check(PlatformUtils.isMac());
     // Activation resumes foreground work; deactivation and hiding both pause it.
     resumeForeground();
   }

   @Override
   public void onApplicationDeactivated() {
     super.onApplicationDeactivated();
     assert Assert.check(PlatformUtils.isMac());
     pauseBackground();
   }

   @Override
   public void onApplicationHidden() {
     super.onApplicationHidden();
     assert Assert.check(PlatformUtils.isMac());
     pauseBackground();
   }
}
