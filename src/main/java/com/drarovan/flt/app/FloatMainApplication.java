package com.drarovan.flt.app;
import com.drarovan.base.extension.generator.TemplateGenerator;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.CouldNotDeleteFileException;
import com.drarovan.base.io.FileDigest;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.platform.MemoryCategory;
import com.drarovan.base.platform.Platform;
import com.drarovan.base.serial.file.AbstractSerialFile;
import com.drarovan.base.testing.TestNode;
import com.drarovan.flt.app.testing.TestRunnerService;
import com.drarovan.flt.app.testing.TestableApplication;
import com.drarovan.flt.control_surface.opensoundcontrol.OscDocumentationGenerator;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.packaging.manager.PackageRegistry;
import com.drarovan.flt.packaging.manager.PackageSetup;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.prefs.PreferenceStore;
import com.drarovan.flt.sample_analysis.AnalysisCache;
import com.drarovan.ramona.protocol.ProtocolExtension;
import com.drarovan.ramona.undo.CouldNotRecoverDocumentException;
import com.drarovan.ramona.undo.UndoFiles;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;
import unnamed.AbstractDocumentView;
import unnamed.ActivationException;
import unnamed.ActivationListener;
import unnamed.ActivationManager;
import unnamed.ActivationState;
import unnamed.AppContext;
import unnamed.AppHost;
import unnamed.Assert;
import unnamed.AsyncRunner;
import unnamed.AudioEngine2;
import unnamed.AudioQueue;
import unnamed.AutosaveTask;
import unnamed.BackgroundPool;
import unnamed.BooleanSetting2;
import unnamed.BrowserIconCache;
import unnamed.Buffer;
import unnamed.ByteEncoder;
import unnamed.Cache;
import unnamed.ChainSlots;
import unnamed.ChangeNotifier;
import unnamed.ChecksumStore;
import unnamed.ClipPool;
import unnamed.ClipRegistry;
import unnamed.ContentInstaller;
import unnamed.ContentLibrary;
import unnamed.ControlSurfaceHost;
import unnamed.ControlSurfaceServer;
import unnamed.ConverterCache;
import unnamed.DashboardUtil;
import unnamed.DataStreamer;
import unnamed.DeviceListener2;
import unnamed.DisplayResolver;
import unnamed.DocumentFileLoader;
import unnamed.DocumentInfo;
import unnamed.DocumentLoader;
import unnamed.DocumentRegistry;
import unnamed.DocumentStore;
import unnamed.DocumentWatcher;
import unnamed.Env;
import unnamed.EulaDialog;
import unnamed.EventHandler;
import unnamed.EventPump;
import unnamed.ExtensionRegistry;
import unnamed.FileType2;
import unnamed.FileWatcher;
import unnamed.GrooveStore;
import unnamed.HeartbeatTask;
import unnamed.IdleQueue;
import unnamed.IncludeSettings;
import unnamed.LabelValue;
import unnamed.LifecycleCallbacks;
import unnamed.Localization;
import unnamed.LruCache;
import unnamed.MergedProperties;
import unnamed.MessageQueue;
import unnamed.MeterPool;
import unnamed.MidiHelper;
import unnamed.ModuleClass;
import unnamed.ModuleElement;
import unnamed.ModuleInitializer;
import unnamed.ModuleRegistry;
import unnamed.ModuleValue;
import unnamed.NullUsbService;
import unnamed.ObservableList;
import unnamed.Owner2;
import unnamed.PendingRecovery;
import unnamed.PerformanceMonitor;
import unnamed.PlatformUtils;
import unnamed.PluginHostLocator;
import unnamed.PluginMetadataRegistry;
import unnamed.PreviewCache;
import unnamed.ProductKind;
import unnamed.ProjectHost;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.ProjectOptions;
import unnamed.ProtocolRegistry;
import unnamed.ResourceInitializer;
import unnamed.ReusableBuffer;
import unnamed.ServiceRegistrar;
import unnamed.SizedCache;
import unnamed.SvgIcon;
import unnamed.UheFilePresetType;
import unnamed.UndoRegistry;
import unnamed.UsbException2;
import unnamed.UsbMonitorFactory;
import unnamed.ValueDecoder;
import unnamed.ValuePair3;
import unnamed.Version;
import unnamed.VersionParseException;
import unnamed.WorkerPool;
import unnamed.ZipPath;

@SuppressWarnings({"unchecked"})
public class FloatMainApplication extends StudioApplication implements AppHost, TestableApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener {

