package com.drarovan.flt.app;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.app.testing.DrarovanApplication;
import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.document_view_settings.DocumentViewSettings;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.PrefsModule;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.widget.theme.FloatWidgetThemeFileFormat;
import com.drarovan.flt.widget.theme.ThemeProvider;
import com.drarovan.ramona.undo.CouldNotRecoverDocumentException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.UUID;

import unnamed.ActivationManager;
import unnamed.Completion;
import unnamed.CoreModules;
import unnamed.EntryInfo;
import unnamed.MergedProperties;
import unnamed.MessageList;
import unnamed.PlatformUtils;
import unnamed.AbstractDocumentView;
import unnamed.LabelValue;
import unnamed.Project;
import unnamed.ControlSurfaceServer;
import unnamed.ShutdownListener;
import unnamed.EngineSettings;
import unnamed.EntryGroup;
import unnamed.ByteEncoder;
import unnamed.SvgIcon;
import unnamed.PopupManager;
import unnamed.MainWindow;
import unnamed.DocumentRecoveryDialog;
import unnamed.ChainSlots;
import unnamed.RecoveryFile;
import unnamed.ActionModule;
import unnamed.LabelProvider;
import unnamed.SampleBitDepth;
import unnamed.ButtonWidgetsModule;
import unnamed.EditorModule;
import unnamed.DocumentModule;
import unnamed.CoreWidgetsModule;
import unnamed.Assert;
import unnamed.ModuleRegistry;
import unnamed.InspectorModule;
import unnamed.StartScreen;
import unnamed.HelpModule;
import unnamed.LayoutModule;
import unnamed.TaskQueue;
import unnamed.AppHost;
import unnamed.DeviceModule;
import unnamed.BrowserModule;
import unnamed.PanelModule;
import unnamed.CommandModule;
import unnamed.ControllerModule;
import unnamed.TestingWidgets;
import unnamed.MixerModule;
import unnamed.ClipSource3;
import unnamed.DashboardEvents;
import unnamed.AudioSettings;
import unnamed.ProjectHost;
import unnamed.DocumentRegistry;
import unnamed.IncludeSettings;
import unnamed.Listenable;
import unnamed.BooleanSetting2;
import unnamed.ProjectOptions;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.Checks3;
import unnamed.CacheStore;
import unnamed.ActivationListener;
import unnamed.ValuePair3;
import unnamed.EventHandler;
import unnamed.NamedEntry;
import unnamed.FloatWidgetsModule;
import unnamed.EngineConnectionState;
import unnamed.ObservableList;
import unnamed.AudioSettingsPrompt;

