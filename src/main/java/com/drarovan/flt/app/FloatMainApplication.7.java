package com.drarovan.flt.app;
import com.drarovan.flt.prefs.DefaultPresetEntry;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.flt.prefs.PresetCollection;
import com.drarovan.flt.prefs.PresetEntry;
import com.drarovan.flt.prefs.ProjectInfoEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.UUID;
import unnamed.MidiHelper;
import unnamed.UiDispatcher;
import unnamed.SecondaryPresetInfo;
import unnamed.FileWatcher;
import unnamed.MessageQueue;
import unnamed.AbstractDocumentView;
import unnamed.Project;
import unnamed.TrackList;
import unnamed.AudioEngineConnection;
import unnamed.ListItem;
import unnamed.ProjectInfo;
import unnamed.VersionInfo;
import unnamed.DocumentObserver2;
import unnamed.ChainSlots;
import unnamed.Component;
import unnamed.Assert;
import unnamed.AppHost;
import unnamed.FormatSettingsUpdate;
import unnamed.AuthorizationState;
import unnamed.ProjectHost;
import unnamed.DocumentRegistry;
import unnamed.Listenable;
import unnamed.ChangeTracker;
import unnamed.SourceSelector2;
import unnamed.BooleanSetting2;
import unnamed.PrimaryPresetInfo;
import unnamed.ProjectOptions;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.MemoryCache;
import unnamed.MathUtils;
import unnamed.ActivationListener;
import unnamed.ValuePair3;
import unnamed.ControllerInstance;
import unnamed.EventHandler;
import unnamed.TrackEntry;
import unnamed.TrackContainer;
import unnamed.SelectorTarget;
import unnamed.ConnectionState;
import unnamed.ObservableList;
import unnamed.FileType;
import unnamed.ActivationManager;
import unnamed.MergedProperties;
import unnamed.CompletionListener;

