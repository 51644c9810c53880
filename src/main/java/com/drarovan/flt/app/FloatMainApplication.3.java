package com.drarovan.flt.app;

import com.drarovan.base.platform.Platform;
import com.drarovan.extension.ExtensionDefinition;
import com.drarovan.flt.document.core.master.device.AutomatableParameter;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.library.metadata.master.MetadataCategory;
import com.drarovan.flt.library.metadata.master.MetadataCreator;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.StartupAction;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import unnamed.ApplicationContext;
import unnamed.Assert;
import unnamed.BooleanValue;
import unnamed.BuiltInExtensions;
import unnamed.CategoryList;
import unnamed.ChangeEvent;
import unnamed.ChangeListener;
import unnamed.CommandConsole;
import unnamed.ComponentGroup;
import unnamed.ContentPaths;
import unnamed.ControllerHost;
import unnamed.ControllerScriptRegistry;
import unnamed.CrashReports;
import unnamed.CrashSimulator;
import unnamed.CreatorList;
import unnamed.DebugExtension;
import unnamed.DefaultFileResolver;
import unnamed.DeviceFileProvider;
import unnamed.DeviceItem;
import unnamed.DocumentList;
import unnamed.EngineBinaries;
import unnamed.EngineConfiguration;
import unnamed.EngineConnection;
import unnamed.EngineConnectionProfiler;
import unnamed.EngineSession;
import unnamed.ExtensionRegistry;
import unnamed.FilePath;
import unnamed.FirstLaunchDialog;
import unnamed.HistoryBuffer;
import unnamed.LabelProviderRegistry;
import unnamed.LibraryIndexer;
import unnamed.LoopMode;
import unnamed.MainWindow;
import unnamed.MasterMetadata;
import unnamed.MediaCacheComponent;
import unnamed.MenuContext;
import unnamed.ModulatorItem;
import unnamed.MultisampleData;
import unnamed.ParameterItem;
import unnamed.ParameterMenuBuilder;
import unnamed.PerformanceTimer;
import unnamed.PopupMenu;
import unnamed.ProjectDocument;
import unnamed.ProjectHost;
import unnamed.ProjectViewState;
import unnamed.ResourceLocation;
import unnamed.SampleFile;
import unnamed.SampleFolder;
import unnamed.SampleFormat;
import unnamed.SampleGroup;
import unnamed.SamplePreset;
import unnamed.SampleReference;
import unnamed.SampleZone;
import unnamed.ScreenAnchor;
import unnamed.SessionDocument;
import unnamed.SettingsListener;
import unnamed.StartupCheck;
import unnamed.StringValue;
import unnamed.TaskRunner;
import unnamed.TextValue;
import unnamed.Version;
import unnamed.VersionFormatException;

