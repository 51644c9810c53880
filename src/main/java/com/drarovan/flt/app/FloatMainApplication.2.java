package com.drarovan.flt.app;

import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.CouldNotDeleteFileException;
import com.drarovan.base.io.FileLengthWriter;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.NotAStringValueException;
import com.drarovan.base.platform.BufferOwner;
import com.drarovan.base.platform.Platform;
import com.drarovan.base.platform.WindowsPlatform;
import com.drarovan.flt.app.testing.TestRunnerService;
import com.drarovan.flt.app.testing.TestableApplication;
import com.drarovan.flt.document.core.iface.ByteSink;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.packaging.core.PackageDescriptor;
import com.drarovan.flt.packaging.core.PackageException;
import com.drarovan.flt.packaging.core.PackageFile;
import com.drarovan.flt.packaging.core.PackageFormat;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.PackageWriter;
import com.drarovan.flt.packaging.manager.DirectoryRepository;
import com.drarovan.flt.packaging.manager.ManagedPackage;
import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.packaging.manager.PackageRepository;
import com.drarovan.flt.packaging.manager.RemoteRepository;
import com.drarovan.flt.packaging.manager.RepositoryGroup;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.sample_analysis.AnalysisCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import unnamed.AbstractDocumentView;
import unnamed.ActivationListener;
import unnamed.ActivationProvider;
import unnamed.AppHost;
import unnamed.Assert;
import unnamed.AudioClipboardHandler;
import unnamed.AudioConfigScope;
import unnamed.BackgroundService;
import unnamed.BooleanState;
import unnamed.CacheFile;
import unnamed.ChainSlots;
import unnamed.ClipboardAnalyzer;
import unnamed.Completion;
import unnamed.Component;
import unnamed.ContentScanner;
import unnamed.DeferredCallback;
import unnamed.DeviceClipboardHandler;
import unnamed.DocumentRegistry;
import unnamed.Event;
import unnamed.FailureCallback;
import unnamed.FileType2;
import unnamed.IncludeSettings;
import unnamed.MergedProperties;
import unnamed.NativeLibraries;
import unnamed.NoteClipboardHandler;
import unnamed.PackagingSupport;
import unnamed.PerformanceMonitor;
import unnamed.PlatformUtils;
import unnamed.PresetRegistry;
import unnamed.Project;
import unnamed.ProjectHost;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.ProjectOptions;
import unnamed.Request;
import unnamed.SampleDatabase;
import unnamed.ServiceRegistry;
import unnamed.SimpleTextValue;
import unnamed.StatusService;
import unnamed.StreamedDataService;
import unnamed.TextValue;
import unnamed.UserLibrary;

public class FloatMainApplication extends StudioApplication implements AppHost, TestableApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener {
    private final Color2 color = new Color2(this, false);
    private boolean dispatchingEvent;
    private DocumentRegistry server;
    private AudioEngineController audioEngineController;
    private TextValue textValue = new SimpleTextValue("");
    private final ServiceRegistry serviceRegistry = new ServiceRegistry();
    private Preferences preferences;
    private SampleDatabase sampleDatabase;
    private AnalysisCache analysisCache;
    private ContentScanner contentScanner;
    private List entries;
    private String machineId;
    private final Map valueMap = new HashMap<>();
    private final AppLifecycle appLifecycle = new AppLifecycle(this);
    private PresetRegistry presetRegistry;
    private LicenseState licenseState = new LicenseState();
    private PackageManager packageManager;
    private PackageRepository packageRepository;
    private JsonObject settingsOverrides;
    private boolean shuttingDown;
    private boolean pluginStateLocked;
    private ProjectManager projectManager;
    private File dataDirectory;
    private File documentsDirectory;
    private File libraryDirectory;
    private List pendingRequests = new ArrayList<>();
    private final StreamedDataService streamedDataService = new StreamedDataService(e -> handleServiceError(e, "StreamedDataService"));
    private final TestRunnerService testRunnerService = new TestRunnerService(this);
    private final CountDownLatch startupLatch = new CountDownLatch(1);
    private BackgroundService backgroundService;
    private BooleanState busyState = new BooleanState(false);