public class FloatMainApplication extends StudioApplication implements AppHost,
        com.drarovan.flt.app.testing.TestableApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener {

    private final Color2 audioEngineLink = new Color2(this, false);

    private DocumentRegistry documentManager;

    private final ObservableList documentViews = new ObservableList();
    private final ObservableList projectList = new ObservableList();

    private Preferences preferences;

    private ChainSlots activeDocument3;
    private AudioEngineConnection audioEngine2;

    private final AutoSaver autoSaver = new AutoSaver(this);
    private File dataHome;
    private ProjectManager fileWatcher;
    private final EventHandler activationHandler = (value) -> dispatchMgr((ValuePair3) value);
    private ActivationManager activationManager;

    private BooleanSetting2 fileFlags = new BooleanSetting2(false);
    private ApplicationSettings demoState = new ApplicationSettings();

    private final FileWatcher fileWatcher2 = new FileWatcher(this);
    private final MidiHelper midiHelper = new MidiHelper(this);
    private final MessageQueue messageQueue = new MessageQueue(this, 5);

    private MemoryCache memoryCache;

    private boolean busy;

    private TimerTask autosaveTask;
    private final VersionInfo version;

    public final void exportProject(final AbstractDocumentView document,
            final File file,
            final boolean options,
            final boolean splitFlag,
            final Brush brush) {
        assert Assert.check(document != null);
        assert Assert.check(file != null);
        assert Assert.check(isOnUiThread());
        // The export is deferred to a later UI turn and then to the project's next idle point. If
        // the view no longer holds a project by then, nothing happens.
        UiDispatcher.invokeLater(() -> {
            Project project = (Project) document.getDocument();
            if (project != null) {
                project.runWhenIdle(false, () -> exportProjectChecked(document, file, options, splitFlag, brush));
            }
        });
    }

    private void exportProjectChecked(final AbstractDocumentView document,
            final File file,
            final boolean options,
            final boolean splitFlag,
            final Brush brush) {
        Project project = (Project) document.getDocument();
        assert Assert.check(project != null);
        // Export starts only for an idle, writable project whose export setting is on. In every
        // other case the call does nothing.
        if (project != null && !project.isBusy() && !project.isReadOnly() && project.getChangeTracker().getExportSetting().getBoolValue()) {
            new ProjectExporter(document, file, options, splitFlag, brush).start();
        }
        assert Assert.check(project.isBusy());
    }

    @Override
    public void promptExportFile(final AbstractDocumentView document,
            final Component component,
            final Runnable runnable) {
        com.drarovan.windowing_system.FileDialog dialog = component.createFileDialog();
        dialog.setTitle("Export MIDI File");
        dialog.setFileType(FileType.midiFile());
        dialog.setSaveMode(true);
        String name = document.getDocument().getFilePath();
        File file;
        // An existing, non-temporary file path is used as the starting point. Otherwise the dialog
        // starts in the documents folder.
        if (!name.isEmpty() && !document.getDocument().isTemporary()) {
            file = new File(name);
        } else {
            file = StudioApplication.getInstance().getDocumentsFolder();
        }
        dialog.setInitialFile(file);
        dialog.setOnClose((result) -> {
            if (!dialog.wasCancelled()) {
                File chosen = dialog.getSelectedFile();
                if (chosen != null) {
                    // A chosen name without an extension gets the MIDI file type's extension.
                    // "song" becomes "song." followed by that extension, in the same folder.
                    if (com.drarovan.base.io.FileUtils2.getExtension(chosen.getName()).isEmpty()) {
                        chosen = new File(chosen.getParentFile(), chosen.getName() + "." + FileType.midiFile().getExtension());
                    }
                    exportToFile(document, chosen, runnable);
                }
            }
        });
        dialog.show();
    }

    public void exportToFile(final AbstractDocumentView document,
            File file,
            final Runnable runnable) {
        assert Assert.check(document != null);
        assert Assert.check(file != null);
        assert Assert.check(isOnUiThread());
        com.drarovan.flt.document.core.iface.ProjectDocument projectDocument = document.getDocument();
        // A read-only document, or one with MIDI export disabled, is skipped without any notice.
        if (!projectDocument.isReadOnly() && projectDocument.getExportSettings().midiExportEnabled().getBoolValue()) {
            new Pattern2(document, file, runnable).start();
        }
    }

    private void applyFormatSettings(final MergedProperties props) {
        assert Assert.verify(isOnUiThread());
        // The trial state is updated first because applyExportSettings copies trial state, days
        // and options from demoState into each project's tracker.
        demoState.update(props, activationManager.needsServerCheck(), activationManager.getLicenseProperty().getBoolValue(), fileFlags.getBoolValue());
        for (AbstractDocumentView document : (Iterable<AbstractDocumentView>) documentViews) {
            com.drarovan.flt.document.core.iface.ProjectDocument projectDocument = document.getDocument();
            // Only active projects receive the new format settings here.
            if (((Project) projectDocument).isActive()) {
                applyExportSettings((Project) projectDocument, props);
            }
        }
        ProjectManager manager = getGlobalEnvironment();
        if (manager != null) {
            manager.applySelection(new FormatSettingsUpdate(props, isSafeMode()));
        }
        refreshAll();
    }

    @Override
    public void refreshProjectSettings(final Project project) {
        assert Assert.verify(isOnUiThread());
        applyExportSettings(project, (MergedProperties) activationManager.getReportProperty().getValue());
    }

    private void refreshAll() {
        assert Assert.verify(isOnUiThread());
        // The dashboard check runs first, then the primary states and controllers are refreshed,
        // then the secondary states and per-project presets.
        createDashboardIfNeeded();
        refreshTrackStates();
        closeWindows();
    }

    private void createDashboardIfNeeded() {
        if (preferences == null) {
            return;
        }
        ApplicationSettings navigation = getNavigationState();
        if (!navigation.autoCreateSetting().getBoolValue()) {
            return;
        }
        int integerValue = navigation.autoCreateThresholdSetting().getIntegerValue();
        // The tracks are attached only once usage exceeds the threshold. A threshold of 3 needs a
        // count of 4, and a count of exactly 3 returns.
        if (preferences.getUsage().getCount() <= integerValue) {
            return;
        }
        TrackList tracks = getCurrentTrackList();
        preferences.addTrackSource((TrackContainer) tracks);
        preferences.addTrackList(tracks);
        preferences.attachTrackSource((TrackContainer) tracks);
        preferences.attachTrackList(tracks);
    }

    private void applyExportSettings(final Project project, final MergedProperties properties) {
        assert Assert.verify(isOnUiThread());
        ChangeTracker tracker = project.getChangeTracker();
        // When file flags are set or the license property is false, every save, export and limit
        // switch is turned off and every restriction is forced on. The limit values are still
        // passed on, only with their enable flag false.
        boolean flag = fileFlags.getBoolValue() || !activationManager.getLicenseProperty().getBoolValue();
        tracker.setSaveEnabled(!flag && properties.canSave());
        tracker.setExportEnabled(!flag && properties.canExport());
        tracker.setTrackLimit(!flag && properties.hasTrackLimit(), properties.getTrackLimit());
        tracker.setSceneLimit(!flag && properties.hasSceneLimit(), properties.getSceneLimit());
        tracker.setDeviceLimit(!flag && properties.hasDeviceLimit(), properties.getDeviceLimit());
        tracker.setPluginLimit(!flag && properties.hasPluginLimit(), properties.getPluginLimit());
        tracker.setModulatorLimit(!flag && properties.hasModulatorLimit(), properties.getModulatorLimit());
        tracker.setPluginHostingRestricted(flag || properties.isPluginHostingRestricted());
        tracker.setControllerRestricted(flag || properties.isControllerRestricted());
        tracker.setAudioInputRestricted(flag || properties.isAudioInputRestricted());
        tracker.setRecordingRestricted(flag || properties.isRecordingRestricted());
        tracker.setEdition(properties.getEdition());
        tracker.setExpiry(properties.getExpiry());
        tracker.setFeatureSet(properties.getFeatureSet());
        tracker.setUpgradeInfo(properties.getUpgradeInfo());
        tracker.setTrialState(demoState.getTrialState());
        tracker.setTrialDays(demoState.getTrialDays());
        tracker.setTrialOptions(demoState.getTrialOptions());
        tracker.applyTo(project);
    }

    @Override
    public Listenable getFileFlags() {
        return fileFlags;
    }

    @Override
    public void openNewProjects(final List list, final int index, final unnamed.Callback2 callback) {
        // The first item's project supplies the track area settings, so the list must not be
        // empty.
        Project project = (Project) ((com.drarovan.flt.document.core.iface.ProjectItem) list.get(0)).getProject();
        Project project1 = Project.createProject(getEngineLabel());
        project1.setTemporary(true);
        // The temporary path is named after the project id inside the temp folder, which keeps it
        // distinct for each new project.
        project1.setPath(new File(tempProjectsDir(), project1.getId().toString()).getPath());
        if (createDocumentView(project1, com.drarovan.flt.document_view_settings.DocumentViewSettings.createDefault(), this, index,
                EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE)) != null) {
            // The new project receives a copy of the source project's settings rather than the
            // same settings object.
            project1.getTrackArea().applySettings(project.getTrackArea().getSettings().copy());
            project1.getTrackArea().insertItems(list, 0, true, null);
        }
    }

    @Override
    public void openFiles(final List list, final int index, final unnamed.Callback2 callback) {
        String[] names = (String[]) list.toArray(new String[list.size()]);
        Project project = Project.createProject(getEngineLabel());
        project.setTemporary(true);
        project.setPath(new File(tempProjectsDir(), project.getId().toString()).getPath());
        if (createDocumentView(project, com.drarovan.flt.document_view_settings.DocumentViewSettings.createDefault(), this, index,
                EnumSet.of(ChannelFacet.SELECT, ChannelFacet.ACTIVATE_ENGINE)) != null) {
            project.getTrackArea().importFiles(names, 0, null,
                    new FileImportCallback(this, callback, project));
        }
    }

    protected ResultCallback createDocumentView(final Project project,
            final com.drarovan.flt.document_view_settings.DocumentViewSettings documentViewSettings,
            final ProjectOptions options,
            final int index,
            final Set<ChannelFacet> flags) {
        assert Assert.check(project != null);
        assert Assert.check(documentViewSettings != null);
        assert Assert.check(options != null);
        // The project must be fresh: no owner, never opened, and carrying metadata.
        assert Assert.check(project.getOwner() == null);
        assert Assert.check(isOnUiThread());
        assert Assert.check(project.getOpenCount() == 0);
        assert Assert.check(project.getMetadata() != null);
        assert Assert.check(flags != null);
        // While busy, nothing is registered and null is returned. The callers check for null and
        // then skip inserting items or importing files.
        if (busy) {
            return null;
        }
        // Order matters here: the project is registered, then attached to the engine, then given
        // the export settings, and only then initialized. This way the limits and restrictions are
        // already set when initialize runs.
        com.drarovan.ramona.core.ObjectRegistry.register(project);
        project.attach(audioEngine2, this, options);
        applyExportSettings(project, (MergedProperties) this.activationManager.getReportProperty().getValue());
        project.initialize();
        DocumentSource source = new DocumentSource(this, project);
        ResultCallback callback = ResultCallback.create(source, source, documentViewSettings, flags);
        registerDocument(callback, index, flags);
        return callback;
    }

    protected void registerDocument(final ResultCallback callback,
            final int insertIndex,
            final Set<ChannelFacet> flags) {
        assert Assert.check(callback != null);
        assert Assert.check(!callback.isClosed());
        assert Assert.check(isOnUiThread());
        assert Assert.check(flags != null);
        boolean select = flags.contains(ChannelFacet.SELECT);
        boolean engine = flags.contains(ChannelFacet.ACTIVATE_ENGINE);
        boolean dashboard = flags.contains(ChannelFacet.SHOW_DASHBOARD);
        setSelectionFlags(callback.getSelectionFlags());
        callback.prepare();
        Project project = callback.getProject();

        project.setEnvironment(getEngineLabel(),
                getPlatformName(),
                getLocale(),
                getBuildNumber());
        project.saveProjectState();
        documentViews.add(callback);
        // The insert index is clamped to the range 0 to count. With 3 projects listed, an index of
        // 7 appends at 3 and an index of -2 inserts at 0.
        projectList.add(MathUtils.clamp(insertIndex, 0, projectList.count()), callback);
        updatePendingRecoveryFlag();
        // The new document becomes active when SELECT is given or when nothing is active yet.
        if (activeDocument3 != null && (select || activeDocument3.getActive() == null)) {
            activeDocument3.setActive((DocumentObserver2) callback);
        }
        ProjectBase base = new ProjectBase(callback, callback.getWindow());
        documentManager.register(base);
        callback.show();
        if (dashboard) {
            openDashboard(false);
        } else {
            confirmClose();
        }
        // A second document replaces a lone first document that is untitled and unmodified, and
        // that first document is closed. If the first one was connected to the engine, the new one
        // activates the engine even without ACTIVATE_ENGINE.
        if (documentViews.count() == 2
                && ((Project) ((AbstractDocumentView) documentViews.get(0)).getDocument()).isUntitled()
                && ((Project) ((AbstractDocumentView) documentViews.get(0)).getDocument()).isUnmodified()) {
            AbstractDocumentView document = (AbstractDocumentView) documentViews.get(0);
            if (!engine) {
                if (document.getDocument().getConnectionState() != ConnectionState.NOT_CONNECTED) {
                    engine = true;
                }
            }
            closeDocumentWithPrompt(document, (Component) null, (CompletionListener) null);
            if (engine) {
                callback.getProject().activateEngine((CompletionListener) null);
            }
        } else if (documentViews.count() == 1) {
            callback.getProject().activateEngine((CompletionListener) null);
        }
        refreshProjectState(project);
        applyPrefsToProject(project);
        if (autosaveTask == null) {
            // The timer is created only while autosaveTask is null, so registering more documents
            // adds no timers. It first runs after 60000 ms and then every 60000 ms.
            autosaveTask = scheduleRepeating(this::autosaveCheck, 60000L, 60000L);
        }
    }

    private void autosaveCheck() {
        assert Assert.check(isOnUiThread());
        if (isShuttingDown()) {
            return;
        }
        // At most one project is handled per tick. The loop returns at the first project that
        // needs an autosave, even when recording, busy or saving blocks that save. Later projects
        // wait for a following tick.
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            Project project = (Project) document.getDocument();
            if (project.needsAutoSave()) {
                // These skip conditions match the assertions in saveProject. Relaxing one here
                // breaks those checks.
                if (!project.getTransport().isRecording() && !project.isBusy() && !project.isSaving()) {
                    this.saveProject(project);
                }
                return;
            }
        }
    }

    private void saveProject(final Project project) {
        assert Assert.check(!isShuttingDown());
        assert Assert.check(project.needsAutoSave());
        assert Assert.check(!project.getTransport().isRecording());
        assert Assert.check(!project.isSaving());
        assert Assert.check(!project.isBusy());
        project.autoSave();
    }

    @Override
    public void updateAllProjects() {
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            applyPrefsToProject((Project) document.getDocument());
        }
    }

    public void applyPrefsToProject(Project project) {
        project.applyAppearance(getPreferences().getAppearance().getCurrent());
    }

    @Override
    public boolean isPrimaryEnabled(int index) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getPrimaryCollection();
        // Without a primary collection, every slot counts as enabled.
        if (prefs != null) {
            return prefs.isSlotEnabled(index);
        }
        return true;
    }

    @Override
    public boolean isSecondaryEnabled(int index) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getSecondaryCollection();
        // Without a secondary collection, every slot counts as active.
        if (prefs != null) {
            return prefs.isSlotActive(index);
        }
        return true;
    }

    protected void refreshProjectState(final Project project) {
        refreshControllers(project);
        refreshProjectPrefs(project);
        rebuildNoteMap(project);
        refreshProject(project);
    }

    @Override
    public void refreshTrackStates() {
        refreshPrimaryStates();
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            refreshControllers((Project) document.getDocument());
        }
    }

    private void refreshControllers(final Project project) {
        for (ControllerInstance controller : (List<ControllerInstance>) project.getPrimaryDevices().getInstances()) {
            controller.refresh();
        }
    }

    @Override
    public void closeWindows() {
        refreshSecondaryStates();
        for (AbstractDocumentView document : (List<AbstractDocumentView>) documentViews.snapshot()) {
            refreshProjectPrefs((Project) document.getDocument());
        }
    }

    private void refreshProjectPrefs(final Project project) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getSecondaryCollection();
        PresetEntry entry = null;
        if (prefs != null) {
            entry = prefs.getSelectedEntry();
            // A tag is written only when a secondary entry is selected. A tag written earlier is
            // left as it is.
            if (entry != null) {
                String name = getEngineLabel();
                project.findOrAddTag(name).update(name,
                        getLocale(),
                        prefs.getSource().getIdentifier(),
                        prefs.getVersion(),
                        entry.getName(),
                        entry.getId());
            }
        }
        // Device items are reset before the preset state is reapplied, so no item keeps an earlier
        // state.
        clearListItems(project.getPrimaryDevices().getItems());
        clearListItems(project.getSecondaryDevices().getItems());
        applyPrefsState(project, prefs);
        updateSelectedItems(project, entry);
        // A missing collection counts as not activated.
        project.setActivated(prefs != null ? prefs.isActivated() : false);
    }

    private void updateSelectedItems(final Project project, final PresetEntry entry) {
        List list = project.getTracks();
        if (entry != null) {
            byte[] bytes = entry.getData();
            for (TrackEntry track : (List<TrackEntry>) list) {
                // Arrays.equals compares content, so a track is selected only when its key bytes
                // match the entry data exactly.
                track.setSelected(Arrays.equals(bytes, track.getKey()));
            }
        } else {
            for (TrackEntry track : (List<TrackEntry>) list) {
                track.setSelected(false);
            }
        }
    }

    private void applyPrefsState(final Project document,
            final PresetCollection prefs) {
        AuthorizationState state = document.getAuthorizationState();
        // Without a secondary collection, the state becomes unavailable, inactive and keyless.
        if (prefs == null) {
            state.setAvailable(false);
            state.setActivated(false);
            state.clearKeys();
        } else {
            state.setAvailable(prefs.isAvailable());
            state.setActivated(prefs.isActivated());
            // The keys are built from the extra keys plus the data of each enabled installed
            // entry, and are collected into a new list.
            List list = new ArrayList(prefs.getExtraKeys());
            for (PresetEntry entry : (List<PresetEntry>) prefs.getInstalledEntries()) {
                if (entry.isEnabled()) {
                    list.add(entry.getData());
                }
            }
            state.setKeys(list);
        }
    }

    @Override
    public void applyDefaultPreset(final SourceSelector2 deviceSelector) {
        PresetCollection prefs = getPreferences().getPresetLibrary().getPrimaryCollection();
        // Entry 0 serves as the default. An empty or missing collection leaves the selector
        // unchanged.
        if (prefs != null && prefs.getEntryCount() > 0) {
            prefs.getEntry(0).applyTo((SelectorTarget) deviceSelector);
        }
    }

    private void clearListItems(final List list) {
        for (ListItem item : (List<ListItem>) list) {
            item.reset();
        }
    }

    public PresetCollection getSecondaryPrefs() {
        // The preset getters return null until preferences are loaded. List callers get an empty
        // list instead.
        if (preferences == null) {
            return null;
        }
        return preferences.getPresetLibrary().getSecondaryCollection();
    }

    @Override
    public List getSelectedPresets(final boolean limit) {
        PresetCollection prefs = getSecondaryPrefs();
        if (prefs == null) {
            return Collections.EMPTY_LIST;
        }
        List list = prefs.getInstalledEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.secondaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.secondaryLimitEnabledSetting().getBoolValue();
        // With the limit on, only the first N installed entries are returned, as a subList view of
        // the collection's list. A limit of 5 with 8 entries gives entries 0 to 4, and a limit of
        // 8 or more gives the whole list.
        if (limit && boolValue && integerValue < list.size()) {
            return list.subList(0, integerValue);
        }
        return list;
    }

    @Override
    public SecondaryPresetInfo findPresetById(final UUID uuid) {
        // The lookup searches the limited list, so a preset past the secondary limit is not found
        // by id and null is returned.
        for (PresetEntry entry : (List<PresetEntry>) getSelectedPresets(true)) {
            if (entry.getId().equals(uuid)) {
                return new SecondaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public SecondaryPresetInfo findPresetByName(String name) {
        // The first entry whose name matches wins. Entries past the limit are never matched.
        for (PresetEntry entry : (List<PresetEntry>) getSelectedPresets(true)) {
            if (entry.getName().equals(name)) {
                return new SecondaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public SecondaryPresetInfo getDefaultPreset() {
        PresetCollection prefs = getSecondaryPrefs();
        if (prefs == null) {
            return null;
        }
        DefaultPresetEntry entry = prefs.getDefaultEntry();
        if (entry != null) {
            return new SecondaryPresetInfo(entry.getName(), entry.getData());
        }
        return null;
    }

    public PresetCollection getPrimaryPrefs() {
        if (preferences == null) {
            return null;
        }
        return preferences.getPresetLibrary().getPrimaryCollection();
    }

    protected void refreshPrimaryStates() {
        PresetCollection prefs = getPrimaryPrefs();
        if (prefs == null) {
            return;
        }
        List list = prefs.getAvailableEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.primaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.primaryLimitEnabledSetting().getBoolValue();
        // With the limit enabled, only entries whose index is below the limit stay visible. A
        // limit of 2 shows entries 0 and 1. With the limit disabled, every entry is shown.
        for (int i = 0; i < list.size(); i++) {
            ((PresetEntry) list.get(i)).setVisible(boolValue ? i < integerValue : true);
        }
    }

    protected void refreshSecondaryStates() {
        PresetCollection prefs = getSecondaryPrefs();
        if (prefs == null) {
            return;
        }
        List list = prefs.getInstalledEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.secondaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.secondaryLimitEnabledSetting().getBoolValue();
        for (int i = 0; i < list.size(); i++) {
            ((PresetEntry) list.get(i)).setVisible(boolValue ? i < integerValue : true);
        }
    }

    @Override
    public List getPrimaryPresets(final boolean limit) {
        PresetCollection prefs = getPrimaryPrefs();
        if (prefs == null) {
            return Collections.EMPTY_LIST;
        }
        List list = prefs.getAvailableEntries();
        ApplicationSettings navigation = getNavigationState();
        int integerValue = navigation.primaryLimitSetting().getIntegerValue();
        boolean boolValue = navigation.primaryLimitEnabledSetting().getBoolValue();
        if (limit && boolValue && integerValue < list.size()) {
            return list.subList(0, integerValue);
        }
        return list;
    }

    @Override
    public PrimaryPresetInfo findPrimaryPresetById(final UUID uuid) {
        for (PresetEntry entry : (List<PresetEntry>) getPrimaryPresets(true)) {
            if (entry.getId().equals(uuid)) {
                return new PrimaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public PrimaryPresetInfo findPrimaryPresetByName(String name) {
        for (PresetEntry entry : (List<PresetEntry>) getPrimaryPresets(true)) {
            if (entry.getName().equals(name)) {
                return new PrimaryPresetInfo(entry.getName(), entry.getData());
            }
        }
        return null;
    }

    @Override
    public ProjectInfo getProjectInfo(final String name) {
        assert Assert.check(name != null);
        assert Assert.check(!name.isEmpty());
        ProjectInfoEntry info
                = getPreferences().getProjectInfoRegistry().find(name);
        // Names that are not registered yield null.
        if (info != null) {
            return new ProjectInfo(info.getTitle(), info.getPath());
        }
        return null;
    }

}
