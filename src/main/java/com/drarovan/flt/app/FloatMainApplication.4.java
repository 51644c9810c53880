package com.drarovan.flt.app;

import com.drarovan.base.io.CouldNotCopyDirectoryException;
import com.drarovan.base.io.CouldNotCopyFileException;
import com.drarovan.base.io.CouldNotDeleteDirectoryException;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.base.json.parser.NotAStringValueException;
import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.base.platform.WindowsRegistry;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.prefs.PathConfig;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.PrefsLoader;
import com.drarovan.flt.prefs.PrefsSection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import unnamed.AbstractDocumentView;
import unnamed.ActivationException;
import unnamed.ActivationFileException;
import unnamed.ActivationListener;
import unnamed.ActivationManager;
import unnamed.ActivationPanelEvent;
import unnamed.ActivationView;
import unnamed.AppHost;
import unnamed.AppVersion;
import unnamed.Assert;
import unnamed.AudioAnalyzerHost;
import unnamed.AudioEngine;
import unnamed.AudioQueue;
import unnamed.AudioSettings;
import unnamed.BuildInfo;
import unnamed.CacheFile;
import unnamed.ChainContext;
import unnamed.ChainSlots;
import unnamed.ClipSlot;
import unnamed.Component;
import unnamed.CrashSimulator;
import unnamed.DevTools;
import unnamed.DisplayElement;
import unnamed.DisplayHost;
import unnamed.Dialogs;
import unnamed.DocumentObserver2;
import unnamed.EventHandler;
import unnamed.GlErrorFlags;
import unnamed.HeartbeatTask;
import unnamed.IncludeSettings;
import unnamed.InvalidLicenseException;
import unnamed.LabelValue;
import unnamed.LocaleResources;
import unnamed.LocatorFactory;
import unnamed.MainWindow;
import unnamed.MergedProperties;
import unnamed.MessageList;
import unnamed.ModuleRegistries;
import unnamed.ModuleRegistry;
import unnamed.ObservableList;
import unnamed.OpenGlFlags;
import unnamed.PanelLayouts;
import unnamed.PerformanceMonitor;
import unnamed.PlatformUtils;
import unnamed.PluginIoException;
import unnamed.ProjectHost;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.ProjectOptions;
import unnamed.ReleaseStage;
import unnamed.ResourceCache;
import unnamed.SettingsMerger;
import unnamed.SettingsWrapper;
import unnamed.SvgIcon;
import unnamed.Transaction;
import unnamed.TextureUploadApproach;
import unnamed.TrackList;
import unnamed.UnusedService;
import unnamed.ValuePair3;
import unnamed.ZipPath;
import unnamed.ListSourceOne;
import unnamed.ListSourceTwo;
import unnamed.ListSourceThree;
import unnamed.ListSourceFour;
import unnamed.ListSourceFive;
import unnamed.ListSourceSix;
import unnamed.ListSourceSeven;
import com.drarovan.flt.sample_analysis.AnalysisCache;
import com.drarovan.flt.app.testing.DrarovanApplication;

