package com.drarovan.flt.app;
import com.drarovan.flt.app.testing.DrarovanApplication;
import com.drarovan.flt.app.testing.TestRunnerService;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.DeviceConfig;
import com.drarovan.flt.prefs.DeviceEntry;
import com.drarovan.flt.prefs.DeviceSlot;
import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.flt.prefs.NoteInput;
import com.drarovan.flt.prefs.Preferences;
import com.drarovan.ramona.expression.eval.EvalContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import unnamed.LaneFilter;
import unnamed.DisclaimerContent;
import unnamed.PendingSource;
import unnamed.MessageList;
import unnamed.AbstractDocumentView;
import unnamed.SourceTrack;
import unnamed.ParameterValueFormat;
import unnamed.NumberField;
import unnamed.IndexMapper;
import unnamed.EventPump;
import unnamed.Project;
import unnamed.ControlSurfaceServer;
import unnamed.ObjectCollectionSource;
import unnamed.DocumentLoader;
import unnamed.ComponentEntry;
import unnamed.MidiInputInfo;
import unnamed.AppVersion;
import unnamed.MainWindow;
import unnamed.DocumentObserver2;
import unnamed.ChainSlots;
import unnamed.Dialogs;
import unnamed.Component;
import unnamed.Assert;
import unnamed.ModuleRegistry;
import unnamed.SlotSet;
import unnamed.HashSlotSet;
import unnamed.AppHost;
import unnamed.AudioRouteInfo;
import unnamed.BackgroundPool;
import unnamed.NoteInputTarget;
import unnamed.ProjectHost;
import unnamed.DocumentRegistry;
import unnamed.GrooveStore;
import unnamed.SessionItem;
import unnamed.IndexedValueEditor;
import unnamed.PooledObjectCache;
import unnamed.ProjectOptions;
import unnamed.ProjectListener;
import unnamed.ProjectManager;
import unnamed.ShutdownHooks;
import unnamed.EditorStyle;
import unnamed.ActivationListener;
import unnamed.InstrumentView;
import unnamed.CacheFile;
import unnamed.EngineState;
import unnamed.ObservableList;
import unnamed.PanelFactory;
import unnamed.TimeFormatMode;
import unnamed.Completion;