	private final ApplicationSession session = new ApplicationSession(this, false);
	private final BooleanSetting2 dashboardOpened = new BooleanSetting2(!isHeadlessMode());
	private int activeDepth;
	private boolean closing2;
	private DocumentRegistry documentManager;
	private ModuleRegistry featureRegistry;
	private AudioEngineController engineConfig;
	private LabelValue displayName = new SvgIcon("");
	private final ObservableList projectList = new ObservableList();
	private final ObservableList documentViews = new ObservableList();
	private final BooleanSetting2 developerMode = new BooleanSetting2(false);
	private final ObservableList bus = new ObservableList();
	private PreferenceStore preferences;
	private ChainSlots activeDocument3;
	private AbstractDocumentView currentProject;
	private ControlSurfaceServer documentCloser;
	private ChecksumStore audioAnalyzerHost;
	private AnalysisCache sampleAnalyzer;
	private DocumentStore documentStore;
	private List extraArgs;
	private AudioEngine2 audioEngine2;
	private String cachedVersion;
	private final Map attributes = new HashMap();
	private final ObservableList connectionState = new ObservableList();
	private final AutoSaver autoSaver = new AutoSaver(this);
	private final EventHandler activationHandler = (o) -> {
		onActivationValue((ValuePair3) o);
	};
	private File activationFile = getActivationFile();
	private ActivationManager activationManager;
	private DemoState demoState = new DemoState();
	private final LifecycleCallbacks platformHandler = new SelectionModelImpl(this);
	private final WorkerPool taskPool = new WorkerPool(this, 20);
	private final HeartbeatTask heartbeatTask = new HeartbeatTask(this, Integer.MAX_VALUE);
	private final MeterPool meterPool = new MeterPool(this, 20);
	private final ClipPool clipPool = new ClipPool(this, 20);
	private final FileWatcher fileWatcher2 = new FileWatcher(this);
	private final MidiHelper midiHelper = new MidiHelper(this);
	private final AsyncRunner asyncRunner = new AsyncRunner(this, 1);
	private final EventPump eventPump = new EventPump(this, 1);
	private final DocumentLoader bounceQueue = new DocumentLoader(this, 5);
	private final GrooveStore grooveStore = new GrooveStore(this, 5);
	private final AudioQueue audioQueue = new AudioQueue(this, 5);
	private final MessageQueue messageQueue = new MessageQueue(this, 5);
	private final ClipRegistry clipRegistry = new ClipRegistry(this, 5);
	private final IdleQueue idleQueue = new IdleQueue(this, 5);
	private final AutosaveTask autosaveTask2 = new AutosaveTask(this, 1, 30000l);
	private final DocumentWatcher documentWatcher = new DocumentWatcher(this);
	private final DocumentFileLoader stateMachine = new DocumentFileLoader(this, 0);
	private final ChangeNotifier changeNotifier = new ChangeNotifier(this, 0);
	private final BackgroundPool backgroundPool = new BackgroundPool(this, 10);
	private PackageManager packageManager;
	private PackageRegistry packageRegistry;
	private static final Timer documentTimer = new Timer("Default document timer");
	private JsonObject configJson;
	private boolean collectingPaths;
	private List pendingRecovery = new ArrayList();
	private boolean busy;
	private Cache memoryCache;
	private Cache diskCache;
	private TimerTask autosaveTask;
	private boolean closing;
	private ProjectManager fileWatcher;
	private File dataDir;
	private File documentsDir;
	private File documentsDir2;
	private int batchDepth;
	private List deferredCallbacks = new ArrayList();
	private BrowserIconCache audioEngine;
	private ContentLibrary contentLibrary;
	private ExtensionRegistry deviceSettings;
	private ControlSurfaceHost controlSurfaceHost;
	private IncludeSettings builtInFiles;
	private File dataHome;
	private final Version version;
	private boolean extensionsEnabled;
	private boolean editLocalizationFiles;
	private boolean eulaRequired;
	private boolean needsFirstRunSetup = shouldStartEngine();
	private final EngineProcess appMenu = new EngineProcess(this);
	ResultCallback activeDocument2;
	ResultCallback licenseFile;
	private final DataStreamer streamedData = new DataStreamer((e) -> {
		registerStream(e, "StreamedDataService");
	});
	private final TestRunnerService crashReporter = new TestRunnerService(this);
	private TestNode modalTask;
	private boolean paused;
	private DeviceListener2 usbService;
	private final CountDownLatch readyLatch = new CountDownLatch(1);
	private Version lastLaunchedVersion;
	private BooleanSetting2 fileFlags = new BooleanSetting2(false);