public class FloatMainApplication extends StudioApplication implements AppHost,
        DrarovanApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener {
    private final Color2 palette = new Color2(this, false);
    private int activeDepth;
    private AudioEngineController engineConfig;
    private LabelValue displayName = new SvgIcon("");
    private final ObservableList bus = new ObservableList();
    private Preferences preferences;
    private ChainSlots activeDocument3;
    private AudioAnalyzerHost audioAnalyzerHost;
    private AnalysisCache sampleAnalyzer;
    private AudioEngine audioEngine2;
    private final AutoSaver autoSaver = new AutoSaver(this);
    private final EventHandler activationHandler = given0 -> dispatchMgr((ValuePair3) given0);
    private File activationFile = getActivationFile();
    private ActivationManager activationManager;
    private final HeartbeatTask heartbeatTask = new HeartbeatTask(this, Integer.MAX_VALUE);
    private final AudioQueue audioQueue = new AudioQueue(this, 5);
    private JsonObject configJson;
    private ResourceCache memoryCache;
    private ResourceCache diskCache;
    private ProjectManager fileWatcher;
    private File dataDir;
    private File documentsDir;
    private File documentsDir2;
    private final AppVersion version;
    private boolean extensionsEnabled;
    private boolean editLocalizationFiles;
    private boolean eulaRequired;
    /**
     * Runs as a field initializer, after the superclass constructor and the earlier initializers,
     * so shouldStartEngine() cannot rely on fields assigned later in this list or in the
     * constructor body.
     */
    private boolean needsFirstRunSetup = shouldStartEngine();
    /**
     * When true, every Assert.check guard below is skipped, and so is the expression it checks.
     * This means checkLocalizedDescriptions() only runs when assertions are enabled.
     */
    static final boolean assertionsDisabled = !FloatMainApplication.class.desiredAssertionStatus();

    public File onsetDetectionTransformDir() {
        // Fails with IllegalStateException when the path cannot be mapped to a file. Because
        // initAudioAnalysis calls this, that failure also aborts loadPreferences.
        File file = getAppContext().getRoot().resolveChild("VampTransforms/OnsetDetection").getFile();
        if (file == null) {
            throw new IllegalStateException("Could not determine directory containing onset detection transform data");
        }
        if (!assertionsDisabled && !Assert.check(file != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assert.check(file.isDirectory())) {
            throw new AssertionError();
        }
        return file;
    }

    @Override
    public MessageList messageList() {
        return bus;
    }

    @Override
    public TrackList findTrackByName(String s1) {
        // Linear scan in bus order: the first track list with a matching name wins, and null means
        // no match. Every element must be a TrackList, or the cast throws.
        for (int i = 0; i < bus.size(); i++) {
            TrackList trackList = (TrackList) bus.get(i);
            if (trackList.getName().equals(s1)) {
                return trackList;
            }
        }
        return null;
    }

    private void switchTrackList(TrackList trackList, boolean keepSelection) {
        // Display visibility is reapplied even when there is no active document; everything else
        // is skipped in that case.
        applyDisplayState(getDisplayState());
        int i = 0;
        if (activeDocument3 != null) {
            initUserData();
            ChainContext.reset();
            // The view is taken from the old document before it is replaced, so the same view
            // observes the new one.
            AbstractDocumentView view = activeDocument3.getDocumentView();
            if (!keepSelection) {
                // Only a switch that does not keep the selection clears the preference settings.
                preferences.clearSettings();
            }
            activeDocument3.clearSelection();
            activeDocument3 = ChainSlots.create(trackList);
            activeDocument3.attachObserver((DocumentObserver2) view);
            activeDocument3.selectFirst(false);
            ChainContext.refresh();
            // Closes the initUserData() bracket opened above; both must stay paired around the
            // swap.
            flushUserData();
        }
    }

    @Override
    protected void initDisplay(DisplayHost dy) {
        super.initDisplay(dy);
        applyDisplayState(dy);
    }

    private void applyDisplayState(DisplayHost dy) {
        // No audio settings means item visibility is left as it is. Otherwise track 0 must exist,
        // and its visibility is copied to every animator item.
        TrackList trackList = getPreferences().getAudioSettings();
        if (trackList != null) {
            boolean z = trackList.getTrack(0).isVisible();
            for (DisplayElement s1 : (List<DisplayElement>) dy.getAnimator().getItems()) {
                s1.setVisible(z);
            }
        }
    }

    @Override
    public TrackList getDefaultTrackList() {
        int i = 0;
        // Detect a Microsoft Surface device from the BIOS registry entries
        if (PlatformUtils.isWindows()) {
            String s1 = WindowsRegistry.readRegistryStringValue(-2147483646, "HARDWARE\\DESCRIPTION\\System\\BIOS",
                    "SystemFamily");
            String s2 = WindowsRegistry.readRegistryStringValue(-2147483646, "HARDWARE\\DESCRIPTION\\System\\BIOS",
                    "SystemManufacturer");
            String s3 = WindowsRegistry.readRegistryStringValue(-2147483646, "HARDWARE\\DESCRIPTION\\System\\BIOS",
                    "SystemProductName");
            // All three values must be present, although only two are compared.
            if (s1 != null && s2 != null && s3 != null && s1.equals("Surface") && s2.equals("Microsoft Corporation")) {
                i = 1;
            }
        }
        // On that device, the first track list with a selected slot is preferred. Otherwise, or if
        // nothing is selected, the bus must be non-empty for get(0).
        if (i != 0) {
            for (TrackList trackList : (List<TrackList>) messageList().getValue()) {
                for (ClipSlot gz : (List<ClipSlot>) trackList.getSlots()) {
                    if (gz.isSelected()) {
                        return trackList;
                    }
                }
            }
        }
        return (TrackList) messageList().get(0);
    }

    private void addDefaultSources() {
        PerformanceMonitor sd = PerformanceMonitor.create("FloatMainApplication.initProfiles()");
        // The order of adds fixes the bus indexes, so the first source added here is the fallback
        // default list.
        bus.add(ListSourceOne.create());
        bus.add(ListSourceTwo.create());
        bus.add(ListSourceThree.create());
        bus.add(ListSourceFour.create());
        bus.add(ListSourceFive.create());
        bus.add(ListSourceSix.create());
        bus.add(PanelLayouts.buildDualDisplayLayout());
        bus.add(ListSourceSeven.create());
        sd.stop();
    }

    private UnusedService obtainUnusedService() {
        return null;
    }

    protected void loadConfigFile() {
        PerformanceMonitor sd = PerformanceMonitor.create("FloatMainApplication.loadConfigFile()");
        File file = getConfigFile();
        if (file.isFile()) {
            readConfigFile(file);
        }
        sd.stop();
    }

    protected void readConfigFile(File file) {
        try {
            // If parsing throws, configJson keeps its previous value and none of the flags below
            // are applied.
            configJson = JsonParser.parse(file);
            boolean z = configJson.getBoolean("check-gl-error", false);
            boolean z1 = configJson.getBoolean("is-open-gl-enabled", OpenGlFlags.isOpenGlEnabledDefault());
            String s1 = configJson.getString("texture-upload-approach", "");
            GlErrorFlags.setCheckGlErrors(z);
            OpenGlFlags.setOpenGlEnabled(z1);
            extensionsEnabled = configJson.getBoolean("testing-features", false);
            eulaRequired = configJson.getBoolean("plugin-tracing", false);
            editLocalizationFiles = configJson.getBoolean("edit-localization-files", false);
            if (configJson.getBoolean("APPD", false)) {
                DevTools.enable();
            }
            // An empty or absent name keeps the current approach; an unknown name is only logged.
            if (s1 != null && !s1.isEmpty()) {
                TextureUploadApproach dw = TextureUploadApproach.fromName(s1);
                if (dw == null) {
                    Assert.log.warn("Unknown texture upload approach " + s1);
                } else {
                    OpenGlFlags.setTextureUploadApproach(dw);
                }
            }
        } catch (IOException | JSONException e) {
            Assert.log.warn("Error loading config file " + file.getAbsolutePath());
            Assert.log.error(e);
        }
    }

    protected void loadPreferences() {
        PerformanceMonitor sd = PerformanceMonitor.create("FloatMainApplication.loadPreferences()");
        File file = getPrefsFile();
        // Creates the directory that a fallback file will be copied into.
        file.getParentFile().mkdirs();
        boolean z = true;
        if (!loadPreferencesFrom(file, false)) {
            // Fall back to another .prefs file in the preferences directory
            File[] files = getPrefsDir().listFiles();
            if (files != null) {
                List list = new ArrayList<>(Arrays.asList(files));
                Collections.sort(list, new PrefsFileComparator(this));
                Iterator iterator = list.iterator();
                File file1;
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    file1 = (File) iterator.next();
                } while (!file1.getName().endsWith(".prefs") || file1.equals(file) || !loadPreferencesFrom(file1, true));
            }
        }
        // Last resort is built-in defaults. In that case save() receives false instead of true.
        if (preferences == null && !loadPreferencesFrom(getPreferencesDir(), true)) {
            z = false;
            preferences = Preferences.createDefault();
        }
        preferences.ensureLoaded();
        PathConfig qsg = preferences.getPathConfig();
        dataDir = new File(qsg.getDataDir());
        documentsDir = new File(qsg.getDocumentsDir());
        documentsDir2 = new File(qsg.getDocumentsDir2());
        // Only the data directory is created here; the documents directories are not.
        dataDir.mkdirs();
        applyEditorPrefs(preferences.getEditorPrefs());
        File file1 = getSettingsDirectory();
        // The hidden attribute is set only when the directory is created now, and a failure to set
        // it is only logged.
        if (!file1.isDirectory()) {
            file1.mkdirs();
            if (PlatformUtils.isWindows()) {
                try {
                    Files.setAttribute(file1.toPath(), "dos:hidden", true);
                } catch (IOException e) {
                    Assert.log.warn("Could not mark user library settings directory as hidden on Windows");
                    Assert.log.error(e);
                }
            }
        }
        // Needs the loaded preferences and the paths above. memoryCache, diskCache and
        // audioAnalyzerHost are passed with whatever values they hold at this point.
        initAudioAnalysis();
        applyEngineSettings(preferences.getEngineSettings());
        preferences.addListener(new PreferencesListener(this));
        autoSaver.start();
        // Stopped before save() so that saving is not included in the measurement.
        sd.stop();
        preferences.save(z);
        if (!assertionsDisabled && !Assert.check(checkLocalizedDescriptions())) {
            throw new AssertionError();
        }
    }

    private boolean loadPreferencesFrom(File file, boolean z) {
        // Every caller depends on preferences staying null after a failed load. The assignment
        // below only happens when load() returns.
        if (!assertionsDisabled && !Assert.check(preferences == null)) {
            throw new AssertionError();
        }
        // The flag must be true exactly when the source is not the main prefs file.
        if (!assertionsDisabled && !Assert.check(z == !file.equals(getPrefsFile()))) {
            throw new AssertionError();
        }
        try {
            preferences = (Preferences) PrefsLoader.instance().load(file);
            if (z) {
                try {
                    // A fallback source is copied to the main path so the next start finds it
                    // there. A failed copy is ignored.
                    FileUtils2.copyFile(file, getPrefsFile());
                } catch (CouldNotCopyFileException e) {}
            }
            String s1 = preferences.getLocaleTag();
            // An empty or unparseable locale tag still counts as a successful load.
            if (!s1.isEmpty()) {
                Locale locale = LocaleResources.parseLocale(s1);
                if (locale != null) {
                    applyLocale(locale);
                    return true;
                }
            }
            return true;
        } catch (SerializationException e) {
            Assert.log.warn("Error loading preferences file", e);
        } catch (IOException e) {}
        return false;
    }

    @Override
    public AudioSettings getAudioSettingsFor(DisplayHost dy) {
        if (!assertionsDisabled && !Assert.check(getPreferences() != null)) {
            throw new AssertionError();
        }
        return getPreferences().createAudioSettings();
    }

    private void initAudioAnalysis() {
        PrefsSection ew = preferences.getSection();
        String s1 = ew.getCacheDir();
        Object o = null;
        File file;
        if (s1.isEmpty()) {
            // An empty cache setting means the analysis cache lives in the samples directory.
            file = getSamplesDir();
        } else {
            file = new File(s1, "Audio Analysis Cache");
            if (!file.isDirectory() && !file.mkdirs()) {
                // If the custom directory cannot be created, the setting is cleared so later
                // starts stop retrying it.
                file = getSamplesDir();
                ew.setCacheDir("");
            }
        }
        String s2 = ew.getLegacyDir();
        if (!s2.isEmpty()) {
            File file1 = new File(s2);
            if (file1.isDirectory() && !file1.equals(file)) {
                try {
                    // The legacy directory is cleared only after a successful copy, so a failed
                    // copy is retried on the next start.
                    FileUtils2.copyDirectory(file1, file);
                    ew.setLegacyDir("");
                } catch (CouldNotCopyDirectoryException | CouldNotDeleteDirectoryException e) {}
            }
        }
        sampleAnalyzer = new AnalysisCache(this, file, audioAnalyzerHost, memoryCache, diskCache,
                new File(onsetDetectionTransformDir(), "Default.vamp"));
        sampleAnalyzer.setCleanupDelay(ew.getCleanupDelay());
        sampleAnalyzer.setCleaningEnabled(true);
        sampleAnalyzer.setMaxAge(ew.getMaxAge());
    }

    @Override
    public File getSamplesDir() {
        return new File(getDataRoot(), "samples");
    }

    @Override
    protected void saveLocale() {
        super.saveLocale();
        heartbeatTask.start();
        getModuleRegistry().detachDisplays();
        if (!assertionsDisabled && !Assert.check(checkLocalizedDescriptions())) {
            throw new AssertionError();
        }
        Locale locale = currentLocale();
        // The default locale is stored as an empty tag. loadPreferencesFrom skips empty tags, so
        // the application keeps following the system locale.
        if (locale.equals(Locale.getDefault())) {
            preferences.setLanguage("");
        } else {
            preferences.setLanguage(LocaleResources.toTag(locale));
        }
    }

    private void releaseEngine() {
        if (!assertionsDisabled && !Assert.check(hasEngine())) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assert.check(!isStarting())) {
            throw new AssertionError();
        }
        autoSaver.stop();
    }

    @Override
    public void showPanel(Component kl) {
        ActivationView bq1 = ActivationView.createDefault();
        bq1.setPanel(kl);
        bq1.onDismissed(given0 -> onLicensePanelDismissed((ActivationPanelEvent) given0));
    }

    protected void checkActivation() {
        Collection collection = findActivationFiles();
        int i = 1;
        // With neither the activation file nor any matching activation files, there is nothing to
        // install and the dialog opens directly.
        if (!activationFile.isFile() && collection.isEmpty()) {
            showActivationDialog(true);
        } else {
            try {
                // Lets the checked exceptions below be caught
                if (false) {
                    throw (InvalidLicenseException) null;
                }
                if (false) {
                    throw (ActivationFileException) null;
                }
                if (false) {
                    throw (ActivationException) null;
                }
                activationManager.installLicenseFiles(collection);
                if (!activationManager.needsServerCheck()) {
                    activationManager.deactivate();
                    showErrorMessage("activation.invalid_activation_file_for_host");
                } else {
                    // The wait only happens when the license is not yet valid or the report flag
                    // is set. The license property is read again afterwards.
                    if (!(Boolean) activationManager.getLicenseProperty().getValue()
                            || ((MergedProperties) activationManager.getReportProperty().getValue()).isNdpFlag()) {
                        activationManager.waitForActivation(3);
                    }
                    if (!activationManager.getLicenseProperty().getBoolValue()) {
                        showActivationDialog(true);
                    } else {
                        displayName.setValue(activationManager.getActivationCode());
                        if (!assertionsDisabled && !Assert.check(displayName != null)) {
                            throw new AssertionError();
                        }
                        if (!assertionsDisabled && !Assert.check(!((String) displayName.getValue()).isEmpty())) {
                            throw new AssertionError();
                        }
                        if (!assertionsDisabled && !Assert.check(activationManager.needsServerCheck())) {
                            throw new AssertionError();
                        }
                        startMainWindow();
                    }
                }
            } catch (InvalidLicenseException cd) {
                // Every failure path deactivates before reporting, so no partly installed license
                // stays active.
                activationManager.deactivate();
                showActivationError("activation.invalid_activation_file", new Object[]{"Acme Sequencer"});
            } catch (ActivationFileException cc) {
                activationManager.deactivate();
                if (cc.getOldVersion()) {
                    showMessageDialog("activation.old_activation_file", new Object[]{"Acme Sequencer"});
                } else {
                    showActivationError("activation.invalid_activation_file", new Object[]{"Acme Sequencer"});
                }
            } catch (ActivationException w) {
                activationManager.deactivate();
                showActivationError("activation.invalid_activation_file", new Object[]{"Acme Sequencer"});
            }
        }
    }

    private Collection findActivationFiles() {
        File file = getActivationDir();
        if (file.exists()) {
            // A null directory filter means subdirectories are not searched. The platform tag
            // keeps files for other platforms out, for example a name ending in "-" plus a
            // different tag.
            return FileUtils.listFiles(file, new WildcardFileFilter(".activation-*-" + BuildInfo.platformTag), null);
        }
        return Collections.EMPTY_LIST;
    }

    private void showActivationError(String s1, Object[] os) {
        // Closing any of these notices reopens the activation dialog with false.
        Dialogs.showNotice(getFirstDocument(), s1, os, () -> showActivationDialog(false));
    }

    private void showErrorMessage(String s1) {
        showActivationError(s1, null);
    }

    private void showMessageDialog(String s1, Object[] os) {
        Dialogs.showOptions(getFirstDocument(), s1, os, () -> showActivationDialog(false), "");
    }

    private void showActivationDialog(boolean z) {
        ActivationView bq1 = ActivationView.create(z);
        bq1.setPanel((Component) null);
        bq1.onDismissed(given0 -> onActivationDialogDismissed((ActivationPanelEvent) given0));
    }

    protected void ensureDemoUser() {
        File file = new File(getActivationDir(), ".demoId");
        String s1 = null;
        if (file.exists()) {
            try {
                // A read failure leaves the id null, which then appears as "null" in the name.
                s1 = FileUtils2.readText(file);
            } catch (IOException e) {
                Assert.log.error(e);
            }
        } else {
            // The id is created once and reused on later starts. If the write fails, a new id is
            // generated next time.
            s1 = UUID.randomUUID().toString();
            try {
                FileUtils2.writeBytes(file, s1.getBytes());
            } catch (IOException e) {
                Assert.log.error(e);
            }
        }
        displayName.setValue(System.getProperty("user.name") + " demo user (" + s1 + ")");
    }

    final void onHostDisabled() {
        Dialogs.showNotice(getExportTarget(), "activation.host_disabled", new Object[]{"Acme Sequencer"},
                new HostDisabledCallback(this));
    }

    final void onHeartbeatInvalidHost() {
        Dialogs.showNotice(getExportTarget(), "activation.heartbeat.invalid_host", new Object[]{"Acme Sequencer"},
                new HeartbeatInvalidHostCallback(this));
    }

    final void onHeartbeatNoLicense() {
        Dialogs.showNotice(getExportTarget(), "activation.heartbeat.no_license", new Object[]{"Acme Sequencer"},
                new NoLicenseCallback(this));
    }

    final void onLicenseDisabled() {
        Dialogs.showNotice(getExportTarget(), "activation.heartbeat.license_disabled", new Object[]{"Acme Sequencer"},
                new DeviceBase(this));
    }

    @Override
    public ModuleRegistry getModuleRegistry() {
        return ModuleRegistries.get();
    }

    protected void startMainWindow() {
        // The engine label must be set, and non-empty, before the main window starts.
        if (!assertionsDisabled && !Assert.check(getEngineLabel() != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assert.check(!getEngineLabel().isEmpty())) {
            throw new AssertionError();
        }
        // Locators are registered before the engine is created.
        LocatorFactory.get().register("dash", resolveDashUrl());
        LocatorFactory.get().register("doc", resolveDocUrl());
        activationManager.suspend();
        audioEngine2 = AudioEngine.create(this, this, audioAnalyzerHost, getLocale());
        // The transaction is started before the engine settings are created and the remaining
        // services start.
        startTransaction(new Transaction(this, audioEngine2, getEngineLabel(), 0));
        engineConfig = createEngineSettings();
        cacheBuiltInDevices();
        startServer();
        sendLocaleInfo();
        createSessionManager();
        initLibrary();
    }

    private IncludeSettings resolveDashUrl() {
        String s1 = "https://dash.vendor.example";
        if (configJson != null) {
            try {
                // A non-string value keeps the default location and is only logged.
                s1 = configJson.getString("dash-location", "https://dash.vendor.example");
            } catch (NotAStringValueException e) {
                Assert.log.warn("dash-location in config file not valid", e);
            }
        }
        CacheFile jh;
        try {
            jh = CacheFile.fromUrl(s1);
        } catch (PluginIoException dj) {
            // A failure at the default location is fatal. A failing custom location falls back to
            // the default and becomes fatal only if that also fails.
            if ("https://dash.vendor.example".equals(s1)) {
                Assert.log.trace(dj);
                throw new IllegalStateException("Unable to resolve default dash location https://dash.vendor.example");
            }
            Assert.log.warn("Could not resolve custom dash location", dj);
            try {
                jh = CacheFile.fromUrl("https://dash.vendor.example");
            } catch (PluginIoException dj1) {
                Assert.log.trace(dj);
                throw new IllegalStateException("Unable to resolve default dash location https://dash.vendor.example");
            }
        }
        if (!assertionsDisabled && !Assert.check(jh != null)) {
            throw new AssertionError();
        }
        IncludeSettings f = jh.getIncludes();
        boolean z = f.contains(ZipPath.ROOT, new ResourceFilter(this));
        // Only the default location is required to contain a matching resource at its root.
        if (!assertionsDisabled && !Assert.check("https://dash.vendor.example".equals(s1) ? z : true)) {
            throw new AssertionError();
        }
        // Version-specific locations are tried first, the plain location last
        if (version != null) {
            IncludeSettings f1 = SettingsWrapper.wrap(f);
            List list = new ArrayList<>(3);
            // For example, version 5.1.2 in beta gives 5.1.2-beta, 5.1.2, 5.1.x, 5.x, then the
            // root. A release stage adds no suffixed entry.
            if (version.getStage() == ReleaseStage.ALPHA) {
                list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + "." + version.getPatch() + "-alpha")));
            } else if (version.getStage() == ReleaseStage.BETA) {
                list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + "." + version.getPatch() + "-beta")));
            }
            list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + "." + version.getPatch())));
            list.add(f1.resolve(ZipPath.of(version.getMajor() + "." + version.getMinor() + ".x")));
            list.add(f1.resolve(ZipPath.of(version.getMajor() + ".x")));
            list.add(f1);
            f = SettingsMerger.merge(list);
        }
        return f;
    }

    @Override
    public boolean supportsDashboard() {
        return true;
    }

    public void runApplication() {
        // Crash simulation is checked before handleCrash() runs.
        if (System.getProperty("simulate-application-crash") != null) {
            CrashSimulator.simulate();
        }
        handleCrash();
        if (supportsDashboard()) {
            onIdle();
            startOverdub();
            // The test runner only opens when dashboards are supported, and it requires an
            // existing main window.
            if (System.getProperty("open-test-runner") != null) {
                MainWindow ad1 = getExportTarget();
                if (!assertionsDisabled && !Assert.check(ad1 != null)) {
                    throw new AssertionError();
                }
                ad1.openTestsWindow();
            }
        }
    }
}