public class FloatMainApplication extends StudioApplication implements AppHost, DrarovanApplication, ProjectHost,
    ProjectOptions, ProjectListener, ActivationListener {
    /**
     * True while user data is initialized for the dashboard; set by openDashboard and cleared by
     * confirmClose.
     */
    private final Color2 audioEngineLink = new Color2(this, false);
    /**
     * Starts true when the dashboard need not be shown, so the first-open marker is then never
     * written.
     */
    private final BooleanSetting2 dashboardOpened = new BooleanSetting2(!shouldShowDashboard());
    private boolean closing2;
    private DocumentRegistry documentManager;
    private ModuleRegistry featureRegistry;
    private AudioEngineController engineConfig;
    private LabelValue displayName = new SvgIcon("");
    private final ObservableList projectList = new ObservableList();
    private final ObservableList documentViews = new ObservableList();
    private final BooleanSetting2 developerMode = new BooleanSetting2(false);
    private Preferences preferences;
    private ChainSlots activeDocument3;
    private ControlSurfaceServer documentCloser;
    private EngineSettings audioEngine2;
    private final ObservableList connectionState = new ObservableList();
    private final EventHandler activationHandler = data -> handleActivationEvent((ValuePair3) data);
    private File activationFile = getActivationFile();
    private ActivationManager activationManager;
    private DemoState demoState = new DemoState();
    /**
     * Recovery files shown in the dialog; null once the dialog has been shown.
     */
    private List pendingRecovery = new ArrayList();
    private CacheStore memoryCache;
    private CacheStore diskCache;
    private TimerTask autosaveTask;
    private boolean closing;
    private ProjectManager fileWatcher;
    private File documentsDir;
    private IncludeSettings builtInFiles;
    /**
     * The external engine process, started and stopped by this class.
     */
    private final EngineProcess appMenu = new EngineProcess(this);
    ResultCallback activeDocument2;
    ResultCallback licenseFile;
    static final boolean assertionsDisabled = !FloatMainApplication.class.desiredAssertionStatus();

    protected void startOverdub() {
        MergedProperties activationProps = this.activationManager != null
            ? (MergedProperties) this.activationManager.getReportProperty().getValue() : null;
        boolean recoveryEnabled = activationProps != null ? activationProps.isEnabled() : false;
        if (this.pendingRecovery != null && !this.pendingRecovery.isEmpty() && recoveryEnabled) {
            if (!assertionsDisabled && !Assert.check(this.closing)) {
                throw new AssertionError();
            }

            // Marks recovery as running until recoverDocumentsNow finishes.
            this.closing = true;
            DocumentRecoveryDialog manager = DocumentRecoveryDialog.create(this.pendingRecovery);
            // Cleared so the dialog is offered at most once for this list.
            this.pendingRecovery = null;
            manager.show(this.getFirstDocument());
        }

    }

    @Override
    public void recoverDocuments(List list, List list1) {
        // An empty recovery list still starts the task, but only to delete the leftover recovery
        // information in the second list.
        boolean recovering = !list.isEmpty();
        new DocumentRecoveryTask(this, this,
            recovering ? "Recovering documents" : "Cleaning up document recovery information", list, list1,
            recovering).start();
    }

    /**
     * Runs on the recovery task's thread. The views are created later on the app thread, one per
     * recovered project, each appended after the projects open at that moment.
     */
    private void recoverDocumentsNow(List<File> recoveryFiles, List<File> archiveDirs) {
        TaskQueue.enter(getTaskQueue());

        for (File file : recoveryFiles) {
            RecoveryFile fileLocation = new RecoveryFile(file);

            try {
                final Project prj = (Project) fileLocation.recover();
                this.runLater(() -> {
                    this.createDocumentView(prj,
                        DocumentViewSettings.getDefault(), this,
                        this.getProjects().size(), EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE));
                });
            } catch (CouldNotRecoverDocumentException ex) {
                // A document that cannot be recovered is logged and skipped, so the others are
                // still restored.
                Assert.log.error(ex);
            }
        }

        // Recovery archives are deleted only after every recovery file has been read. A directory
        // that cannot be deleted is left in place without failing the task.
        for (File dirToDelete : archiveDirs) {
            try {
                FileUtils2.deleteDirectory(dirToDelete);
            } catch (CouldNotDeleteDirectoryException ex) {
                // Ignore
            }
        }

        TaskQueue.exit();
        // Clears the flag set in startOverdub, so recovery can be offered again.
        closing = false;
    }

    private void cacheBuiltInDevices() {
        // Must run on the app thread. The task queue is left even if caching fails.
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            TaskQueue.enter(this.getTaskQueue());

            try {
                this.cacheBuiltInDevice(CoreDeviceRegistry.drumMachineDeviceId);
                this.cacheBuiltInDevice(CoreDeviceRegistry.instrumentLayerDeviceId);
                this.cacheBuiltInDevice(CoreDeviceRegistry.fxLayerDeviceId);
                this.cacheBuiltInDevice(CoreDeviceRegistry.samplerDeviceId);
            } finally {
                TaskQueue.exit();
            }

        }
    }

    private void cacheBuiltInDevice(UUID deviceId) {
        try {
            File file = CoreDeviceRegistry.resolveFile(deviceId, this.builtInFiles);
            LocalFileLocation fileLocation = new LocalFileLocation(file);
            this.getTickScheduler().preload(fileLocation);
        } catch (Exception e) {
            // A failure on any built-in device aborts caching of the devices after it.
            throw new IllegalStateException("Could not cache built-in device file " + deviceId, e);
        }
    }

    protected File getPrefsFile() {
        return new File(this.getPrefsDir(), this.getApplicationId() + ".prefs");
    }

    protected File getPrefsDir() {
        return new File(this.getDataDir(), "prefs");
    }

    protected File getPreferencesDir() {
        return new File(this.getDataDir(), "preferences");
    }

    public EngineSettings getEngineSettings() {
        return this.audioEngine2;
    }

    @Override
    public File getDownloadCacheFile(byte[] id) {
        // The same id always maps to the same cache file name.
        String name = ByteEncoder.encode(id);
        return new File(this.getDataDir() + File.separator + "download-cache" + File.separator + name);
    }

    public File getDownloadsDir3() {
        return new File(
            System.getProperty("user.home") + File.separator + "Downloads" + File.separator
                + this.getApplicationName());
    }

    @Override
    public File getUniqueDownloadFile(File parent, String file) {
        // Must not run on the app thread, because it probes the file system. The parent argument
        // is not used; files always go to the downloads directory.
        if (!assertionsDisabled && !Assert.check(!this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            File uniqueFile = new File(this.getDownloadsDir3(), file);
            // On a clash, the counter goes between base name and extension, starting at 2 and
            // rising until an unused name is found.
            int counter = 2;

            for (; uniqueFile.exists(); ++counter) {
                uniqueFile = new File(this.getDownloadsDir3(),
                    FileUtils2.getBaseName(file) + counter + FileUtils2.getExtension(file));
            }

            return uniqueFile;
        }
    }

    @Override
    public EntryInfo findEntryByName(String search) {
        // Groups are searched in order and the first entry with an exactly matching name wins.
        // Null when nothing matches.
        Iterator groups = connectionState.iterator();

        while (groups.hasNext()) {
            EntryGroup block = (EntryGroup) groups.next();
            Iterator entries = ((List) block.entries().getValue()).iterator();

            while (entries.hasNext()) {
                NamedEntry entry = (NamedEntry) entries.next();
                if (entry.getName().equals(search)) {
                    return new EntryInfo(entry.getId(), entry.getData());
                }
            }
        }

        return null;
    }

    @Override
    public String getEngineLabel() {
        // The label must be set to a non-empty string before this is called.
        if (!assertionsDisabled && !Assert.check(this.displayName != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!((String) this.displayName.getValue()).isEmpty())) {
            throw new AssertionError();
        } else {
            return (String) this.displayName.getValue();
        }
    }

    @Override
    public LabelValue engineLabelProperty() {
        return this.displayName;
    }

    @Override
    public Preferences getPreferences() {
        if (!assertionsDisabled && !Assert.check(this.preferences != null)) {
            throw new AssertionError();
        } else {
            return this.preferences;
        }
    }

    @Override
    public boolean isAudioReady() {
        return getPreferences().getAudioPreferences().isReady();
    }

    @Override
    public AudioSettings getAudioSettings() {
        return getPreferences().getAudioPreferences().getSettings();
    }

    @Override
    public void onOpenDashboard(MainWindow mainWindow) {
        DashboardEvents.notifyOpened();
        this.openDashboard(true);
    }

    @Override
    public void closeDashboard() {
        if (this.dashboardOpened.getBoxedValue()) {
            this.onOpenDashboard((MainWindow) null);
            PopupManager.closeAll();
        }

    }

    @Override
    public boolean confirmClose() {
        // Closing is allowed when a view is active or the dashboard is not to be shown. User data
        // is flushed once, and the link is cleared so a later call does not flush it again.
        if (this.activeDocument3 != null && this.activeDocument3.getActiveView() != null
            || !this.shouldShowDashboard()) {
            if (this.audioEngineLink.getBoolValue()) {
                this.flushUserData();
                this.audioEngineLink.set(false);
            }

            return true;
        }

        return false;
    }

    public void openDashboard(boolean markOpened) {
        // User data is initialized at most once while the link is set. Nothing happens during
        // shutdown.
        if (markOpened || this.shouldShowDashboard()) {
            if (!this.isShuttingDown() && !this.audioEngineLink.getBoolValue()) {
                this.initUserData();
                if (!this.dashboardOpened.getBoolValue() && markOpened) {
                    this.markDashboardOpened();
                }

                this.audioEngineLink.set(true);
            }

        }
    }

    private void markDashboardOpened() {
        // The flag is set before startEngineIfNeeded, which requires it. The marker file keeps the
        // state across launches, and failing to create it is only logged.
        this.dashboardOpened.setBoolValue(true);
        File markerFile = this.getDashboardMarkerFile();
        markerFile.getParentFile().mkdirs();

        try {
            markerFile.createNewFile();
        } catch (IOException ex) {
            Assert.log.warn("Could not create file to indicate user has opened the dashboard", ex);
        }

        this.startEngineIfNeeded();
    }

    private File getDashboardMarkerFile() {
        return new File(this.getDataDir(), "has-opened-dashboard");
    }

    @Override
    public Listenable getDashboardState() {
        return this.audioEngineLink;
    }

    @Override
    public BooleanSetting2 getDashboardOpenedFlag() {
        return this.dashboardOpened;
    }

    public File getEngineExecutableFile() {
        String fileName = System.getProperty("engineExecutable");
        if (fileName != null && !fileName.isEmpty()) {
            return new File(fileName);
        }
        return null;
    }

    public File getEngineDataDir() {
        return this.getDataDir();
    }

    private void startEngineIfNeeded() {
        // Starts the external engine only when one is configured, none is embedded, it is not
        // already running, and the dashboard has been opened.
        File engineExecutableFile = this.getEngineExecutableFile();
        if (engineExecutableFile != null && !this.engineConfig.hasEmbeddedEngine()
            && !this.appMenu.isRunning() && this.dashboardOpened.getBoolValue()) {
            this.appMenu.start();
        }

    }

    /**
     * Requires the document registry. Every registered shutdown listener is called in registry
     * order.
     */
    void shutdownServices() {
        if (!assertionsDisabled && !Assert.check(this.documentManager != null)) {
            throw new AssertionError();
        } else {
            Iterator iterator = this.documentManager.getAll(ShutdownListener.class).iterator();

            while (iterator.hasNext()) {
                ShutdownListener service = (ShutdownListener) iterator.next();
                service.shutdown();
            }

        }
    }

    protected File findEngineCrashReport() {
        File engineFile = this.getEngineExecutableFile();
        if (engineFile != null) {
            // On Linux the core file path is returned whether or not it exists.
            if (PlatformUtils.isLinux()) {
                return new File(this.getEngineDataDir(), "core");
            }

            if (PlatformUtils.isMac()) {
                Assert.log.info("Looking for engine crash report file ...");
                // On macOS the report is written asynchronously, so this polls every 100 ms for up
                // to 20000 ms. Only files named after the engine executable and modified after now
                // - 100 * 50 = 5000 ms are accepted, which skips reports from earlier crashes.
                long expectedCreateDate = 100L;
                long ts0 = System.currentTimeMillis();
                long earliestDate = ts0 - expectedCreateDate * 50L;
                long giveUpDate = ts0 + 20000L;

                for (ts0 = ts0; ts0 < giveUpDate; ts0 = System.currentTimeMillis()) {
                    File dir = new File(System.getProperty("user.home"),
                        "Library/Logs/DiagnosticReports/");
                    File[] files = dir.listFiles((file, name) -> {
                        if (name.startsWith(engineFile.getName())) {
                            File candidate = new File(file, name);
                            return candidate.lastModified() > earliestDate;
                        }
                        return false;
                    });
                    // Sort files beginning with most recent
                    if (files != null && files.length > 0) {
                        // The newest matching report wins. If its canonical path cannot be read,
                        // polling goes on until the deadline.
                        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
                        try {
                            return files[0].getCanonicalFile();
                        } catch (IOException e) {
                            Assert.log.error(e);
                        }
                    }

                    try {
                        Thread.sleep(expectedCreateDate);
                    } catch (InterruptedException ex) {
                        Assert.log.error(ex);
                    }
                }
            } else {
                if (!assertionsDisabled && !Assert.check(PlatformUtils.isWindows())) {
                    throw new AssertionError();
                }

                return new File(this.getDataDir(), "DRAROVAN_ENGINE.mdmp");
            }
        }

        // Null when no engine executable is configured, or when no macOS report showed up before
        // the deadline.
        return null;
    }

    protected File getEngineInfoFile() {
        return new File(this.getDataDir(), "DRAROVAN_ENGINE.info");
    }

    @Override
    public File getEngineLogFile() {
        return new File(DrarovanStudioMain.getLogDirectory(), "engine.log");
    }

    @Override
    public void stopEngine2() {
        // The control-surface handler is stopped before the engine process.
        if (this.documentCloser != null) {
            this.documentCloser.stopHandler();
        }

        this.appMenu.stop();
    }

    @Override
    public void disconnectEngine() {
        // The focused view closes its engine. Without one, the active window's view releases its
        // engine. The preferences are marked inactive in either case.
        AbstractDocumentView view = this.getFocusedDocumentView();
        if (view != null) {
            view.getDocument().closeEngine((Completion) null);
        } else {
            ChainSlots control = StudioApplication.getInstance().getActiveWindow();
            if (control != null) {
                view = control.getActiveView();
                if (view != null) {
                    view.getDocument().releaseEngine((Completion) null);
                }
            }
        }

        this.getPreferences().setActive(false);
    }

    @Override
    public Listenable getEngineController() {
        return this.appMenu.getReadyFlag();
    }

    @Override
    protected void disposeApp() {
        // The superclass is disposed first, then the file watcher, the activation refresh thread
        // and the engine, and the document registry last.
        super.disposeApp();
        if (this.fileWatcher != null) {
            this.fileWatcher.stop();
        }

        this.activationManager.stopRefreshThread();
        this.stopEngine2();
        if (this.documentManager != null) {
            this.documentManager.dispose();
        }

    }

    @Override
    protected void registerSettings(ModuleRegistry l) {
        // Parent registries are added before the superclass registers, so their modules sit below
        // the ones registered here, which follow in a fixed order.
        l.addParent(this.getBaseModuleRegistry());
        this.featureRegistry = new ModuleRegistry();
        CoreModules.register(this.featureRegistry);
        l.addParent(this.featureRegistry);

        super.registerSettings(l);

        CoreWidgetsModule.register(l);
        ButtonWidgetsModule.register(l);
        LayoutModule.register(l);
        PanelModule.register(l);
        DocumentModule.register(l);
        DeviceModule.register(l);
        BrowserModule.register(l);
        MixerModule.register(l);
        EditorModule.register(l);
        InspectorModule.register(l);
        ControllerModule.register(l);
        ActionModule.register(l);
        CommandModule.register(l);
        HelpModule.register(l);
        TestingWidgets.register(l);
        PrefsModule.register(l);
        FloatWidgetsModule.register(l);
        Checks3.register(l);
        FloatMainApp.install(l);
    }

    @Override
    public LabelProvider getViewSettings() {
        return super.getViewSettings();
    }

    @Override
    public ThemeProvider getTheme() {
        return super.getTheme();
    }

    @Override
    protected ClipSource3 getDefaultWidgetTheme() {
        // The theme file format must be registered before a theme is obtained. Without a theme,
        // the default one is used.
        FloatWidgetThemeFileFormat.register(this.getThemeLoader());
        ClipSource3 theme = this.obtainUnusedService();
        return theme != null ? theme : ThemeProvider.getDefaultTheme();
    }

    @Override
    public AudioEngineController getEngineConfig() {
        return this.engineConfig;
    }

    @Override
    public TaskQueue getTaskQueue() {
        // Before the engine configuration exists, the empty queue is returned.
        return this.engineConfig != null ? this.engineConfig.getQueue() : TaskQueue.none();
    }

    @Override
    public boolean supportsMultipleProjects() {
        return false;
    }

    @Override
    public TaskQueue getNoOpTaskQueue() {
        // With assertions enabled, any call fails. Otherwise the empty queue is returned.
        if (!assertionsDisabled && !Assert.check(false)) {
            throw new AssertionError();
        } else {
            return TaskQueue.none();
        }
    }

    @Override
    public SampleBitDepth getSampleFormat(Project prj) {
        // Every project uses 24-bit integer samples.
        return SampleBitDepth.INT24;
    }

    @Override
    public boolean isProjectInactive(Project prj) {
        return false;
    }

    @Override
    public void activateEngineForProject(Project prj) {
        if (this.getEngineExecutableFile() == null) {
            prj.setLaunchPath("Engine executable has not been specified");
        } else {
            // A project with no open view gets "Document is not open" as its reason and is not
            // activated.
            ResultCallback doc = this.getEngineForProject(prj);
            if (doc != null) {
                doc.activate();
            }

        }
    }

    @Override
    public void connectEngineToProject(Project prj) {
        if (!assertionsDisabled && !Assert.check(prj.getEngineState() != EngineConnectionState.NOT_CONNECTED)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isEngineActive())) {
            throw new AssertionError();
        } else {
            if (Assert.log.isDebugEnabled()) {
                Assert.log.debug((Object) ("Connecting playback engine to " + prj.getName()));
            }

            // An embedded engine needs no executable. Each failure path leaves the reason on the
            // project and does not connect.
            if (this.getEngineExecutableFile() == null && !this.getEngineConfig().hasEmbeddedEngine()) {
                prj.setLaunchPath("Engine executable has not been specified");
            } else if (!this.isAudioConfigured()) {
                prj.setLaunchPath("Engine Audio Device not properly configured");
                if (this.dashboardOpened.getBoolValue()) {
                    (new AudioSettingsPrompt(true)).show();
                }

            } else {
                ResultCallback doc = this.getEngineForProject(prj);
                if (doc != null) {
                    // activeDocument2 is the view the engine should connect to next, and
                    // licenseFile is the view the engine is still leaving. Only one of each is
                    // tracked.
                    ResultCallback previousDoc = this.activeDocument2;
                    this.activeDocument2 = doc;
                    // A switch is already waiting for a disconnect. Only the target is replaced,
                    // and a different target that was pending before is told why it was dropped.
                    if (this.licenseFile != null) {
                        if (Assert.log.isDebugEnabled()) {
                            Assert.log.debug((Object) ("Waiting for engine to disconnect from "
                                + this.licenseFile.getProject().getName() + " before connecting to "
                                + prj.getName()));
                        }

                        if (previousDoc != null && previousDoc != doc) {
                            previousDoc.getProject().setLaunchPath("User wants to activate engine for another project");
                        }

                    } else {
                        if (!assertionsDisabled && !Assert.check(this.licenseFile == null)) {
                            throw new AssertionError();
                        }

                        // The engine must first leave the previous project after its plugin states
                        // are saved. The deactivate callback resumes the switch, so it must not
                        // connect here.
                        if (previousDoc != null && previousDoc != doc) {
                            this.licenseFile = previousDoc;
                            Document localDoc = this.licenseFile.getProject();
                            if (!assertionsDisabled && !Assert.check(localDoc != null)) {
                                throw new AssertionError();
                            }

                            if (localDoc != null) {
                                localDoc.runWhenPluginStatesSaved(true, new EngineDeactivateCallback(this, previousDoc));
                                return;
                            }
                        }

                        // No other project holds the engine, so it connects at once.
                        this.connectPendingProject();
                    }
                }
            }

        }
    }

    /**
     * Must run on the app thread with no disconnect pending. The target view must still be among
     * the open projects and not yet connected.
     */
    private void connectPendingProject() {
        if (!assertionsDisabled && !Assert.check(this.activeDocument2 != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(this.licenseFile == null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled
            && !Assert.check(this.activeDocument2.getProject().getEngineState() != EngineConnectionState.CONNECTED)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert
            .check(((List) this.getProjects().getValue()).contains(this.activeDocument2))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            Project project = this.activeDocument2.getProject();
            if (!assertionsDisabled && !Assert.check(project != null)) {
                throw new AssertionError();
            } else {
                this.refreshProjectState(project);
                ProjectBase document = this.getEngineProject(this.activeDocument2);
                if (!assertionsDisabled && !Assert.check(document != null)) {
                    throw new AssertionError();
                } else {
                    this.getPreferences().setActiveDocument(this.activeDocument2);
                    // If audio is not configured, the reason is recorded on the project and the
                    // start screen is closed. The engine process is still started.
                    if (this.isAudioConfigured()) {
                        this.engineConfig.connectToProject(document);
                    } else {
                        project.setLaunchPath("Audio settings are not properly configured");
                        if (this.getCurrentScreen() instanceof StartScreen) {
                            this.closeDashboard();
                        }
                    }

                    this.startEngineIfNeeded();
                }
            }
        }
    }

    private ResultCallback getEngineForProject(Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj != null)) {
            throw new AssertionError();
        } else {
            ResultCallback doc = this.lookupEngine(prj);
            if (doc == null) {
                prj.setLaunchPath("Document is not open");
                return null;
            } else {
                return doc;
            }
        }
    }

    @Override
    public AbstractDocumentView findConnectableProject() {
        Iterator iterator = ((List) this.getProjects().getValue()).iterator();

        while (iterator.hasNext()) {
            AbstractDocumentView iview = (AbstractDocumentView) iterator.next();
            Document d = iview.getDocument();
            // Returns the first project in list order that is loaded, set to auto-activate and not
            // yet active, or null.
            if (d.isLoaded() && d.getEngineOptions().isAutoActivate() && !d.isEngineActive()) {
                return iview;
            }
        }

        return null;
    }

    protected boolean isAudioConfigured() {
        return this.engineConfig.isAudioDeviceConfigured();
    }

    @Override
    public void stopEngineFor(Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj.isEngineActive())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj.getEngineState() != EngineConnectionState.NOT_CONNECTED)) {
            throw new AssertionError();
        } else {
            // The project must have an open view, because the result is used without a null check.
            ResultCallback doc = this.lookupEngine(prj);
            doc.deactivate();
        }
    }

    @Override
    public void disconnectEngineFromProject(boolean hardReset, Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isEngineActive())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(prj.getEngineState() != EngineConnectionState.NOT_CONNECTED)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isSaving())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(!prj.isClosing())) {
            throw new AssertionError();
        } else {
            if (Assert.log.isDebugEnabled()) {
                Assert.log.debug((Object) ("Disconnecting playback engine from " + prj.getName()));
            }

            // Drops the pending target only when this project is not the one being disconnected as
            // part of a switch. Otherwise the switch's target would be lost.
            if ((this.licenseFile == null || this.licenseFile.getProject() != prj)
                && this.activeDocument2 != null && this.activeDocument2.getProject() == prj) {
                this.activeDocument2 = null;
            }

            // Transport stops before the device changes. A connected project waits until its
            // plugin states are saved.
            prj.getTransport().stop();
            if (prj.getEngineState() == EngineConnectionState.CONNECTED) {
                prj.runWhenPluginStatesSaved(false, () -> {
                    this.updateEngineState(hardReset, prj);
                });
            } else {
                this.updateEngineState(hardReset, prj);
            }

        }
    }

    private void updateEngineState(boolean hardReset, Project prj) {
        if (!assertionsDisabled && !Assert.check(this.isOnAppThread())) {
            throw new AssertionError();
        } else {
            // A hard reset reopens the audio device; otherwise the device is closed.
            if (hardReset) {
                this.engineConfig.openDevice();
            } else {
                this.engineConfig.closeDevice();
            }

        }
    }

    @Override
    public int getProjectCount() {
        return this.projectList.size();
    }

    @Override
    public MessageList getProjects() {
        return this.projectList;
    }

    public ResultCallback lookupEngine(Project prj) {
        // Matches by identity against the document of each open project view.
        for (AbstractDocumentView iview : (List<AbstractDocumentView>) this.projectList.items()) {
            if (iview.getDocument() == prj) {
                return (ResultCallback) iview;
            }
        }

        return null;
    }

    @Override
    public MessageList getOpenDocuments() {
        return this.documentViews;
    }

    public BooleanSetting2 getPendingRecoveryFlag() {
        return this.developerMode;
    }

    private void updatePendingRecoveryFlag() {
        // True only while more than one document view is open.
        this.developerMode.assign(this.documentViews.size() > 1);
    }

    @Override
    public void setSelectionFlags(Set flags) {
        applySelectionFlags(this, flags);
    }

}