public class FloatMainApplication extends StudioApplication implements AppHost, DrarovanApplication, ProjectHost,
        ProjectOptions, ProjectListener, ActivationListener
{
    private final Color2 audioEngineLink = new Color2(
    this, false);

    ProjectView activeDocument2;
    private ChainSlots activeDocument3;

    private List extraArgs;

    private final ObservableList projectList = new ObservableList();
    private final ObservableList documentViews = new ObservableList();
    private final ObservableList connectionState = new ObservableList();

    private final AutoSaver autoSaver = new AutoSaver(
    this);

    private ProjectManager fileWatcher;
    private DocumentRegistry documentManager;
    private ModuleRegistry featureRegistry;
    private final Map attributes = new HashMap();
    private Preferences preferences;
    private final AppVersion version;
    private DemoState demoState = new DemoState();
    private boolean collectingPaths;
    private ControlSurfaceServer documentCloser;
    private boolean busy;
    private boolean closing2;

    private final BackgroundPool backgroundPool = new BackgroundPool(
    this, 1);

    private final EventPump eventPump = new EventPump(
    this, 1);

    private final DocumentLoader bounceQueue = new DocumentLoader(
    this, 5);

    private final GrooveStore grooveStore = new GrooveStore(
    this, 5);

    private final TestRunnerService crashReporter = new TestRunnerService(
    this);


    @Override
    public NoteInputTarget resolveNoteInput(java.util.UUID deviceId, int groupId, int localIndex)
    {
        // Returns null when no slot matches the device and group, or when localIndex is not below
        // the slot's note input count.
        DeviceSlot profile = this.getPreferences().getDeviceSlots().findSlot(deviceId, groupId);
        if (profile != null && localIndex < profile.getNoteInputCount())
        {
            NoteInput noteInput = profile.getNoteInput(localIndex);
            return new NoteInputTarget(noteInput.getUuid(), noteInput.getEngineInput().getEngineNoteInputId());
        }
        return null;
    }

    @Override
    public void refreshAllProjects()
    {
        Iterator projectIter = this.projectList.copy().iterator();
        while (projectIter.hasNext())
        {
            AbstractDocumentView currentView = (AbstractDocumentView)projectIter.next();
            refreshProject((Project)currentView.getProject());
        }
    }

    private void refreshProject(Project project)
    {
        // Pending sources of both the source tracker and the library are flushed before the device
        // preferences are applied.
        DeviceSlotStore deviceSlotStore = this.getPreferences().getDeviceSlots();
        List listOfPendingSources = project.getSourceTracker().getPendingSources();
        flushSources(listOfPendingSources);
        List listOfGlobalTracks = project.getLibrary().getPendingSources();
        flushSources(listOfGlobalTracks);
        applyPrefsToProject(project, deviceSlotStore);
        applyProjectPrefs(project, deviceSlotStore);
    }

    private void applyProjectPrefs(Project project, DeviceSlotStore slots)
    {
        List midiDevices = collectMidiInputs(slots);
        project.updateNodes(midiDevices);
        List noteInputMap = slots.getDeviceList().getIds();
        project.getMidiSettings().setNoteInputs(noteInputMap);
    }

    private void applyPrefsToProject(Project project, DeviceSlotStore slots)
    {
        List audioRoutes = buildAudioRoutes(slots);
        project.syncDevices(audioRoutes);
    }

    @Override
    public void applyCurrentProjectPrefs()
    {
        AbstractDocumentView currentView = findConnectedSession();
        if (currentView != null)
        {
            applyPrefsToProject((Project)currentView.getProject(), this.getPreferences().getDeviceSlots());
        }
    }

    private static List buildAudioRoutes(DeviceSlotStore slots)
    {
        List audioRoutes = new ArrayList(3);

        List allDevices = slots.getAllParams();
        Iterator deviceIter = allDevices.iterator();
        while (deviceIter.hasNext())
        {
            DeviceEntry deviceEntry = (DeviceEntry)deviceIter.next();
            // getOrCreateParam is used, so every device entry gets a config. Only audio ones
            // become routes.
            DeviceConfig paramConfig = slots.getOrCreateParam(deviceEntry);
            if (paramConfig.isAudio())
            {
                audioRoutes.add(new AudioRouteInfo(deviceEntry.getId(), deviceEntry.getName(),
                paramConfig.getRoute(), paramConfig.getFormat(), paramConfig.getChannels()));
            }
        }
        return audioRoutes;
    }

    @Override
    public void applyCurrentProjectRoutes()
    {
        AbstractDocumentView currentView = findConnectedSession();
        if (currentView != null)
        {
            applyProjectPrefs((Project)currentView.getProject(), this.getPreferences().getDeviceSlots());
        }
    }

    private static List collectMidiInputs(DeviceSlotStore slots)
    {
        List midiInputs = new ArrayList(3);

        List allDevices = slots.getAllParams();
        Iterator deviceIter = allDevices.iterator();
        while (deviceIter.hasNext())
        {
            DeviceEntry deviceEntry = (DeviceEntry)deviceIter.next();
            // Only MIDI-capable entries become inputs. Entries that are neither MIDI nor audio are
            // skipped by both builders.
            DeviceConfig paramConfig = slots.getOrCreateParam(deviceEntry);
            if (paramConfig.isMidi())
            {
                midiInputs.add(new MidiInputInfo(deviceEntry.getId(), deviceEntry.getName()));
            }
        }
        return midiInputs;
    }

    private void flushSources(List sources)
    {
        Iterator sourceIter = sources.iterator();
        while (sourceIter.hasNext())
        {
            PendingSource source = (PendingSource)sourceIter.next();
            source.flush();
        }
    }



    @Override
    public void rebuildNoteInputs()
    {
        Iterator projectIter = this.projectList.copy().iterator();
        while (projectIter.hasNext())
        {
            AbstractDocumentView currentView = (AbstractDocumentView)projectIter.next();
            rebuildNoteMap((Project)currentView.getProject());
        }
    }

    private void rebuildNoteMap(Project project)
    {
        DeviceSlotStore deviceSlotStore = this.getPreferences().getDeviceSlots();
        // Capacity is twice the slot count. It only sizes the set; more ids than that can still be
        // added.
        SlotSet usedIds = new HashSlotSet(deviceSlotStore.getSlotCount() * 2);
        Iterator slotIter = deviceSlotStore.getProfiles().iterator();
        while (slotIter.hasNext())
        {
            DeviceSlot slot = (DeviceSlot)slotIter.next();
            Iterator inputIter = slot.getNoteInputs().iterator();
            while (inputIter.hasNext())
            {
                NoteInput noteInput = (NoteInput)inputIter.next();
                int engineNoteInputId = noteInput.getEngineInput().getEngineNoteInputId();
                // Each engine note input id may belong to only one note input across all slots.
                // The check runs before the add, so a duplicate trips it.
                assert Assert.check(!usedIds.contains(engineNoteInputId));
                // -1 marks a note input without an engine id
                if (engineNoteInputId != -1)
                {
                    assert Assert.require(engineNoteInputId >= 0);
                    usedIds.add(engineNoteInputId);
                }
            }
        }
        // The used ids are handed over before the source tracks refresh.
        project.setUsedIds(usedIds);

        List sourceTracks = project.getSourceTracker().getItems();
        refreshTracks(sourceTracks);
    }

    private void refreshTracks(List tracks)
    {
        Iterator trackIter = tracks.iterator();
        while (trackIter.hasNext())
        {
            SourceTrack track = (SourceTrack)trackIter.next();
            track.refresh();
        }
    }

    @Override
    public void moveProjectTo(ProjectDocument sourceAtom, int targetIndex)
    {
        // targetIndex is an insertion gap, not a slot. Gaps currentIndex and currentIndex + 1 sit
        // on either side of the view itself, so either one leaves the order unchanged.
        AbstractDocumentView documentView = findViewFor(sourceAtom);
        assert Assert.check(documentView != null);
        if (documentView != null)
        {
            int currentIndex = this.documentViews.indexOf(documentView);
            if (targetIndex == currentIndex || targetIndex == currentIndex + 1)
            {
                return;
            }
            this.documentViews.remove(documentView);
            int insertIndex = targetIndex;
            // Removing the view first shifts every later view down by one, so a forward move must
            // insert one slot earlier. Example: [A,B,C,D], moving A to gap 3: removing A gives
            // [B,C,D], and inserting at 2 gives [B,C,A,D], which places A before D as asked.
            if (currentIndex < targetIndex)
            {
                --insertIndex;
            }
            this.documentViews.add(insertIndex, documentView);
        }
    }

    @Override
    public void openCollection(Collection files)
    {
        // While paths are not being collected, the files are only buffered as absolute paths in
        // extraArgs, which is created on first use. Duplicates are kept.
        if (this.collectingPaths)
        {
            super.openCollection(files);
        }
        else
        {
            if (this.extraArgs == null)
            {
                this.extraArgs = new ArrayList(files.size());
            }
            Iterator fileIter = files.iterator();
            while (fileIter.hasNext())
            {
                File openFile = (File)fileIter.next();
                this.extraArgs.add(openFile.getAbsolutePath());
            }
        }
    }

    public void ensureClosedThen(List views, Component parent, Runnable callback)
    {
        assert Assert.check(views != null);
        assert Assert.check(callback != null);
        // An empty list runs the callback at once, on the calling thread.
        if (views.isEmpty())
        {
            callback.run();
        }
        else
        {
            unnamed.CloseChain.closeAll(views, new ClosedAllCallback(
            this, parent, callback));
        }
    }

    @Override
    public final void closeProject(Project project, Completion chainedCallback)
    {
        ProjectView connection = findProjectView(project);
        if (connection != null)
        {
            closeDocumentWithPrompt(connection, null, chainedCallback);
        }
        else
        {
            completeClose(chainedCallback);
        }
    }

    @Override
    public final void closeDocumentWithPrompt(AbstractDocumentView view, Component parent, Completion chainedCallback)
    {
        // Decides which view becomes current once this one is closed
        Runnable callback;
        // With a single project open, nothing can become current afterwards. The observer is
        // cleared and the app is marked as having no open document, unless a quit is in progress.
        if (this.getProjects().size() == 1)
        {
            callback = () -> {
                if (!busy)
                {
                    if (activeDocument3 != null)
                    {
                        activeDocument3.setObserver((DocumentObserver2)null);
                    }
                    setHasOpenDocument(false);
                }
            };
        }
        else
        {
            // The index is captured before the close. Once the view is removed, the view that
            // followed it moves into the same index. If the closed view was last, the index is
            // clamped to the new last one. Example: three views, closing index 2 leaves size 2, so
            // nextIndex becomes 1.
            int conn = this.projectList.indexOf(view);
            assert Assert.check(conn >= 0);
            callback = () -> {
                if (!projectList.isEmpty())
                {
                    int nextIndex = conn >= 0 && conn < projectList.size() ? conn : projectList.size() - 1;
                    AbstractDocumentView nextView = (AbstractDocumentView)projectList.get(nextIndex);
                    if (activeDocument3 != null)
                    {
                        activeDocument3.setObserver((DocumentObserver2)nextView);
                    }
                }
            };
        }

        confirmCloseDocument(view, parent, new ViewCore(
        this, chainedCallback, callback));
    }

    private void confirmCloseDocument(AbstractDocumentView view, Component parent, Completion callback)
    {
        assert Assert.check(view != null);
        assert Assert.check(this.projectList.indexOf(view) != -1);
        assert Assert.check(isMainThread());
        DisclaimerContent disclaimer = (DisclaimerContent)DisclaimerContent.current().getValue();
        // If the disclaimer is showing for this project, it is closed first and the document close
        // is deferred until then.
        if (disclaimer != null && disclaimer.getContext().getDocument() == view.getProject())
        {
            DisclaimerContent.closeThen(new DeferredClose(
            this, view, parent, callback));
        }
        else
        {
            closeDocument(view, true, parent, callback);
        }
    }

    public void closeDocument(AbstractDocumentView view, boolean saveFirst, Component parent,
        Completion callback)
    {
        assert Assert.check(view != null);
        assert Assert.check(isMainThread());
        if (this.projectList.indexOf(view) < 0)
        {
            completeClose(callback);
            return;
        }
        Project project = (Project)view.getProject();
        if (project.isRecording())
        {
            // busy is what isQuitting reports. Clearing it here aborts a quit that reached a
            // recording project, so a later quit request can start again.
            this.busy = false;
            if (callback != null)
            {
                callback.fail("Cannot close project while recording");
            }
            return;
        }
        // Set before the busy check below, so a view that is busy still ends up marked as closing.
        // Its completion is already stored for later use.
        project.setClosing(true);
        if (callback != null)
        {
            view.setCompletion(unnamed.CloseChain.wrap(callback));
        }
        // A busy view keeps the completion stored above and is not closed here.
        if (view.isBusy())
        {
            return;
        }
        assert Assert.check(this.projectList.indexOf(view) != -1);
        boolean isMuted = false;
        if (this.isRecordingEnabled() && project.isEngineRunning())
        {
            isMuted = true;
        }
        // The save prompt is shown only when saving was requested, the view is ready, the project
        // is stopped and isMuted is set. isMuted is set only when recording is enabled and the
        // engine is running.
        if (saveFirst && view.isReady() && project.isStopped() && isMuted)
        {
            promptSaveThenClose(view, parent);
        }
        else
        {
            EngineState engineState = project.getEngineState();
            // A connected engine must stop before the project can be removed. removeProjectNow
            // asserts the engine is no longer connected.
            if (engineState != EngineState.NOT_CONNECTED)
            {
                project.whenStopped(new CloseWhenStopped(
                this, view, saveFirst, parent, callback));
            }
            else
            {
                removeProjectNow(view, parent);
            }
        }
    }

    private void removeProjectNow(AbstractDocumentView view, Component parent)
    {
        assert Assert.check(view != null);
        assert Assert.check(projectList.indexOf(view) != -1);
        assert Assert.check(view.getProject().isReady());
        assert Assert.check(isMainThread());
        assert Assert.check(!((Project)view.getProject()).isEngineConnected());
        removeProject(view);
    }

    private void promptSaveThenClose(AbstractDocumentView view, Component parent)
    {
        assert Assert.check(view.getProject().isReady());
        assert Assert.check(!view.isBusy());
        view.setSaving(true);
        this.activeDocument3.setObserver((DocumentObserver2)view);
        Runnable onYes = () -> {
            // The follow-up close passes saveFirst false, so the prompt is not shown again.
            view.setSaving(false);
            closeDocument(view, false, parent, null);
        };
        Runnable onNo = () -> {
            view.deactivate();
            busy = false;
        };
        // A modified project gets a three-way prompt, where onAlternate saves first. If that save
        // fails, the close is dropped and any quit is aborted.
        if (view.getProject().getModified().getOption().getBoolValue())
        {
            Runnable onAlternate = () -> saveThenClose(view, false, false, parent, saved -> {
                if (saved)
                {
                    view.setSaving(false);
                    closeDocument(view, false, parent, null);
                }
                else
                {
                    view.deactivate();
                    busy = false;
                }
            });
            Dialogs.prompt(parent, "save_modified_document_dialog",
                    new Object[] {
                        view.getProject().getDisplayName()
                    }, onAlternate, onYes, onNo);
        }
        else
        {
            // An unmodified project only needs a yes/no prompt. The wording depends on safe mode.
            String keyString = isSafeMode() ? "close_document_in_demo_mode" : "close_document_that_exceeds_limitations";
            Dialogs.prompt(parent, keyString, new Object[] {
                view.getProject().getDisplayName()
            }, onYes, onNo);
        }
    }

    protected void removeProject(AbstractDocumentView view)
    {
        assert Assert.check(view != null);
        assert Assert.check(view.getProject().isReady());
        assert Assert.check(this.projectList.indexOf(view) != -1);
        assert Assert.check(isMainThread());
        assert Assert.check(!((Project)view.getProject()).isEngineConnected());
        // Every reference to the view is dropped before it is disposed, so nothing keeps pointing
        // at a closed project.
        if (this.activeDocument2 == view)
        {
            this.activeDocument2 = null;
        }

        // Iterates a copy because dispose() may remove items from the live session list.
        ArrayList itemsCopy = new ArrayList((Collection)this.getSessionItems().getItems().getValue());
        Iterator itemIter = itemsCopy.iterator();
        while (itemIter.hasNext())
        {
            SessionItem sessionItem = (SessionItem)itemIter.next();
            if (sessionItem instanceof InstrumentView)
            {
                InstrumentView instrumentUi = (InstrumentView)sessionItem;
                if (instrumentUi.getProject() == view.getProject())
                {
                    sessionItem.dispose();
                }
            }
        }

        if (this.activeDocument3 != null && view == this.activeDocument3.getCurrentView())
        {
            this.activeDocument3.setObserver((DocumentObserver2)null);
        }

        if (this.documentCloser != null)
        {
            this.documentCloser.onTargetRemoved(view);
        }

        ProjectBase handle = findProjectHandle(view);
        assert Assert.check(handle != null);
        if (handle != null)
        {
            this.documentManager.release(handle);
        }

        // The view is removed from both projectList and documentViews, so the two lists stay
        // consistent.
        this.projectList.remove(view);
        this.documentViews.remove(view);
        updatePendingRecoveryFlag();
        PooledObjectCache.getInstance().releaseForDocument(view.getProject());
        applyMgr(view.getDocument());
        view.dispose();

        // Deactivation listeners run only after the view has been disposed.
        view.runDeactivationListeners();
        System.gc();
    }

    /**
     * Linear search over the document manager items. Returns null when no handle belongs to the
     * view.
     */
    public ProjectBase findProjectHandle(AbstractDocumentView view)
    {
        List items = this.documentManager.getItems();
        Iterator itemIter = items.iterator();
        while (itemIter.hasNext())
        {
            Object item = itemIter.next();
            if (item instanceof ProjectBase)
            {
                ProjectBase candidate = (ProjectBase)item;
                if (candidate.getView() == view)
                {
                    return candidate;
                }
            }
        }
        return null;
    }

    public ProjectBase findHandleById(int id)
    {
        List items = this.documentManager.getItems();
        Iterator itemIter = items.iterator();
        while (itemIter.hasNext())
        {
            Object item = itemIter.next();
            if (item instanceof ProjectBase)
            {
                ProjectBase candidate = (ProjectBase)item;
                if (candidate.getId() == id)
                {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Override
    public int getSessionFor(AbstractDocumentView view)
    {
        ProjectBase handle = findProjectHandle(view);
        // 0 is returned when the view has no handle in the document manager.
        return handle != null ? handle.getId() : 0;
    }

    @Override
    public Component createEditorFor(Object config)
    {
        if (config instanceof ObjectCollectionSource && config instanceof com.drarovan.ramona.core.ParameterNode)
        {
            com.drarovan.ramona.core.ParameterNode param = (com.drarovan.ramona.core.ParameterNode)config;
            ObjectCollectionSource elementConfig = (ObjectCollectionSource)config;
            String editorType = param.getProperties().getString("editor_type");
            // Beat-time editors need the owning ProjectDocument to get the beat unit. When none is
            // found, the later checks and the superclass decide.
            if (editorType != null && (editorType.equals("beat_time") || editorType.equals("beat_time_offset")))
            {
                com.drarovan.ramona.core.Group parent = param.getGroup();
                ProjectDocument document = ((parent instanceof ProjectDocument)
                                                   ? (ProjectDocument)parent
                                                   : (ProjectDocument)parent.findAncestor(ProjectDocument.class));
                if (document != null)
                {
                    ParameterValueFormat format = new ParameterValueFormat(TimeFormatMode.REMAINDER, 2,
                    false, document.getTransport().getBeatUnit());

                    NumberField panel = NumberField.create();
                    panel.bind(panel.getTarget(), elementConfig);
                    panel.setStyle(EditorStyle.getDefault());
                    panel.setMaximum(999.0);
                    panel.setFormat(format);
                    panel.setOption(editorType.equals("beat_time_offset"));
                    panel.setOption(this.getTheme().getAudioEngine().isTouchEnabled());
                    return panel;
                }
            }
        }
        if (config instanceof com.drarovan.ramona.core.Reference)
        {
            com.drarovan.ramona.core.Reference ref = (com.drarovan.ramona.core.Reference)config;
            // Indexed value types take precedence over the editor_type attribute.
            if (ref.getDefinition().getValueType().equals("float_core.indexed_value_type"))
            {
                return IndexedValueEditor.create((IndexMapper)ref.getMapper());
            }
            String componentType = ref.getDefinition().getAttribute("editor_type");
            if (componentType != null && componentType.equals("component_chooser"))
            {
                return PanelFactory.createFilteredPanel(ref, (LaneFilter)null);
            }
        }
        return super.createEditorFor(config);
    }

    protected void reportAudioError(String message)
    {
        assert Assert.check(isMainThread());
        // Order matters: the engine is disconnected and services are stopped before connected
        // projects are told about the error.
        this.getEngineConfig().disconnect();
        shutdownServices();
        notifyConnectedProjects(message);
    }

    @Override
    public void setStatusText(String message)
    {
        notifyConnectedProjects("Error openning audio device: " + message);
    }

    private void notifyConnectedProjects(String message)
    {
        // Iterates a copy, because shutting a project down may change the project list.
        Iterator projectIter = new ArrayList((Collection)this.getProjects().getValue()).iterator();
        while (projectIter.hasNext())
        {
            AbstractDocumentView currentView = (AbstractDocumentView)projectIter.next();
            Project project = (Project)currentView.getProject();
            // Only projects whose engine is not active but not NOT_CONNECTED are shut down with
            // the message.
            if (!project.isEngineActive() && project.getEngineState() != EngineState.NOT_CONNECTED)
            {
                project.shutdown(message);
            }
        }
    }

    @Override
    public void requestClose()
    {
        // Closing must start on the main thread. Calls from other threads are posted there
        // instead.
        if (this.isMainThread())
        {
            MainWindow firstDocument = this.getFirstDocument();
            // The first window is used as the dialog parent only while it is active. Otherwise
            // dialogs get no parent.
            Component parent = (firstDocument != null && firstDocument.isActive()) ? (Component)firstDocument : (Component)null;
            selectTask(parent);
        }
        else
        {
            runOnMainThread(new ExitConfirmation(
            this));
        }
    }

    @Override
    public void selectTask(Component parent)
    {
        assert Assert.check(isMainThread());
        // busy guards against starting a second close-all while one is running. It is cleared when
        // the user cancels or a recording project blocks the close.
        if (!this.busy)
        {
            this.busy = true;
            closeAllProjects(parent);
        }
    }

    @Override
    public boolean isQuitting()
    {
        return this.busy;
    }

    private void closeAllProjects(Component parent)
    {
        assert Assert.check(isMainThread());
        ArrayList allViews = new ArrayList((Collection)this.getProjects().getValue());
        ensureClosedThen(allViews, parent, this::onAllClosed);
    }

    private void onAllClosed()
    {
        assert Assert.check(isMainThread());
        // With a documentCloser present, shutdown waits until its pending work has been flushed.
        if (this.documentCloser == null)
        {
            finishShutdown();
        }
        else
        {
            this.documentCloser.setPendingAction(
            this::finishShutdown);
            this.documentCloser.flushPending();
        }
    }

    private void finishShutdown()
    {
        // finishShutdown can be reached from a non-main thread via the documentCloser, so it hops
        // back to the main thread.
        if (isMainThread())
        {
            shutdownPreferences();
        }
        else
        {
            runOnMainThread(this::shutdownPreferences);
        }
    }

    private void shutdownPreferences()
    {
        assert Assert.check(isMainThread());
        if (this.preferences != null)
        {
            // Nothing is cleared, and the auto saver is not stopped, when preferences were never
            // loaded.
            this.preferences.clearObjects();
            this.autoSaver.stop();
        }
    }

    void assertAndStop()
    {
        assert Assert.check(isMainThread());
        flushState();
    }

    @Override
    protected void configureScope(EvalContext context)
    {
        super.configureScope(context);
        // preferences must be loaded before any scope is configured. Expressions see them under
        // the name "prefs".
        assert Assert.check(this.preferences != null);
        context.getBindings().putFeatures(this.featureRegistry);
        context.getBindings().putFeatures(this.getModuleRegistry());
        context.put("prefs", this.preferences);
    }

    public ProjectManager getGlobalEnvironment()
    {
        return this.fileWatcher;
    }

    @Override
    public MessageList getRegistry()
    {
        return this.connectionState;
    }

    @Override
    public ComponentEntry findComponent(String name)
    {
        ComponentEntry entry = (ComponentEntry)this.attributes.get(name);
        return entry;
    }

    @Override
    public void registerComponent(ComponentEntry entry)
    {
        // The entry must already be in the attributes map and must not yet be registered.
        assert Assert.check(entry != null);
        assert Assert.check(!this.connectionState.contains(entry));
        assert Assert.check(this.attributes.values().contains(entry));
        this.connectionState.add(entry);
    }

    /**
     * Synchronized so that concurrent crashes are reported one at a time. System.exit(1) means
     * this method never returns normally.
     */
    @Override
    public synchronized void handleCrash(Throwable t, ProjectHost context, String component)
    {
        Assert.log.error("Application crashing in subsystem " + component, t);
        CacheFile reportFile = crashReportFile();
        reportErrorTo(t, component, context, reportFile);

        this.crashReporter.reportCrash(t, component);

        // Shutdown hooks run only after the crash has been logged, written to a file and reported.
        ShutdownHooks.runAll();
        System.exit(1);
    }

    @Override
    public final void reportError(String title, String detail, Throwable errorDetails, String operation,
        ProjectHost context)
    {
        MainWindow firstDocument = this.getFirstDocument();
        showErrorDialog(firstDocument, title, detail, errorDetails, operation, context,
        (
        (DialogOptions)null));
    }

    @Override
    public void showErrorDialog(Component parent, String title, String detail, Throwable errorDetails,
        String operation, ProjectHost context, DialogOptions options)
    {
        assert Assert.check(isMainThread());
        try
        {
            CacheFile crashFile = CacheFile.create();
            reportErrorTo(errorDetails, operation, context, crashFile);
            showEngineDialog(parent, title, detail, crashFile, options);
        }
        catch (IOException e)
        {
            Assert.log.report(e);
        }
    }

}