public class FloatMainApplication extends StudioApplication
    implements ApplicationContext, com.drarovan.flt.app.testing.TestHooks, ContentPaths, DeviceFileProvider, ControllerHost, ProjectHost
{
    private final ApplicationStatus applicationStatus = new ApplicationStatus(this, false);
    /**
     * False on first launch, which makes initializeEngine create a fresh project instead of
     * following the configured startup action.
     */
    private final BooleanValue openStartupProject = new BooleanValue(!isFirstLaunch());
    private boolean skipShutdownDelay;
    private ComponentGroup components;
    private AudioEngineController audioEngineController;
    private TextValue statusText = new StringValue("");
    private final DocumentList openDocuments = new DocumentList();
    private final BooleanValue stateFlag = new BooleanValue(false);
    private final DocumentList pendingDocuments = new DocumentList();
    private Preferences preferences;
    private EngineSession engineSession;
    private ProjectDocument currentProject;
    private ProjectViewState projectViewState;
    private unnamed.MediaCache mediaCache;
    private com.drarovan.flt.sample_analysis.SampleAnalyzer sampleAnalyzer;
    private unnamed.IndexService indexService;
    private List filesToOpen;
    private DefaultFileResolver fileResolver;
    private String instanceName;
    private final Map entries = new HashMap<>();
    private final ChangeListener changeListener = event -> handleChange((ChangeEvent) event);
    private unnamed.ApplicationServices applicationServices;
    private StudioDisplayState studioDisplayState = new StudioDisplayState();
    private final unnamed.ProjectCallbacks projectCallbacks = new ApplicationProjectCallbacks(this);
    private final HistoryBuffer history = new HistoryBuffer(this, 20);
    private com.drarovan.flt.packaging.manager.PackageManager packageManager;
    private boolean sessionStarted;
    private LibraryIndexer libraryIndexer;
    private File tempDirectory;
    private File userControllerScriptsDirectory;
    private unnamed.ControllerManager controllerManager;
    private ExtensionRegistry extensionRegistry;
    private ControllerScriptRegistry controllerScriptRegistry;
    private ResourceLocation resourceLocation;
    private File applicationDirectory;
    private final Version version;
    private boolean debugExtensionEnabled;
    private boolean engineDebugMode;
    private boolean engineEnabled = shouldStartEngine();
    /**
     * Released at the end of initializeEngine, so anything waiting on it resumes only after the
     * engine session, the startup project and the first-launch dialog have been handled.
     */
    private final CountDownLatch startupLatch = new CountDownLatch(1);
    private Version latestLaunchedVersion;

    @Override
    public unnamed.IndexService getIndexService() {
        return indexService;
    }

    public File getDownloadsDir() {
        return new File(getWorkDir(), "downloads");
    }

    @Override
    public File getExtractedClipsDir() {
        return new File(getWorkDir(), "extracted-clips-or-presets");
    }

    /**
     * Main thread only. Unknown commands are ignored without output, and help lists just one
     * command.
     */
    @Override
    public void executeCommand(CommandConsole console, String command) {
        assert Assert.checkCondition(isOnMainThread());
        if (command.equals("help")) {
            console.println("Available commands: (global scope)");
            console.println("probe-sysex-identity");
        } else if (command.equals("simulate-application-crash")) {
            CrashSimulator.simulateCrash("Simulate application crash");
        } else if (command.equals("simulate-engine-crash")) {
            getAudioEngineController().simulateCrash();
        } else if (command.equals("simulate-native-crash")) {
            Platform.simulateCrashInNativeCode();
        } else if (command.equals("profile-engine-connect")) {
            EngineConnectionProfiler.profile(getEngineSession().getProject().getEngineConnection(), console.getOutput());
        }
    }

    @Override
    public void simulateEngineCrash() {
        getAudioEngineController().simulateCrash();
    }

    /**
     * A backend is applied only when both the device settings and their backend are present.
     * Otherwise the controller keeps whatever create gave it.
     */
    protected AudioEngineController createAudioEngineController() {
        Preferences prefs = getPreferences();
        com.drarovan.flt.prefs.AudioSettings audioSettings = prefs.getAudioSettings();
        AudioEngineController controller = AudioEngineController.create(prefs, EngineBinaries.locate(false).getPath(), EngineBinaries.locate(true).getPath());
        controller.setDebugMode(engineDebugMode);
        com.drarovan.flt.prefs.AudioDeviceSettings deviceSettings = audioSettings.getDeviceSettings();
        if (deviceSettings != null) {
            com.drarovan.flt.prefs.AudioBackend backend = deviceSettings.getBackend();
            if (backend != null) {
                controller.setBackend(backend.getIdentifier());
            }
        }
        controller.setEngineOptions(prefs.getGeneralSettings().getEngineOptions());
        return controller;
    }

    /**
     * Built-in packages are checked first. Otherwise the package manager's device index must know
     * the UUID, or DeviceNotFoundException is thrown.
     */
    @Override
    public File getDeviceFile(UUID uuid) throws DeviceNotFoundException {
        if (com.drarovan.flt.packaging.core.BuiltInPackages.contains(uuid)) {
            return com.drarovan.flt.packaging.core.BuiltInPackages.getFile(uuid, resourceLocation);
        }
        FilePath path = getPackageManager().getDeviceIndex().find(uuid);
        File file = path != null ? path.toFile() : null;
        if (file == null) {
            throw new DeviceNotFoundException(new com.drarovan.flt.device.DeviceReference(uuid, 0));
        }
        return file;
    }

    @Override
    public List getAllMetadataNames() {
        List categories = MasterMetadata.getCategories().getEntries();
        List names = new ArrayList<>();
        for (MetadataCategory category : (List<MetadataCategory>) categories) {
            names.addAll(category.getNames());
        }
        for (MetadataCreator creator : (List<MetadataCreator>) MasterMetadata.getCreators().getEntries()) {
            names.addAll(creator.getNames());
        }
        return names;
    }

    @Override
    public boolean isFactoryContentShown() {
        return getPreferences().getBrowserSettings().getFilterSettings().showsFactoryContent();
    }

    @Override
    public boolean isPackageContentShown() {
        return getPreferences().getBrowserSettings().getFilterSettings().showsPackageContent();
    }

    @Override
    public boolean isUserContentShown() {
        return getPreferences().getBrowserSettings().getFilterSettings().showsUserContent();
    }

    @Override
    public CategoryList getCategoryList() {
        return MasterMetadata.getCategories();
    }

    @Override
    public CreatorList getCreatorList() {
        return MasterMetadata.getCreators();
    }

    @Override
    public List getAllMetadataEntries() {
        // A new list on each call, with categories first and then creators.
        ArrayList list = new ArrayList<>();
        MasterMetadata.getCategories().collectInto(list);
        MasterMetadata.getCreators().collectInto(list);
        return list;
    }

    @Override
    public String getDeviceSetting(com.drarovan.flt.device.DeviceDescriptor device, String key, String defaultValue) {
        return preferences.getDevicePreferences().getValue(device, key, defaultValue);
    }

    @Override
    public boolean hasDeviceSettings(com.drarovan.flt.device.DeviceDescriptor device) {
        return preferences.getDevicePreferences().contains(device);
    }

    @Override
    public void runTask(String name, Runnable runnable) {
        TaskRunner.run(name, runnable);
    }

    @Override
    public void addParameterMenuItems(AutomatableParameter parameter, MenuContext context, List items) {
        ParameterMenuBuilder.addItems(parameter, null, context, items);
    }

    @Override
    public void showParameterMenu(AutomatableParameter parameter, int x, int y) {
        assert Assert.checkCondition(isOnMainThread());
        MainWindow window = getActiveWindow();
        if (!window.isShown()) {
            // The menu can only be placed once the window is on screen
            window.runWhenShown(new ShowParameterMenuTask(this, parameter, x, y, window));
            window.show();
        } else {
            showParameterMenuNow(parameter, x, y);
        }
    }

    /**
     * Main thread only. The frame comes to the front before the menu opens. x and y are canvas
     * coordinates, converted here to screen coordinates.
     */
    private void showParameterMenuNow(AutomatableParameter parameter, int x, int y) {
        assert Assert.checkCondition(isOnMainThread());
        AppWindow frame = getMainFrame();
        frame.toFront();
        PopupMenu menu = PopupMenu.create(getActiveWindow());
        ParameterMenuBuilder.populate(parameter, null, menu);
        com.drarovan.base.geom.Point point = frame.getCanvas().toScreen(x, y);
        menu.show(new ScreenAnchor(frame, point.getX(), point.getY(), false), true);
    }

    /**
     * Main thread only. Always registers a new engine connection. The engine and windows are
     * initialized only when no session exists yet, so a repeated call only reopens filesToOpen.
     * Without an engine, initialization is finished directly.
     */
    protected void startSession() {
        assert Assert.checkCondition(isOnMainThread());
        EngineConnection connection = new EngineConnection(this, audioEngineController, getClientName(), 0);
        setEngineConnection(connection);
        EngineConnectionComponent connectionComponent = new EngineConnectionComponent(connection);
        components.add(connectionComponent);
        assert Assert.checkCondition(isOnMainThread());
        if (shouldStartEngine()) {
            if (engineSession == null) {
                initializeEngine();
                initializeWindows();
            }
            EngineSession session = getEngineSession();
            assert Assert.checkCondition(session != null);
            // Files given at launch are opened after the engine has been initialized, never
            // before.
            if (filesToOpen != null) {
                openFiles(filesToOpen);
            }
        } else {
            finishInitialization();
        }
        sessionStarted = true;
    }

    private void openFiles(List files) {
        unnamed.FileOpener.openAll(files, new OpenFileHandler(this));
    }

    private void registerMediaCache() {
        MediaCacheComponent mediaCacheComponent = new MediaCacheComponent(getMediaCache());
        components.add(mediaCacheComponent);
    }

    /**
     * Main thread only. Applies a project that was set before the view state existed. Later
     * changes arrive through setCurrentProject.
     */
    protected void createProjectViewState() {
        assert Assert.checkCondition(isOnMainThread());
        projectViewState = new ProjectViewState(preferences.getViewSettings());
        components.add(projectViewState);
        if (currentProject != null) {
            projectViewState.setProject(currentProject);
        }
    }

    protected void registerDefaultLabelProviders() {
        PerformanceTimer timer = PerformanceTimer.start("FloatMainApplication.registerDefaultLabelProviders()");
        LabelProviderRegistry registry = getLabelProviders();
        registry.register(DeviceItem.class, new DeviceItemLabelProvider(this));
        registry.register(ParameterItem.class, new ParameterItemLabelProvider(this));
        registry.register(ModulatorItem.class, new ModulatorItemLabelProvider(this));
        timer.stop();
    }

    @Override
    public EngineSession getEngineSession() {
        return engineSession;
    }

    @Override
    public ProjectViewState getProjectViewState() {
        return projectViewState;
    }

    /**
     * No delay when skipShutdownDelay is set, otherwise 2000 ms.
     */
    @Override
    public long getStartupDelayMs() {
        return skipShutdownDelay ? 0L : 2000L;
    }

    @Override
    protected int getTimeoutMs() {
        return 5000;
    }

    protected boolean shouldStartEngine() {
        return true;
    }

    /**
     * Main thread only. Builds and starts the engine session when the engine is enabled, then
     * finishes initialization. startSession calls this only while no session exists.
     */
    protected void initializeEngine() {
        assert Assert.checkCondition(isOnMainThread());
        getMainFrame();
        preferences.prepare();
        EngineConfiguration configuration = preferences.getEngineConfiguration();
        assert Assert.checkCondition(configuration != null);
        // With the engine disabled, no session or project is created, but the preference listener,
        // the library indexer and the startup check still run.
        if (engineEnabled) {
            engineSession = EngineSession.create(configuration);
            saveLatestLaunchedVersion();
            if (openDocuments.isEmpty()) {
                // Nothing was opened explicitly, so follow the configured startup action
                StartupAction startupAction = getPreferences().getGeneralSettings().getStartupAction();
                // A first launch overrides the startup action and always gets a new project
                // without the dashboard.
                if (!openStartupProject.getBoolValue()) {
                    createNewProject(EnumSet.of(NewProjectOption.SELECT, NewProjectOption.ACTIVATE_ENGINE));
                } else if (startupAction == StartupAction.MOST_RECENT_PROJECT && getPreferences().getRecentProjectCount() > 0) {
                    openProject(getPreferences().getRecentProject(0).getLocation().getFile().getAbsolutePath(), true);
                } else {
                    EnumSet options = EnumSet.of(NewProjectOption.SELECT, NewProjectOption.ACTIVATE_ENGINE);
                    if (startupAction == StartupAction.DASHBOARD) {
                        options.add(NewProjectOption.SHOW_DASHBOARD);
                    }
                    createNewProject(options);
                }
            }
            // The session receives the first open document, or null when the list is still empty.
            ProjectDocument project = openDocuments.isEmpty() ? null : (ProjectDocument) openDocuments.get(0);
            engineSession.setDocument((SessionDocument) project);
            engineSession.start();
            // The current project is read back from the session, not from openDocuments.
            setCurrentProject(engineSession.getProject());
        }
        preferences.addChangeListener((ChangeListener) event -> handlePreferencesChange((ChangeEvent) event));
        packageManager.setChangeCallback((Runnable) null);
        finishInitialization();
        if (shouldStartLibraryIndexer()) {
            libraryIndexer.start();
        }
        new StartupCheck().run();
        if (isFirstLaunch()) {
            new FirstLaunchDialog(getMainWindow(), false).show();
        }
        startupLatch.countDown();
    }

    /**
     * Closes only the first window whose id matches. Unknown ids and a missing session are
     * ignored.
     */
    @Override
    public void closeWindow(long id) {
        EngineSession session = getEngineSession();
        if (session != null) {
            Iterator iterator = session.getWindows().iterator();
            while (iterator.hasNext()) {
                MainWindow window = (MainWindow) iterator.next();
                if (window.getWindowInfo().getId() == id) {
                    window.close();
                    break;
                }
            }
        }
    }

    private File getLatestLaunchedVersionFile() {
        return new File(getStateDir(), "latest-launched-version.txt");
    }

    /**
     * A read or parse failure is only logged. latestLaunchedVersion then stays null, and the next
     * save writes the running version.
     */
    private void loadLatestLaunchedVersion() {
        File file = getLatestLaunchedVersionFile();
        if (file.isFile()) {
            try {
                latestLaunchedVersion = Version.parse(com.drarovan.base.io.FileUtil.readText(file, "UTF8"));
            } catch (IOException | VersionFormatException e) {
                Assert.logger.error("Error loading latest launched version file " + file, e);
            }
        }
    }

    /**
     * Writes only when the running version is newer than the recorded one, so starting an older
     * build never lowers the record. A missing or unreadable record counts as older.
     */
    private void saveLatestLaunchedVersion() {
        if (version != null && (latestLaunchedVersion == null || latestLaunchedVersion.compareTo(version) < 0)) {
            File file = getLatestLaunchedVersionFile();
            // Creates the state directory on first use so the write has a place to go.
            file.getParentFile().mkdirs();
            try {
                com.drarovan.base.io.FileUtil.writeText(version.toString(), file, "UTF8", com.drarovan.base.io.LineEnding.UNIX);
            } catch (IOException e) {
                Assert.logger.error("Error remembering latest launched version in file " + file, e);
            }
        }
    }

    protected boolean shouldStartLibraryIndexer() {
        return true;
    }

    /**
     * Does nothing without a running session. The old session is shut down before the new one is
     * created with the current engine configuration, and the project it held is attached to the
     * replacement.
     */
    @Override
    public void restartEngineSession() {
        if (engineSession != null) {
            ProjectDocument project = engineSession.getProject();
            engineSession.shutdown();
            engineSession = EngineSession.create(getPreferences().getEngineConfiguration());
            engineSession.setDocument((SessionDocument) project);
            engineSession.start();
        }
    }

    /**
     * Starts a session with no document if none exists. An existing session is left as it is.
     */
    public void ensureEngineSession() {
        if (engineSession == null) {
            engineSession = EngineSession.create(getPreferences().getEngineConfiguration());
            engineSession.start();
        }
    }

    /**
     * Clears the field so ensureEngineSession can create a fresh session later.
     */
    public void shutdownEngineSession() {
        if (engineSession != null) {
            engineSession.shutdown();
            engineSession = null;
        }
    }

    private void onIdle() {}

    @Override
    public void setCurrentProject(ProjectDocument project) {
        this.currentProject = project;
        if (projectViewState != null) {
            projectViewState.setProject(project);
        }
    }

    /**
     * Collects the crash report left by the previous run, if any, and shows it to the user.
     */
    protected void checkForPreviousCrash() {
        FilePath report = null;
        FilePath jvmCrashLog = getJvmCrashLogPath();
        FilePath crashReport = getCrashReportPath();
        // A full crash report is bundled in a temporary directory together with the JVM crash log.
        // Without one, the crash dump path is used only if its report file exists.
        if (crashReport.exists()) {
            try {
                FilePath reportDirectory = FilePath.createTempDirectory();
                crashReport.copyTo(reportDirectory.resolve(crashReport.getName()));
                boolean jvmLogCopied = false;
                if (jvmCrashLog.exists()) {
                    FilePath jvmLogTarget = CrashReports.resolveJvmLog(reportDirectory);
                    try {
                        jvmCrashLog.copyContentsTo(jvmLogTarget);
                        jvmLogCopied = true;
                    } catch (IOException e) {
                    }
                }
                // A missing or uncopyable JVM log is recorded as a note, so the bundle states that
                // the log is absent.
                if (!jvmLogCopied) {
                    CrashReports.writeMissingLogNote(reportDirectory, "JVM", null);
                }
                CrashReports.finalizeReport(reportDirectory);
                report = reportDirectory;
            } catch (IOException e) {
            }
        } else {
            report = getCrashDumpPath();
            if (!CrashReports.resolveReportFile(report).exists()) {
                report = null;
            }
        }
        // The JVM log is archived on every check, whether or not a report was found. Failures are
        // ignored so startup goes on.
        try {
            CrashReports.archiveLog(jvmCrashLog, "JVM", null);
        } catch (IOException e) {
        }
        // If bundling threw, report is still null and no dialog appears.
        if (report != null) {
            showCrashDialog(getMainWindow(), getApplicationName() + " Crashed", "crash_dialog.message", report, null);
        }
    }

    private void createLibraryIndexer() {
        String factoryContentPath = getFactoryContentDir().getAbsolutePath();
        String settingsPath = getSettingsDir().getPath();
        String userContentPath = getUserContentDir().getAbsolutePath();
        libraryIndexer = LibraryIndexer.create(getApplicationDirectory(), getResourceLocation(), factoryContentPath, userContentPath, settingsPath, new File(getStateDir(), "library"));
        libraryIndexer.configure(getContentFilter(), isIndexingEnabled());
        preferences.getBrowserSettings().addListener((SettingsListener) libraryIndexer);
        // Deferred to the main thread, where startSession asserts it runs, once the indexer is in
        // place.
        postToMainThread(this::startSession);
    }

    @Override
    public File getIndexDir() {
        return new File(getStateDir(), "index");
    }

    @Override
    public File getProjectsDir() {
        return new File(getAppDataDir(), "Projects");
    }

    public File getLibraryTemplatesDir() {
        return new File(getLibraryDir(), "Templates");
    }

    @Override
    public File getFactoryTemplatesDir() {
        return new File(getFactoryContentDir(), "Templates");
    }

    /**
     * Compares exact paths, so only these four directories themselves are refused. Anything inside
     * them passes.
     */
    @Override
    public boolean isPathAllowed(File file) {
        return !file.equals(getProjectsDir()) && !file.equals(getUserContentDir()) && !file.equals(com.drarovan.base.io.FileUtil.getHomeDirectory())
                && !file.equals(Platform.getDesktopDir());
    }

    @Override
    public File getLibraryDir() {
        return new File(getAppDataDir(), "Library");
    }

    @Override
    public File getControllerScriptsDir() {
        return new File(getAppDataDir(), "Controller Scripts");
    }

    public File getExtensionsDir() {
        return new File(getAppDataDir(), "Extensions");
    }

    public File getConfigFile() {
        return new File(getStateDir(), "config.json");
    }

    @Override
    public String getPlatformName() {
        return Platform.getOsInfo();
    }

    /**
     * instanceName must already be set and non-empty.
     */
    @Override
    public String getInstanceName() {
        assert Assert.checkCondition(instanceName != null);
        assert Assert.checkCondition(!instanceName.isEmpty());
        return instanceName;
    }

    @Override
    public com.drarovan.flt.document.file.FileResolver getFileResolver() {
        return fileResolver;
    }

    @Override
    public com.drarovan.flt.sample_analysis.SampleAnalysis analyzeSample(com.drarovan.flt.document.file.LocalFileLocation location) throws IOException {
        return getSampleAnalyzer().analyze(location);
    }

    @Override
    public MultisampleData loadMultisample(SampleFolder folder, com.drarovan.flt.document.file.LocalFileLocation location) throws IOException {
        // A negative index from getPresetIndex, or one at or past the end of the preset list, is
        // rejected with an IOException.
        int index = SampleFormat.getInstance().getPresetIndex(location.getPath());
        if (index >= 0 && index < folder.getPresets().size()) {
            SamplePreset preset = (SamplePreset) folder.getPresets().get(index);
            MultisampleData data = MultisampleData.create();
            File file = location.getFile();
            Iterator iterator = preset.getGroups().iterator();
            while (iterator.hasNext()) {
                for (SampleZone zone : (List<SampleZone>) ((SampleGroup) iterator.next()).getZones()) {
                    SampleReference sample = zone.getSample();
                    // Each zone's sample path resolves against the same file as the preset.
                    SampleFile sampleFile = SampleFile.fromLocation(new com.drarovan.flt.document.file.LocalFileLocation(file, SampleFormat.getInstance().getSamplePath(sample)));
                    // The sample's loop flag maps to LOOP or OFF. Key and velocity ranges, start,
                    // end, fade and gain pass through unchanged.
                    data.addZone(zone.getName(), sampleFile, zone.getLow(), zone.getHigh(), zone.getRootKey(), zone.getVelocityLow(), zone.getVelocityHigh(), sample.isLoop() ? LoopMode.LOOP : LoopMode.OFF,
                            sample.getStart(), sample.getEnd(), sample.getFade(), sample.getGain());
                }
            }
            return data;
        }
        throw new IOException("Invalid preset index");
    }

    @Override
    public unnamed.ApplicationServices getApplicationServices() {
        assert Assert.checkCondition(applicationServices != null);
        return applicationServices;
    }

    @Override
    public StudioDisplayState getStudioDisplayState() {
        return studioDisplayState;
    }

    public ResourceLocation getResourceLocation() {
        assert Assert.checkCondition(resourceLocation != null);
        return resourceLocation;
    }

    @Override
    public File getApplicationDirectory() {
        assert Assert.checkCondition(applicationDirectory != null);
        return applicationDirectory;
    }

    /**
     * Main thread only. Created lazily. The first call also creates and scans both registries if
     * they do not exist yet.
     */
    @Override
    public unnamed.ControllerManager getControllerManager() {
        assert Assert.checkCondition(isOnMainThread());
        if (controllerManager == null) {
            controllerManager = new unnamed.ControllerManager(getExtensionRegistry(), getControllerScriptRegistry());
        }
        return controllerManager;
    }

    @Override
    public ControllerScriptRegistry getControllerScriptRegistry() {
        assert Assert.checkCondition(isOnMainThread());
        if (controllerScriptRegistry == null) {
            controllerScriptRegistry = createControllerScriptRegistry();
        }
        return controllerScriptRegistry;
    }

    /**
     * The user scripts folder is added as a search path and the built-in path is set before the
     * single scan, so both are included.
     */
    private ControllerScriptRegistry createControllerScriptRegistry() {
        File file = new File(getWorkDir(), "control-surface-scripts");
        ControllerScriptRegistry registry = new ControllerScriptRegistry(file, getApiResourceLocation(), getScriptSettings(), "3.0", this, getTimer());
        registry.addSearchPath(getUserControllerScriptsPath(), true);
        registry.setBuiltInPath(getBuiltInControllerScriptsPath());
        registry.scan();
        return registry;
    }

    public ExtensionRegistry getExtensionRegistry() {
        assert Assert.checkCondition(isOnMainThread());
        if (extensionRegistry == null) {
            extensionRegistry = createExtensionRegistry();
        }
        assert Assert.verify(extensionRegistry != null);
        return extensionRegistry;
    }

    /**
     * Built-in definitions are registered before the scan.
     */
    private ExtensionRegistry createExtensionRegistry() {
        ExtensionRegistry registry = new ExtensionRegistry(this, getTimer());
        registry.addSearchPath(FilePath.fromFile(getExtensionsDir()), true);
        registerBuiltInExtensions(registry);
        registry.scan();
        return registry;
    }

    protected void registerBuiltInExtensions(ExtensionRegistry registry) {
        ExtensionDefinition[] definitions = BuiltInExtensions.DEFINITIONS;
        for (ExtensionDefinition definition : definitions) {
            registry.register(definition);
        }
        // The debug extension is added only when includeDebugExtension returns true.
        if (includeDebugExtension()) {
            registry.register(DebugExtension.create());
        }
    }

    protected boolean includeDebugExtension() {
        return debugExtensionEnabled;
    }

    /**
     * The controlScripts system property overrides the default, which is the Control Surfaces
     * folder under the working directory.
     */
    @Override
    public FilePath getBuiltInControllerScriptsPath() {
        String property = System.getProperty("controlScripts");
        if (property != null) {
            return FilePath.of(property);
        }
        return FilePath.of(System.getProperty("user.dir")).resolve("Control Surfaces");
    }

    /**
     * Derived from the built-in scripts path, so the controlScripts property moves it too.
     */
    public ResourceLocation getApiResourceLocation() {
        return getBuiltInControllerScriptsPath().resolve("api").toResourceLocation();
    }

    public FilePath getUserControllerScriptsPath() {
        return FilePath.fromFile(userControllerScriptsDirectory);
    }

    @Override
    public void increaseZoom() {
        getPreferences().getViewSettings().increaseZoom();
    }

    @Override
    public void decreaseZoom() {
        getPreferences().getViewSettings().decreaseZoom();
    }
}