	public static FloatMainApplication getInstance5() {
		return (FloatMainApplication) AppContext.getCurrent();
	}

	protected FloatMainApplication(String[] appContent, String[] extraArgs) {
		super(appContent);
		assert Assert.check(DrarovanStudioMain.instance != null);
		this.extraArgs = new ArrayList(Arrays.asList(extraArgs));

		Version parsed;

		try {
			parsed = Version.parse("3.0");
		} catch (VersionParseException e) {
			// The name here is "3.0", so neither comparison matches and a parse failure always
			// ends in an Error; a null version is reachable only for the names "none" or
			// "unnamed".
			if (!"3.0".equals("none") && !"3.0".equals("unnamed")) {
				throw new Error("Cannot parse version name " + "3.0", e);
			}

			parsed = null;
		}

		version = parsed;
		// 512 << 10 is 524288, i.e. 512 KiB.
		AbstractSerialFile.addConverter(new ConverterCache(new MemoryCategory("converted-objects"), 512, 100, 512 << 10));
		loadConfigFile();
	}

	@Override
	public Version getVersion() {
		return version;
	}

	@Override
	public String getRevision() {
		return "cb0fae742695dc40ecae6ac66c7181fb738b0153";
	}

	@Override
	public String getChannel() {
		return "releases";
	}

	@Override
	public int getBuildNumber() {
		return 80658;
	}

	private void initActivation() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initializeDeviceLibrary()");
		// Re-read here because the field initializer ran during construction, before any subclass
		// override could see its own initialized fields.
		activationFile = getActivationFile();

		File file = getSplashFile();

		try {
			activationManager = new ActivationManager("3.0", "cb0fae742695dc40ecae6ac66c7181fb738b0153", getServiceUrl(), createInstanceId(), ProductKind.DEFAULT, activationFile, file, createPlatformId(), platformHandler);
		} catch (ActivationException e) {
			throw new Error(e);
		}

		activationManager.getReportProperty().addListener(activationHandler);
		// Applies the report already present rather than waiting for a change of the property.
		applyFormatSettings((MergedProperties) activationManager.getReportProperty().getValue());
		activationManager.getStateProperty().addListener((EventHandler) (o) -> {
			onActivationStateChanged((ValuePair3) o);
		});