    private void initPackageManager() {
        // Must run only once, since the manager must not exist yet. The stale-data cleanup and the
        // download folder preparation both happen before the manager is created over those
        // folders.
        assert Assert.check(this.packageManager == null);
        PerformanceMonitor monitor = PerformanceMonitor.createDefault("FloatMainApplication.initializePackageManager()");
        PackagingSupport.initialize();
        this.packageRepository = this.createRepository();
        File installDir = this.getInstalledPackagesDirectory();
        this.cleanStaleData(installDir);
        File downloadsDir = this.getDownloadsDir2();
        PackageManager.prepareDownloadDirectory(downloadsDir);
        this.packageManager = PackageManager.create(new InstalledPackagesFolder(installDir), downloadsDir, this);
        RepositoryGroup onlineGroup = RepositoryGroup.of("Acme Online", this.packageRepository);
        this.packageManager.addRepositoryGroup(onlineGroup);
        this.packageManager.setActiveRepositoryGroup(onlineGroup);
        // The online group is activated first. If a packs folder is found, its group is activated
        // after it, and because the last activation wins, the local packs take precedence.
        File packsDir = findPacksDirectory();
        if (packsDir != null && packsDir.isDirectory()) {
            DirectoryRepository directoryRepository = new DirectoryRepository(packsDir);
            RepositoryGroup directoryGroup = RepositoryGroup.of(packsDir.getPath(), directoryRepository);
            this.packageManager.addRepositoryGroup(directoryGroup);
            this.packageManager.setActiveRepositoryGroup(directoryGroup);
        }
        this.packageManager.getInstalledPackages().addListener(new ProjectListListener(this));
        monitor.stop();
    }

    public void checkPackageFile(File file, Completion completion) {
        assert Assert.check(file != null);
        new PackageFileCheckTask(this, this, "Checking package file " + file.getPath(), file, completion).start();
    }

    private void loadPackageFile(File file, Completion completion) {
        // Opening the package file happens off the main thread. The package id is then handed back
        // with runOnMainThread, because installLocalPackage asserts that it runs on the main
        // thread.
        assert Assert.check(!this.isOnMainThread());
        try {
            PackageFile packageFile = PackageFile.open(file);
            this.runOnMainThread(() -> this.installLocalPackage(file, packageFile.getId(), completion));
        } catch (PackageException | IOException e) {
            this.reportFailure((FailureCallback)completion, e);
        }
    }

    private void installLocalPackage(File file, PackageId packageId, Completion completion) {
        assert Assert.check(this.isOnMainThread());
        assert Assert.check(file != null);
        assert Assert.check(packageId != null);
        // A temporary group is built from the package file's own folder followed by the
        // repositories of the currently active group. The previous group is carried through the
        // install so it can be switched back afterwards.
        RepositoryGroup previousGroup = this.packageManager.getActiveRepositoryGroup();
        File parentFile = file.getParentFile();
        DirectoryRepository localRepository = new DirectoryRepository(parentFile);
        List repositories = new ArrayList(2);
        repositories.add(localRepository);
        repositories.addAll(previousGroup.getRepositories());
        RepositoryGroup localGroup = RepositoryGroup.ofRepositories("Local Package Install For " + file.getPath(), repositories);
        // The install runs only after the group switch completes, so findPackage searches the
        // temporary group.
        this.packageManager.switchRepositoryGroup(localGroup, () -> this.installWithTransaction(packageId, previousGroup, completion));
    }

    private void installWithTransaction(PackageId packageId, RepositoryGroup previousGroup, Completion completion) {
        assert Assert.check(this.isOnMainThread());
        ManagedPackage managedPackage = this.packageManager.findPackage(packageId);
        if (managedPackage != null) {
            managedPackage.install(new PackageInstallCallback(this, previousGroup, completion));
        } else {
            // If the package is not found in the temporary group, nothing is installed. The
            // original group is still restored and the completion still fires.
            this.finishInstall(previousGroup, completion);
        }
    }

    private void finishInstall(RepositoryGroup previousGroup, Completion completion) {
        assert Assert.check(this.isOnMainThread());
        this.packageManager.switchRepositoryGroup(previousGroup, null);
        // completion may be null, in which case only the group is restored.
        if (completion != null) {
            completion.complete();
        }
    }