		monitor.stop();
	}

	protected File getActivationFile() {
		// Resolves to ".activation-5" in the root directory.
		return new File(getRootDir(), ".activation-" + 5);
	}

	private File getSplashFile() {
		return new File(getRootDir(), ".splash");
	}

	private void updateActivationState(ActivationState state, ActivationState previousState) {
		assert Assert.check(state != null);
		assert Assert.check(previousState != null);
		// Called only on a real transition, and only on the application thread.
		assert Assert.check(state != previousState);
		assert Assert.check(isApplicationThread());

		switch (state) {
			case STOPPED:
				StudioApplication.getInstance().showMessage(null, "activation.temporary_activation.stopped", new Object[]{"Examplesoft Suite"});
			// STOPPED shows its message and then reaches the same break; no state other than
			// STOPPED shows anything.
			default:
				break;
		}

		// Runs for every transition, so leaving PAUSED clears the flag again.
		activationPaused().setBoolValue(state == ActivationState.PAUSED);
	}

	@Override
	public Owner2 getOwner() {
		return this;
	}

	protected String getServiceUrl() {
		return "https://services.examplesoft.example/v2/";
	}

	protected String createInstanceId() {
		// A new random id on every call, so each activation manager gets its own.
		return UUID.randomUUID().toString();
	}

	private ValueDecoder createPlatformId() {
		try {
			UUID uuid = Platform.getMachineId();

			if (uuid == null) {
				// Startup cannot go on without a machine id; the process exits here instead of
				// failing on the null below.
				Assert.logger.warn("A serious error occurred starting the application - please contact Examplesoft about the problem");
				System.exit(1);
			}

			// The platform id is the UTF-8 bytes of the UUID's text form.
			return new ValueDecoder(uuid.toString().getBytes("UTF8"));
		} catch (UnsupportedEncodingException e) {
			Assert.logger.warn("Java system needs to support UTF-8 encoding");
			System.exit(1);
			// Only satisfies the compiler; System.exit does not return normally.
			return null;
		}
	}

	@Override
	protected void initSingleInstance() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initSingleInstanceApplication()");
		// Runs first because it sets builtInFiles and dataHome, which the assertion below and
		// later steps depend on.
		initFactoryLibrary();
		UndoRegistry.install(this);
		PluginHostLocator.setDefaultContext(ContextType.DEFAULT);

		if (Env.isOverride()) {
			FileType2.register(Env.getOverrideFile());
		}

		FileType2.register(UheFilePresetType.getInstance());
		getModuleRegistry().setDisplayResolver((Function<ModuleElement, DisplayResolver>) this::createDisplayResolver);
		PackageSetup.install(this);
		PreviewCache.initialize(new File(getResourceDir(), "previews" + File.separator + "modules"));
		TemplateGenerator.initialize(resolveTemplate("DriverTemplates"));
		OscDocumentationGenerator.init(resolveTemplate("OscDocumentationTemplate"));
		ModuleInitializer.registerAll();
		initPlatform();
		initNativeLibs();
		audioEngine = new BrowserIconCache(getClassLoader(), ZipPath.of("browser/unknown_file.svg"), "browser/", ".svg");
		audioEngine.load();
		ResourceInitializer.initialize();
		getRootDir().mkdirs();
		getAppDataDir().mkdirs();
		getLibraryDir().mkdirs();
		getProjectsDir().mkdirs();
		getLibraryTemplatesDir().mkdirs();
		getControllerScriptsDir().mkdirs();
		getExtensionsDir().mkdirs();
		// Requires initFactoryLibrary to have registered the core content before this point.
		assert Assert.check(CoreDeviceRegistry.isRegistered(builtInFiles));
		ProtocolRegistry.register(ProtocolExtension.getInstance());
		File file = getResourceDir();
		ContentInstaller.install(getDownloadsDir(), this);
		PluginMetadataRegistry.init(file, featureRegistry);
		featureRegistry.setDisplayResolver((Function<ModuleElement, DisplayResolver>) this::createDisplayResolver);
		ServiceRegistrar.register(this);
		// Must come before the DocumentStore is built, since that store is given
		// audioAnalyzerHost.
		openChecksumCache(file);
		// Both caches use a 1048576-byte (1 MiB) reusable buffer.
		memoryCache = new SizedCache(5000L, 3000L, new ReusableBuffer(1048576));
		diskCache = new LruCache(5000L, 4096, 5000L, 5000L, new ReusableBuffer(1048576));
		// Both caches are flushed every 5 seconds, starting 5 seconds from now.
		scheduleRepeating(this::flushCaches, 5000L, 5000L);
		documentStore = new DocumentStore(new File(file, "extracted-files"), audioAnalyzerHost);
		registerFactories();
		recoverCrashedDocuments();

		// The closing flag is set by recoverCrashedDocuments whenever a document is queued for
		// recovery, so the session directory survives whenever anything may still need restoring.
		if (!closing && (pendingRecovery == null || pendingRecovery.isEmpty())) {
			deleteSessionDir();
		}

		registerLabelProviders();
		addDefaultSources();
		loadLastLaunchedVersion();
		dashboardOpened.setBoolValue(!isHeadlessMode() || getDashboardMarkerFile().isFile());
		loadPreferences();
		initPackageManager();
		// When the EULA dialog is shown, activation is checked only after acceptance, not before
		// this method returns.
		checkEula();
		usbService = createUsbService();
		monitor.stop();
	}

	private boolean checkLocalizedDescriptions() {
		ModuleRegistry registry = getModuleRegistry();
		List list = new ArrayList();

		// Only values whose owner is this very class are reported, so inherited values are not
		// listed again for every subclass.
		for (ModuleClass moduleClass : (Collection<ModuleClass>) registry.getAllClasses()) {
			Iterator iterator = moduleClass.getValues().iterator();

			while (iterator.hasNext()) {
				ModuleValue value = (ModuleValue) iterator.next();

				if (value.getOwner() == moduleClass && Localization.isLocalizable(value) && value.getDescription() == null) {
					// Each entry reads "Class.value.name=" followed by the encoded value name with
					// underscores turned into spaces.
					list.add(moduleClass.getName() + "." + value.getName() + ".name=" + ByteEncoder.encode(value.getName().replace("_", " ")));
				}
			}
		}

		if (!list.isEmpty()) {
			// Sorted so the report lists the same members in the same order on every run.
			Collections.sort(list);
			StringBuilder builder = new StringBuilder();
			Iterator iterator = list.iterator();

			while (iterator.hasNext()) {
				String line = (String) iterator.next();

				builder.append(line);
				builder.append('\n');
			}

			// Only reports when assertions are enabled; the method returns true either way so it
			// can sit inside an assert.
			assert Assert.checkMessage("The following members are missing localized descriptions:\n" + builder.toString());
		}

		return true;
	}

	@Override
	public DeviceListener2 getUsbService() {
		assert Assert.check(usbService != null);
		return usbService;
	}

	protected DeviceListener2 createUsbService() {
		try {
			// The compiler rejects catching a checked exception that the try block cannot throw;
			// this dead throw keeps the fallback branch legal.
			if (false) {
				throw (UsbException2) null;
			} else {
				return UsbMonitorFactory.getInstance().createMonitor(this);
			}
		} catch (UsbException2 e) {
			Assert.logger.warn("Could not initialize USB service", e);
			return new NullUsbService().create(this);
		}
	}

	protected boolean isEulaEnabled() {
		return isHeadlessMode();
	}

	private void checkEula() {
		// Applies only on Linux and when isEulaEnabled holds, which by default means headless
		// mode.
		if (PlatformUtils.isLinux() && isEulaEnabled()) {
			String property = System.getProperty("eulaPath");

			// The EULA text location must be passed as the eulaPath system property; its absence
			// is fatal.
			if (property == null) {
				throw new Error("eulaPath property not set");
			}

			File file = new File(property);

			try {
				// The marker file is named after the digest of the EULA text, so a changed text
				// asks for agreement again.
				File file1 = createOpenCallback(ByteEncoder.encode(FileDigest.digest(file)));

				if (!file1.isFile()) {
					EulaDialog.show(FileUtils2.readText(file).replace("\t", "    "), () -> {
						createEulaFile(file1);
					}, this::onEulaDeclined);
					// Startup pauses here; acceptance creates the marker and then continues
					// startup.
					return;
				}
			} catch (IOException e) {
				throw new Error("Unable to read EULA contents", e);
			}
		}

		continueStartup();
	}

	protected File createOpenCallback(String digest) {
		return new File(getRootDir(), ".eula-agreed-" + digest);
	}

	private void createEulaFile(File file) {
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			// A marker that cannot be written is only logged; startup goes on and the dialog shows
			// again next launch.
			Assert.logger.error(e);
		}

		continueStartup();
	}

	private void continueStartup() {
		checkActivation();
	}

	private void initFactoryLibrary() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initCoreContentFileSystem()");
		String property = System.getProperty("factoryLibrary");

		if (property == null) {
			throw new IllegalStateException("factorLibrary not defined");
		}

		builtInFiles = parseIncludeSettings(property);
		// the core content location is the first entry of a ';'-separated list
		int indexOf = property.indexOf(59);

		if (indexOf > 0) {
			dataHome = new File(property.substring(0, indexOf)).getAbsoluteFile();
		} else {
			dataHome = new File(property).getAbsoluteFile();
		}

		// The core content location must already exist as a directory; nothing creates it.
		if (!dataHome.isDirectory()) {
			throw new IllegalStateException("Core content location does not exist: " + dataHome.getAbsolutePath());
		}

		monitor.stop();
	}

	@Override
	protected void init() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.init()");
		cleanOldAppSupport();

		if (PlatformUtils.isWindows()) {
			// Runs before initActivation so the activation file is resolved inside the migrated
			// root directory.
			migrateOldSettings();
		}

		initActivation();
		super.init();
		monitor.stop();
	}

	private void cleanOldAppSupport() {
		// Only on macOS with bundleDir set; delete failures are logged and startup continues.
		if (PlatformUtils.isMac() && System.getProperty("bundleDir") != null) {
			String property = System.getProperty("ApplicationSupportDirectory");

			if (property != null) {
				File file = new File(property);
				File file1 = new File(file, "Applications");

				if (file1.exists()) {
					try {
						FileUtils2.deleteRecursively(file1);
					} catch (CouldNotDeleteDirectoryException e) {
						Assert.logger.error(e);
					} catch (CouldNotDeleteFileException e) {
						Assert.logger.error(e);
					}
				}
			}
		}

	}

	public Buffer createBuffer(int i) {
		return new Buffer(i);
	}

	private void migrateOldSettings() {
		assert Assert.check(PlatformUtils.isWindows());
		File file = getRootDir();

		// Old settings are moved only when the new root directory is missing, from a home-folder
		// directory named "." plus the OS name without spaces.
		if (!file.isDirectory()) {
			File file1 = new File(System.getProperty("user.home"), "." + getOsName().replace(" ", ""));

			if (file1.isDirectory()) {
				try {
					FileUtils2.moveDirectory(file1, file);
				} catch (Exception e) {
					// A failed move is logged and startup continues with whatever directories
					// exist.
					Assert.logger.warn("Could not move old setting dir " + file1 + " to " + file, e);
				}
			}
		}

		File file1 = getAppDataDir();

		// Same rule for the app data directory, whose old location is the plain OS name in the
		// home folder.
		if (!file1.exists()) {
			File file2 = new File(System.getProperty("user.home"), getOsName());

			if (file2.isDirectory()) {
				try {
					FileUtils2.moveDirectory(file2, file1);
				} catch (Exception e) {
					Assert.logger.warn("Could not move old setting dir " + file2 + " to " + file1, e);
				}
			}
		}

	}

	private void flushCaches() {
		memoryCache.flush();
		diskCache.flush();
	}

	private void openChecksumCache(File file) {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.openChecksumCache()");
		File file1 = new File(file, "checksums.db");
		file.mkdirs();

		try {
			// Same dead throw as in createUsbService, so the recreate path below compiles.
			if (false) {
				throw (IOException) null;
			}

			audioAnalyzerHost = new ParamCore(file1);
		} catch (IOException e) {
			// A checksum database that cannot be opened is deleted and opened once more; a second
			// failure is fatal and reports the first exception as the cause.
			Assert.logger.warn("Error opening checksum cache - recreating");
			Assert.logger.error(e);
			file1.delete();

			try {
				if (false) {
					throw (IOException) null;
				}

				audioAnalyzerHost = new ParamCore(file1);
			} catch (IOException e1) {
				throw new IllegalStateException("Could not initialize the checksum cache", e);
			}
		}

		monitor.stop();
	}

	private void recoverCrashedDocuments() {
		PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.determineDocumentsToRecoverAfterCrash()");
		File[] files = getUndoHistoryDir().listFiles();

		if (files != null) {
			File[] entries = files;
			int count = files.length;

			for (int j = 0; j < count; ++j) {
				File file = entries[j];

				if (file.isDirectory()) {
					boolean flag = false;

					try {
						UndoFiles.verify(file, "cb0fae742695dc40ecae6ac66c7181fb738b0153");
						DocumentInfo info = null;

						try {
							info = DocumentInfo.load(file);
						} catch (IOException e) {
							Assert.logger.error(e);
						}

						File file1 = UndoFiles.getJournalFile(file);

						// An undo directory is kept for recovery when its info could not be read,
						// when the document was not hidden, or when a journal file exists; every
						// other directory is deleted below.
						if (info == null || !info.getHidden() || file1.isFile()) {
							PendingRecovery recovery = PendingRecovery.create(file);

							pendingRecovery.add(recovery);
							closing = true;
							flag = true;
						}
					} catch (CouldNotRecoverDocumentException e) {
						// A directory that fails verification leaves flag false and so is deleted
						// with the rest.
						;
					}

					if (!flag) {
						try {
							FileUtils2.deleteDirectory(file);
						} catch (CouldNotDeleteDirectoryException e) {
							;
						}
					}
				}
			}
		}

		// This must run after the loop above has filled pendingRecovery, since it deletes every
		// temp project folder not named by a pending recovery.
		deleteStaleDocuments();
		monitor.stop();
	}

	private void deleteStaleDocuments() {
		File[] files = tempProjectsDir().listFiles();

		if (files != null) {
			File[] entries = files;
			int count = files.length;

			for (int j = 0; j < count; ++j) {
				File file = entries[j];

				if (file.isDirectory()) {
					boolean flag = true;
					Iterator iterator = pendingRecovery.iterator();

					while (iterator.hasNext()) {
						PendingRecovery recovery = (PendingRecovery) iterator.next();
						String s = recovery.getFolderPath();

						// Recoveries with an empty folder path never protect a folder.
						if (!s.isEmpty() && new File(s).equals(file)) {
							flag = false;
							break;
						}
					}

					if (flag) {
						try {
							FileUtils2.deleteDirectory(file);
						} catch (CouldNotDeleteDirectoryException e) {
							Assert.logger.error(e);
						}
					}
				}
			}
		}

	}

	@Override
	public PackageManager getPackageManager() {
		return packageManager;
	}

	@Override
	public void onAppIdle() {
		// Must be called on the application thread.
		assert Assert.check(isApplicationThread());
		DashboardUtil.reset();
		openDashboard(true);
	}

}