    private static File findPacksDirectory() {
        // Prefers the packs subfolder of the named volume, then falls back to a volume matched by
        // path. The result may be null, and the caller also checks isDirectory().
        File volume = Platform.findVolume("Acme Studio");
        if (volume != null) {
            File packsDir = new File(volume, "Acme Packs");
            if (packsDir.isDirectory()) {
                return packsDir;
            }
        }
        return Platform.findVolumeByPath("Acme Packs");
    }

    private PackageRepository createRepository() {
        IncludeSettings settings = this.resolveRepository();
        return new RemoteRepository(settings.getUrl());
    }

    /**
     * A non-empty string under "package_repository" in the settings overrides replaces the default
     * location. An empty or non-string value keeps the default; a non-string value is also
     * reported. A location that cannot be parsed throws and stops package manager setup.
     */
    private IncludeSettings resolveRepository() {
        String location = this.defaultRepositoryUrl();
        if (this.settingsOverrides != null) {
            try {
                String override = this.settingsOverrides.getString("package_repository", this.defaultRepositoryUrl());
                if (override != null && !override.isEmpty()) {
                    location = override;
                    System.out.println("Using overridden package repository location: \"" + location + "\"");
                }
            } catch (NotAStringValueException e) {
                Assert.reporter.report(e);
            }
        }
        CacheFile cacheFile = CacheFile.parse(location);
        if (cacheFile == null) {
            throw new IllegalStateException("Invalid repository location " + location);
        }
        return cacheFile.resolve("1.0").toIncludeSettings();
    }

    protected String defaultRepositoryUrl() {
        return "https://packs.acme.example/repository";
    }

    // Removes content left behind by older package layouts and beta installs.
    private void cleanStaleData(File file) {
        File parentFile = file.getParentFile();
        if (parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory() && !child.equals(file) && child.getName().toLowerCase().contains("beta")) {
                        try {
                            FileUtils2.deleteDirectory(child);
                        } catch (CouldNotDeleteDirectoryException ignored) {
                        }
                    }
                }
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "samples"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "clips"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "presets"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteDirectory(new File(parentFile, "multi-samples"));
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
            try {
                FileUtils2.deleteFile(new File(parentFile, ".installed-packages"));
            } catch (CouldNotDeleteFileException ignored) {
            }
        }
        // These app-data folders are removed even when the parent of the install folder does not
        // exist.
        File installedContent = new File(this.getApplicationDataDirectory(), "installed-content");
        if (installedContent.isDirectory()) {
            try {
                FileUtils2.deleteDirectory(installedContent);
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
        }
        File installedContentKeys = new File(this.getApplicationDataDirectory(), "installed-content-keys");
        if (installedContentKeys.isDirectory()) {
            try {
                FileUtils2.deleteDirectory(installedContentKeys);
            } catch (CouldNotDeleteDirectoryException ignored) {
            }
        }
    }

    @Override
    public File getDefaultInstalledPackagesDirectory() {
        return new File(this.getApplicationDataDirectory(), "installed-packages" + File.separator + "1.0");
    }

    @Override
    public File getInstalledPackagesDirectory() {
        // An empty preference selects the default under the app data folder. Otherwise the fixed
        // packs folder name is appended unless the path already ends with it. For example, "/data"
        // becomes "/data/<packs folder>/1.0", while "/data/<packs folder>" becomes "/data/<packs
        // folder>/1.0".
        String dir = this.getPreferences().getInstalledPackagesLocation();
        File dir2;
        if (dir.isEmpty()) {
            dir2 = this.getDefaultInstalledPackagesDirectory();
        } else {
            File packsDir = new File(dir);
            if (!packsDir.getName().equals("Installed Acme Packs")) {
                packsDir = new File(packsDir, "Installed Acme Packs");
            }
            dir2 = new File(packsDir, "1.0");
        }
        // Callers rely on the leaf always being "1.0": cleanStaleData works on its parent, and
        // resetPackageManager asserts the same name.
        assert Assert.check(dir2.getName().equals("1.0"));
        return dir2;
    }

    protected File getDownloadsDir2() {
        return new File(this.getCacheDirectory(), "package-manager" + File.separator + "downloads" + File.separator + "1.0");
    }

    @Override
    public PackageWriter createPackageWriter(File file) {
        return this.packageManager.getPackageStore().createWriter(file);
    }

    @Override
    public void saveTo(Component component, File file) {
        assert Assert.check(component != null);
        assert Assert.check(file != null);
        assert Assert.check(this.isOnMainThread());
        PackageManager manager = this.getPackageManager();
        // Saving is silently skipped while the manager is busy or not ready, and no error is
        // reported.
        if (manager.isBusy()) {
            return;
        }
        if (!manager.isReady()) {
            return;
        }
        new PackageSaveTask(component, manager, file).start();
    }

    public void resetPackageManager(File file) {
        assert Assert.check(this.isOnMainThread());
        assert Assert.check(file != null);
        assert Assert.check(file.getName().equals("1.0"));
        // The undo history of every open project is cleared before the packages path changes. The
        // path set here comes from getInstalledPackagesDirectory(); the argument is only checked.
        List<AbstractDocumentView> projects = (List<AbstractDocumentView>)this.getProjects().getValue();
        for (AbstractDocumentView view : projects) {
            view.getHistory().clear();
        }
        File installDir = this.getInstalledPackagesDirectory();
        this.projectManager.setPackagesPath(installDir.getPath());
    }

    @Override
    public void onPackageNotAuthorized(ManagedPackage managedPackage) {
        assert Assert.check(managedPackage != null);
        assert Assert.check(!this.isPackageAuthorized(managedPackage));
        // The message argument depends on registration state: the product name for registered
        // users, "demo mode" otherwise.
        boolean registered = ((Boolean)this.licenseState.registeredProperty().getValue()).booleanValue();
        String product = registered ? "Acme Studio" : "demo mode";
        showError(this.getExportTarget(), "package_manager.package_not_authorized", new Object[]{product});
    }

    @Override
    public boolean isPackageAuthorized(ManagedPackage managedPackage) {
        MergedProperties license = (MergedProperties)this.getPresetRegistry().licenseProperty().getValue();
        // An unlocked license authorizes every package. Without one, a package passes only by name
        // or by being included in the essentials package. A package with no descriptor is never
        // authorized.
        if (license.isUnlocked()) {
            return true;
        }
        PackageDescriptor descriptor = managedPackage.getDescriptor();
        if (descriptor != null) {
            String name = descriptor.getName();
            // Packages that may be used without a license.
            if (name.equals("Essentials Collection") || name.equals("Acme Factory Device Presets") || name.equals("Classic Drum Machines") || name.equals("Dr. Power's Wurlitzer") || name.contains("(teaser)") || name.contains("JoMoX") || name.contains("Raw Cutz")) {
                return true;
            }
            PackageManager manager = managedPackage.getManager();
            assert Assert.check(manager != null);
            if (manager != null) {
                // The essentials package is looked up with version 0 in its id.
                ManagedPackage essentials = manager.findPackage(new PackageId("Acme", "Essentials Collection", 0));
                if (essentials != null && essentials.getIncludedPackages().contains(managedPackage)) {
                    return true;
                }
            }
        }
        return false;
    }

    public File getUndoHistoryDir() {
        return new File(this.getApplicationDataDirectory(), "undo-history");
    }

    /**
     * Returns the first numbered subfolder, starting at 1, that does not exist, without creating
     * it. If 1 and 2 exist the result is …/3; if 1 and 3 exist it is …/2. Two calls before the
     * folder is created return the same folder.
     */
    public File nextUndoHistoryDir() {
        File file = this.getUndoHistoryDir();
        int i = 1;
        while (true) {
            File candidate = new File(file, String.valueOf(i));
            if (!candidate.exists()) {
                return candidate;
            }
            ++i;
        }
    }

    private void deleteSessionDir() {
        // Must not run while the plugin state is locked. A failed delete is ignored.
        assert Assert.check(!this.pluginStateLocked);
        File sessionDir = this.getPluginStateDir();
        try {
            FileUtils2.deleteDirectory(sessionDir);
        } catch (CouldNotDeleteDirectoryException ignored) {
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Runs after the superclass release. Projects without an audio engine are skipped.
        List<AbstractDocumentView> projects = (List<AbstractDocumentView>)this.getProjects().getValue();
        for (AbstractDocumentView view : projects) {
            Project project = (Project)view.getDocument();
            BufferOwner engine = project.getAudioEngine();
            if (engine != null) {
                engine.release();
            }
        }
    }

    @Override
    public void dispatch(Event event) {
        assert Assert.check(!this.dispatchingEvent);
        // The controller is read once, so the same scope is entered and exited even if the field
        // changes during dispatch. The scope is entered only when a controller exists, and exited
        // only in that case.
        AudioEngineController audioEngineController = this.audioEngineController;
        if (audioEngineController != null) {
            AudioConfigScope.enter(audioEngineController.getAudioConfig());
        }
        super.dispatch(event);
        if (audioEngineController != null) {
            AudioConfigScope.exit();
        }
        this.dispatchingEvent = false;
    }

    @Override
    protected void handleRequest(Request request) {
        if (request instanceof DeferredCallback) {
            this.handleDocumentRequest((DeferredCallback)request);
        } else {
            super.handleRequest(request);
        }
    }

    protected void handleDocumentRequest(DeferredCallback callback) {
        assert Assert.check(this.isOnMainThread());
        ProjectDocument document = callback.getDocument();
        assert Assert.check(document != null);
        if (document != null) {
            // A document that already has a session completes immediately. During batching the
            // request is queued. Otherwise it is dropped without completing.
            if (this.findSessionFor(document) != null) {
                callback.complete(this.getMainContext());
            } else if (this.isBatching()) {
                this.pendingRequests.add(callback);
            }
        }
    }

    protected void handleCommand(String command) {
        assert Assert.check(this.isOnMainThread());
        // Commands are ignored during shutdown, and unknown commands are ignored too.
        if (this.shuttingDown) {
            return;
        }
        ChainSlots activeProject = this.getActiveProject();
        if (command.startsWith("open ")) {
            // Everything after the "open " prefix, spaces included, is the path.
            String path = command.substring("open ".length());
            if (activeProject != null) {
                activeProject.refreshSlots();
            }
            this.openPath(path);
        } else if (command.equals("bring-to-front")) {
            if (activeProject != null) {
                activeProject.refreshSlots();
            }
        } else if (command.equals("test-crash")) {
            throw new Error("Simulated crash");
        } else if (command.equals("test-crash-native")) {
            Platform.simulateCrashInNativeCode();
        } else if (command.equals("test-audio-engine-crash")) {
            this.getAudioEngineController().simulateCrash();
        } else if (command.equals("test-audio-engine-audio-thread-crash")) {
            activeProject.getEngineConfig().getEngine().simulateAudioThreadCrash();
        } else if (command.equals("quit")) {
            this.selectTask((Component)this.getFirstDocument());
        }
    }

    private void registerFactories() {
        ClipboardAnalyzer.register(new NoteClipboardHandler());
        ClipboardAnalyzer.register(new AudioClipboardHandler());
        ClipboardAnalyzer.register(new DeviceClipboardHandler());
    }

    protected void initPlatform() {
        this.machineId = Platform.getMachineId().toString();
    }

    @Override
    public File getApplicationDataDirectory() {
        // macOS uses Application Support and Windows the local app data folder. Other platforms
        // use a hidden folder in the home directory.
        if (PlatformUtils.isMac()) {
            return new File(System.getProperty("user.home"), "Library/Application Support/Acme/Acme Studio");
        }
        if (PlatformUtils.isWindows()) {
            return new File(WindowsPlatform.getLocalAppDataDir(), "Acme Studio");
        }
        return new File(System.getProperty("user.home"), ".AcmeStudio");
    }

    @Override
    public File getDataDirectory() {
        assert Assert.check(this.dataDirectory != null);
        return this.dataDirectory;
    }

    @Override
    public void setDataDirectory(File dataDirectory) {
        assert Assert.check(dataDirectory != null);
        assert Assert.check(this.isOnMainThread());
        this.dataDirectory = dataDirectory;
        // The folder is created here, and the result of mkdirs is not checked.
        this.dataDirectory.mkdirs();
        StudioApplication.getInstance().getPathSettings().setDataPath(dataDirectory.getPath());
    }

    @Override
    public void setLibraryDirectory(File libraryDirectory) {
        assert Assert.check(libraryDirectory != null);
        assert Assert.check(this.isOnMainThread());
        this.libraryDirectory = libraryDirectory;
        this.libraryDirectory.mkdirs();
        StudioApplication.getInstance().getLibraryLocations().add(CacheFile.fromFile(libraryDirectory), true);
    }

    @Override
    public ActivationProvider getActivation() {
        return this.getActivationManager();
    }

    @Override
    public File getDocumentsDirectory() {
        assert Assert.check(this.documentsDirectory != null);
        return this.documentsDirectory;
    }

    @Override
    public void setDocumentsDirectory(File documentsDirectory) {
        assert Assert.check(documentsDirectory != null);
        assert Assert.check(this.isOnMainThread());
        // Unlike the data and library setters, this does not create the folder. The user library
        // is refreshed after the new path is stored.
        this.documentsDirectory = documentsDirectory;
        StudioApplication.getInstance().getPathSettings().setDocumentsPath(documentsDirectory.getPath());
        UserLibrary.refresh();
    }

    @Override
    public File getCacheDirectory() {
        // Only macOS keeps the cache outside the app data folder. The download folder is derived
        // from this location.
        return PlatformUtils.isMac() ? new File(System.getProperty("user.home"), "Library/Caches/Acme") : new File(this.getApplicationDataDirectory(), "cache");
    }

    @Override
    public boolean isPortable() {
        return false;
    }

    private void initNativeLibs() {
        NativeLibraries.load();
        FileType2.register(PackageFormat.getFileTypes());
    }

    private void startServer() {
        // An explicit serverPort system property gets exactly one bind attempt with no fallback. A
        // value that is not an integer fails in parseInt before any bind.
        String property = System.getProperty("serverPort");
        if (property != null) {
            int port = Integer.parseInt(property);
            try {
                this.server = new DocumentRegistry(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            int i;
            IOException lastException = null;
            // Try successive ports until one can be bound.
            for (i = this.getDefaultServerPort(); this.server == null && i <= 65535; ++i) {
                try {
                    this.server = new DocumentRegistry(i);
                    continue;
                } catch (IOException e) {
                    if (!this.shouldRetryPortBind()) {
                        throw new IllegalStateException(e);
                    }
                    lastException = e;
                }
            }
            if (this.server == null) {
                throw new IllegalStateException("Could not start server ", lastException);
            }
        }
        // The port file is written after the bind so it holds the port actually in use, for
        // example 1236 when 1234 and 1235 were taken. A failed write is ignored and the server
        // still starts.
        try {
            File portFile = new File(this.getApplicationDataDirectory(), "server-port");
            portFile.getParentFile().mkdirs();
            OutputStream stream = new FileOutputStream(portFile);
            try {
                FileLengthWriter.write(stream, this.server.getPort());
            } finally {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        // Services are added before start(), so the server is never running without them.
        this.registerServerHandlers(this.server);
        this.server.start();
    }

    protected void registerServerHandlers(DocumentRegistry server) {
        server.addService(new InfoService());
        server.addService(this.testRunnerService);
        server.addService(this.streamedDataService);
        server.addService(StatusService.getInstance());
    }

    public boolean isHeadless() {
        return false;
    }

    protected int getDefaultServerPort() {
        return 1234;
    }

    protected boolean shouldRetryPortBind() {
        return true;
    }

    @Override
    public int registerStream(ByteSink sink) {
        TimelineCore stream = new TimelineCore(this, sink);
        return this.streamedDataService.register(stream);
    }

    public DocumentRegistry getServer() {
        return this.server;
    }

    @Override
    public final int getServerPort() {
        return this.server.getPort();
    }

    @Override
    public SampleDatabase getSampleDatabase() {
        return this.sampleDatabase;
    }

    @Override
    public AnalysisCache getAnalysisCache() {
        return this.analysisCache;
    }
}
