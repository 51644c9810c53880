/*
 * Builds and runs the main application window, which shows one project page at a time and swaps
 * pages when the active document view changes. create runs initialize and then build. initialize
 * stores the ProjectInfo whose lock flag later decides closing, minimizing, maximizing and the
 * layout. build registers the actions, builds the menu bar and overlays, and attaches listeners to
 * the transport and the document manager, which onDetach removes again. switchProject moves the
 * document listener to the newly active project, selects that project's page and updates the
 * title. Docked device sub-windows, the active device, the control-surface overlay and timed
 * notifications are kept as window state beside the pages.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Side;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.platform.Platform;
import com.drarovan.flt.app.ApplicationDocument;
import com.drarovan.flt.app.SelectionFlag;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.application.ApplicationData;
import com.drarovan.flt.document.core.iface.clipboard.application.ApplicationInsertionPoint;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.windowing_system.FileChooser;
import com.drarovan.windowing_system.FileMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/**
 * Project pages live as items of selectionModel, and every lookup of the shown page (findPanelFor,
 * getCurrentPanel, getClipEditor) scans those items by project view identity.
 */
public class MainWindow extends AbstractWindow implements DropTarget, ChildElement, com.drarovan.ramona.core.ValueState,
        ApplicationWindow, bOj {
    /**
     * The action descriptors are static, so every MainWindow shares them. A window attaches its
     * own handler either in registerActions or through the create*Action overrides, which here
     * opens the context menu via getMenuModel.
     */
    public static final ToggleWindowAction CONNECT_TO_REMOTE_PROJECT =
            new ToggleWindowAction("Connect to Remote Project", false);
    public static final ToggleWindowAction SHOW_DASHBOARD =
            new ToggleWindowAction("show_dashboard", "action/show_dashboard.svg", false);
    public static final ToggleWindowAction SHOW_CONTROLLER_SCRIPT_CONSOLE =
            new ToggleWindowAction("show_controller_script_console", "action/controller_console.svg", false);
    public static final ToggleWindowAction SHOW_ABOUT =
            new ToggleWindowAction("show_about", "action/about.svg", false);
    public static final ToggleWindowAction SHOW_PACKAGE_MANAGER =
            new ToggleWindowAction("show_package_manager", "action/package_manager.svg", false);
    public static final ToggleWindowAction SHOW_DSP_PERFORMANCE_GRAPH =
            new ToggleWindowAction("show_dsp_performance_graph", "action/dsp_performance_graph.svg", false);
    public static final ToggleWindowAction SHOW_CONTROL_SURFACE_GUIDE =
            new ToggleWindowAction("show_control_surface_guide", false);
    public static final ToggleWindowAction SHOW_CONTROL_SURFACE_API_REFERENCE =
            new ToggleWindowAction("show_control_surface_api_reference", false);
    public static final ToggleWindowAction SHOW_ONLINE_SUPPORT =
            new ToggleWindowAction("show_online_support", "action/show_online_support.svg", false);
    public static final ToggleWindowAction SHOW_QUESTIONS_AND_ANSWERS =
            new ToggleWindowAction("show_questions_and_answers", "action/show_questions_and_answers.svg", false);
    public static final ToggleWindowAction OPEN_UPGRADE_URL =
            new ToggleWindowAction("open_upgrade_url", "action/upgrade_to_full.svg", false);
    public static final ToggleWindowAction CHECK_FOR_UPDATES =
            new ToggleWindowAction("check_for_updates", "action/check_for_updates.svg", false);
    public static final ToggleWindowAction TOGGLE_PERFORMANCE_PROFILER =
            new ToggleWindowAction("toggle_performance_profiler", ActionIcons.PERFORMANCE, false);
    public static final ToggleWindowAction CREATE_NEW_CONTROL_SURFACE_PROJECT =
            new ToggleWindowAction("create_new_control_surface_project", false);
    public static final ToggleWindowAction INSTALL_PACKAGE_FILE =
            new ToggleWindowAction("install_package_file", false);
    /**
     * The 20 is passed to IndexedAction as given. The handler registered in registerActions
     * receives an index and forwards it to DocumentController.selectProject with false.
     */
    public static final IndexedAction SELECT_PROJECT =
            new IndexedAction("select_project", ProjectActions.ICON, false, 20);
    /**
     * Differs from SELECT_PROJECT only in passing true as selectProject's second argument.
     */
    public static final IndexedAction SELECT_PROJECT_AND_ACTIVATE_AUDIO_ENGINE =
            new IndexedAction("select_project_and_activate_audio_engine", ProjectActions.ICON, false, 20);
    public static final ToggleWindowAction SELECT_NEXT_PROJECT_AND_ACTIVATE_AUDIO_ENGINE =
            new ToggleWindowAction("select_next_project_and_activate_audio_engine", ProjectActions.ICON, false);
    public static final ToggleWindowAction SELECT_PREV_PROJECT_AND_ACTIVATE_AUDIO_ENGINE =
            new ToggleWindowAction("select_prev_project_and_activate_audio_engine", ProjectActions.ICON, false);
    /**
     * Holds one ProjectPage item per project that switchProject has shown. It is package-private
     * and also read by findPanelFor and getDocumentPanes.
     */
    WindowPages selectionModel = WindowPages.create();
    /**
     * Created with the window so that build can add the createContent panel to it and
     * layoutContent can place it in the column.
     */
    private BottomBar bottomBar = BottomBar.create();
    /**
     * Added to the transport in build and removed in onDetach. Both steps are needed, or a
     * detached window keeps receiving transport events.
     */
    private final TransportListener projectListener = new ItemListAdapter2(this);
    /**
     * Registered on exactly one project document at a time: switchProject removes it from the
     * previous document and adds it to the next.
     */
    private final EventHandler documentListener = new DocumentEventHandler(this);
    /**
     * Added to the document manager in build, and handed to DocumentController.removeListener in
     * onDetach.
     */
    private final EventHandler selectionListener = new SelectionEventHandler(this);
    private ListWidget popupMenu;
    /**
     * Set only through setHasControlSurface and read by paint to decide whether the
     * control-surface overlay is drawn.
     */
    private boolean hasControlSurface;
    /**
     * Null while no task is pending. scheduleTask creates a task only when this is null, and the
     * task's completion callback sets it back to null.
     */
    private ScheduledTask scheduledTask;
    private ProjectPanel projectPanel;
    /**
     * The label and its panel are created on the first showNotification call and reused for every
     * later one.
     */
    private LabelWidget notificationLabel = null;
    PaddedBox notificationPanel = null;
    /**
     * Replaced with a fresh HideNotificationTask on each showNotification call.
     */
    Runnable notificationHideTask = null;
    /**
     * Consumed once by onFocusChanged while the window is attached. That call clears the flag and
     * schedules reopenCurrentProject.
     */
    boolean pendingDashboardOpen;
    private final SidebarBuilder sidebarBuilder = new SidebarBuilder(this);
    /**
     * Assigned in registerActions and exposed by getPerformanceAction, so it is null until build
     * has run.
     */
    private ItemBinding performanceAction;
    private ProjectInfo projectInfo;
    private StatusArea statusBar;
    private FooterArea footerBar;
    private MenuBar menuBar;
    /**
     * Either null or a device that is attached and pinned, as setActiveDevice asserts. Docked
     * sub-windows are updated against this value.
     */
    private DeviceHandle activeDevice;
    /**
     * Null until the first addSubWindow call. Readers treat null as "no sub-windows" rather than
     * allocating.
     */
    private List subWindows;
    private final SelectionContext selectionSource = new ActiveDocumentSelectionContext("main_window");

    /**
     * Resolves the owning main window of a component by walking owners. The owner listener is
     * returned directly when it is a MainWindow. A WindowFrame is followed to its parent window
     * and the search repeats there. Anything else, or a frame without a parent, yields null.
     */
    public static MainWindow fromPanel(final Component panel) {
        assert Assertions3.check(panel != null);
        final EventListener listener = panel.getOwnerListener();
        if (listener instanceof MainWindow) {
            return (MainWindow) listener;
        }
        if (listener instanceof WindowFrame) {
            final WindowFrame frame = (WindowFrame) listener;
            WindowFrame mainPanel = frame.getParentWindow();
            if (mainPanel != null) {
                // Recursing lets a chain of nested frames be walked until a MainWindow or a
                // parentless frame is reached.
                return fromPanel(mainPanel);
            }
        }
        return null;
    }

    /**
     * Factory for the protected constructor. initialize must run before build, because the lock
     * checks in canClose, canMinimize, setMaximized, layoutContent and layoutStatusArea
     * dereference projectInfo without a null check.
     */
    public static MainWindow create(final ChainSlots slots, final int index, final ProjectInfo info) {
        final MainWindow window = new MainWindow();
        window.initialize(slots, index, info);
        window.build();
        assert Assertions3.check(window.isBuilt());
        return window;
    }

    protected MainWindow() {
    }

    /**
     * Goes through super.getDocument rather than getDocument. This class's getDocument returns
     * getApplication, so calling it here would recurse without end.
     */
    public ApplicationDocument getApplication() {
        return (ApplicationDocument) super.getDocument();
    }

    /**
     * Preconditions: slots and info are non-null and index is zero or more. projectInfo is stored
     * first so that the later steps and setLockedMode see the lock flag.
     */
    protected final void initialize(ChainSlots slots, final int index, final ProjectInfo info) {
        assert Assertions3.check(slots != null);
        assert Assertions3.check(index >= 0);
        assert Assertions3.check(info != null);
        
        projectInfo = info;
        initRemoteControls();
        
        selectPanel(slots, index);
        setLockedMode(info.isLocked());
    }

    public MenuBar getMenuBar() {
        return menuBar;
    }

    /**
     * Called from build after super.build and before the menu bar is created, so the menu entries
     * added in build name actions that are already registered.
     */
    private void registerActions() {
        addAction(UNDO);
        addAction(REDO);
        addAction(CUT);
        addAction(COPY);

        addAction(MenuActionIds.SAVE);

        addAction(MenuActionIds.OPEN);

        // Recent files can be opened only while the online setting is true; the binding keeps the
        // action's enabled state in step with that setting.
        bind(addAction(MenuActionIds.OPEN_RECENT).getEnabledProperty(),
                StudioApplication.getInstance().getServiceSettings().getOnlineEnabled());

        addAction(ProjectPage.SAVE_AS);
        addAction(ProjectPage.EXPORT_AUDIO);
        addAction(ProjectPage.EXPORT_STEMS);
        addAction(DocumentViewController.exportMidiAction.getName());
        addAction(PASTE);

        addAction(DELETE);
        addAction(SELECT_ALL);

        addAction(SHOW_DASHBOARD, this::toggleDashboard);

        addAction(ScheduledTask.ACTION, this::scheduleTask);
        // The test runner action exists only when the application reports the feature as enabled,
        // the same switch that gates the debug menu items in populateMenu.
        if (StudioApplication.getInstance().isFeatureEnabled()) {
            addAction(TestRunnerPanel.OPEN_ACTION, this::openTestsWindow);
        }

        // openUserGuide receives the language's English display name. For example, Locale.JAPANESE
        // gives "Japanese", so getUserGuideFile looks for a file ending in "Japanese.pdf".
        addAction(LanguageIds.ENGLISH, () -> openUserGuide(Locale.ENGLISH.getDisplayLanguage(Locale.ENGLISH)));
        addAction(LanguageIds.JAPANESE, () -> openUserGuide(Locale.JAPANESE.getDisplayLanguage(Locale.ENGLISH)));
        addAction(LanguageIds.GERMAN, () -> openUserGuide(Locale.GERMAN.getDisplayLanguage(Locale.ENGLISH)));

        // Checking for updates is routed to the about dialog.
        addAction(CHECK_FOR_UPDATES, this::showAboutDialog);

        addAction(CREATE_NEW_CONTROL_SURFACE_PROJECT, this::createControlSurfaceProject);

        // The binding is also kept in a field so that getPerformanceAction can return it later.
        performanceAction = ItemBinding.create(TOGGLE_PERFORMANCE_PROFILER, DocumentController::togglePerformanceProfiler);
        addBinding(performanceAction);

        addBinding(ItemBinding.create(EditActionIds.COPY, createDefaultAction()));
        addBinding(ItemBinding.create(SessionActionIds.RESTORE, () -> {
            ApplicationDocument application = getApplication();

            // With assertions disabled, the null check still skips the restore when no application
            // document is present.
            assert Assertions3.check(application != null);
            if (application != null) {
                application.getSession().restore();
            }

        }));

        // These project actions step through open projects without passing the engine flag. The
        // two after them call selectNext/selectPrevious with true.
        addAction(ProjectActions.CUT_ACTION, DocumentController::showNextProject);
        addAction(ProjectActions.PASTE_ACTION, DocumentController::showPreviousProject);
        addAction(SELECT_NEXT_PROJECT_AND_ACTIVATE_AUDIO_ENGINE, () -> DocumentController.selectNextProject(true));
        addAction(SELECT_PREV_PROJECT_AND_ACTIVATE_AUDIO_ENGINE, () -> DocumentController.selectPreviousProject(true));

        // These two key actions run the same next/previous handlers as the two project actions
        // above.
        addAction(ProjectActions.DELETE_KEY, DocumentController::showNextProject);
        addAction(ProjectActions.SPLIT_KEY, DocumentController::showPreviousProject);
        addBinding(ItemBinding.create(LanguageIds.HELP, this::openLearningPage));

        // The index the indexed action delivers is passed unchanged as the project index.
        SELECT_PROJECT.register(this, (index) -> DocumentController.selectProject(index, false));
        SELECT_PROJECT_AND_ACTIVATE_AUDIO_ENGINE.register(this, (index) -> DocumentController.selectProject(index, true));
    }

    /**
     * Order matters: super.build first, then actions, then the menu bar that names them. Listeners
     * are attached before switchProject installs the first page, and the overlays are added last.
     */
    @Override
    public void build() {
        super.build();

        registerActions();
        menuBar = MenuBar.create(StudioApplication.getInstance().getPreferences().getMenuBuilder().getRecentsSetting());
        menuBar.addMenu("Project", this, MenuActionIds.NEW, MenuActionIds.CLOSE,
                MenuActionIds.SAVE, ProjectPage.SAVE_AS, MenuActionIds.OPEN,
                MenuActionIds.OPEN_RECENT, MenuActionIds.IMPORT);
        menuBar.addMenu("Export", this, ProjectPage.EXPORT_AUDIO, ProjectPage.EXPORT_STEMS,
                DocumentViewController.exportMidiAction.getName());
        menuBar.addMenu("Global", this, SHOW_DASHBOARD, AudioActionIds.SETTINGS, MenuActionIds.PREFERENCES);
        setMenuBar(menuBar);

        PaddedBox box = PaddedBox.forNodeUniform(selectionModel, 3);
        box.setClipped(true);
        box.setUniformMargin(true);

        // Attached before createContent and switchProject, so selection changes during the initial
        // setup already reach the window.
        getDocumentManager().addListener(selectionListener);
        final Component comp = createContent();
        bottomBar.addItem((Component) comp);
        bottomBar.setFocusSupport(FocusSupport.create());

        setPadding(box);
        addLayoutPanel((LayoutPanel) getRenderer().getRootPanel());

        StudioApplication.getInstance().getTransport().addListener(projectListener);
        // Passing null as the current view installs the active project's page without detaching a
        // listener from any earlier document. It also sets the first title.
        switchProject(DocumentController.getActiveView(), null);

        projectPanel = ProjectPanel.create(this);
        // The project panel's source follows the boolean setting returned by bJ2, the same setting
        // isUiLocked and toggleDashboard use.
        bind(projectPanel.getSource(), StudioApplication.getInstance().bJ2());
        addNotify(projectPanel);
        Component welcomeOverlay = createWelcomeOverlay();
        // createWelcomeOverlay returns null once the welcome setting is true, and then nothing is
        // added.
        if (welcomeOverlay != null) {
            addNotify(welcomeOverlay);
        }

        // This toolbar reflects the application's task source; its ExpandListener holds a
        // reference back to this window.
        final ToolbarPanel schedtask = ToolbarPanel.create();
        schedtask.addListener(new ExpandListener(this));
        addAction(schedtask, false);
        bind(schedtask.getModelSource(), StudioApplication.getInstance().getTaskSource());

        footerBar = FooterArea.create(getWindowContext().getStatusModel());
        bind(footerBar.getSource(), StudioApplication.getInstance().getStatusSource().create());
        addNotify(footerBar);
    }

    /**
     * Returns null when the welcome setting is already true. Otherwise it builds the overlay,
     * whose source is bound to that same setting, so no later build creates it once the setting is
     * true.
     */
    private Component createWelcomeOverlay() {
        final BooleanSetting2 setting = StudioApplication.getInstance().getWelcomeSetting();
        if (setting.getBoolValue()) {
            return null;
        }
        Icon content = Icon.create("tooltips/welcome-studio.svg");
        content.setScale(1.25D);
        content.setColor((Color2) ThemeColors.PRIMARY);
        content.setSecondaryColor((Color2) ThemeColors.SECONDARY);
        
        final AnchoredBox panel = AnchoredBox.wrap(PaddedBox.forNodeUniform(content, 24));
        panel.setAnchor(Anchor.TOP);

        EditorStyle editor = EditorStyle.create(panel, true, true);
        editor.setDismissable(true);
        bind(editor.getSource(), new BoolBinding(setting));
        editor.setColor((Color2) getTheme().getWindowColor());
        return editor;
    }

    /**
     * Builds a column with a title, a message formatted with one name argument, and a list of
     * transport items whose events go to PausedPanelListener. It is then wrapped in a clipped,
     * window-coloured padded box.
     */
    final Component createActivationPausedPanel() {
        final ColumnBox box = ColumnBox.createStack(20);
        box.setWeight(0.5F);

        box.add(TextLabel.create(AppContext.getString("activation.temporary_activation.paused.title")));

        final Text2 text = Text2.create(AppContext.format("activation.temporary_activation.paused.message",
                new String[]{"Example DAW"}));
        box.add(text);

        final ListWidget object = ListWidget.createSimple();
        object.addListener(new PausedPanelListener(this));

        object.setSource(StudioApplication.getInstance().getTransport());

        box.add(object);
        box.setAlignment(Anchor.TOP);
        box.setPadding(new DelayedAction(600L));

        PaddedBox panel = PaddedBox.forNodeUniform(box, 12);
        panel.setColor((Color2) getTheme().getWindowColor());
        panel.setUniformMargin(true);
        panel.setClipped(true);
        panel.setFlag(true);

        return panel;
    }

    /**
     * Builds a panel with a save button and the project's name and hint. The button saves the
     * given view, with this window passed as the owner argument.
     */
    private Component createSaveProjectPanel(final AbstractDocumentView projectDocumentView) {
        final ColumnBox box = ColumnBox.create(8);

        final LabelWidget label = LabelWidget.create((LabelValue) projectDocumentView.getProjectDocument().getSource());
        final TextLabel title = TextLabel.createWithTooltip("Click to save this project");

        final ButtonWidget widget = ButtonWidget.create("");
        widget.setIcon("action/save.svg");
        widget.setTooltip(ActionKeys.SAVE_TOOLTIP);
        widget.setLabel(ActionKeys.SAVE_LABEL);
        widget.setOnAction(() -> StudioApplication.getInstance().Vw(projectDocumentView, false, false, MainWindow.this, null));
        box.add(widget);
        final ColumnBox borderBox = ColumnBox.of(3, label, title);
        box.add(borderBox);

        box.finish();
        return box;
    }

    /**
     * Base entries come first, then one item for each other display profile. The crash
     * simulations, tracing toggles, test runner and painting submenu are added only when the
     * feature switch is on.
     */
    @Override
    protected void populateMenu(ContentBuilder builder) {
        super.populateMenu(builder);
        addProfileMenuItems(builder);

        if (StudioApplication.getInstance().isFeatureEnabled()) {
            builder.addSeparator();

            builder.add("Simulate crash", () -> Crash.simulate());
            builder.add("Simulate native crash", () -> Platform.simulateCrashInNativeCode());
            builder.add("Simulate engine crash", () -> StudioApplication.getInstance().simulateEngineCrash());
            builder.add("Plugin host tracing", StudioApplication.getInstance().getTestState().getTracing());
            builder.add("Debug plugin host", StudioApplication.getInstance().getTestState().getDebugFlag());
            builder.add("Open test runner", this::openTestsWindow);
            builder.add("Painting", PaintingBuilder.create(this));
        }
    }


    /**
     * Adds one item for each profile except the one currently shown. For example, with profiles A,
     * B and C and B current, only A and C appear. Choosing one stores it through the preferences.
     */
    private void addProfileMenuItems(ContentBuilder builder) {
        builder.addHeader("Display Profile");
        
        final ProfileList profiles = StudioApplication.getInstance().getProfiles();
        final TrackList current = getDocumentManager().getCurrentView();
        
        for (final TrackList profile : (List<TrackList>) profiles.getValue()) {
            if (profile != current) {
                // Each profile in the list is cast to ProfileDefinition when picked, so the list
                // must hold only that type.
                builder.add(profile.getName(), () -> StudioApplication.getInstance().getPreferences()
                        .setProfile((ProfileDefinition) profile));
            }
        }
    }

    /**
     * While the setting returned by bJ2 is true, the UI counts as locked regardless of the base
     * rule.
     */
    @Override
    protected boolean isUiLocked() {
        if (StudioApplication.getInstance().bJ2().getBoolValue()) {
            return true;
        }
        return super.isUiLocked();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The display refresh runs only for an attached window; show or hide events on a detached
        // window leave the preferences alone.
        if (isAttached()) {
            StudioApplication.getInstance().getPreferences().refreshDisplay();
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        if (isAttached()) {
            StudioApplication.getInstance().getPreferences().refreshDisplay();
        }
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    /**
     * Builds the playback-context list wrapped in a panel that starts hidden. The list is kept in
     * popupMenu and build adds the wrapper to bottomBar.
     */
    protected Component createContent() {
        popupMenu = ListWidget.create();
        popupMenu.addListener(new ContextListener(this));
        popupMenu.setSource(StudioApplication.getInstance().getPlaybackContext());
        popupMenu.setSize(3);
        final ContentPanel panel = ContentPanel.wrap(popupMenu);
        panel.setVisible(false);
        panel.setExpanded(true);
        panel.setAlignment(getTheme().getPaletteColor());
        panel.setSpacing(2);
        return panel;
    }

    /**
     * Also read by createPanel, which turns the difference between its width and height into extra
     * margins.
     */
    @Override
    protected Padding getPadding() {
        return Padding.of(3, 3, 3, 0);
    }

    @Override
    protected boolean allowsResize() {
        return true;
    }

    /**
     * A locked project window can be neither closed nor minimized.
     */
    @Override
    protected boolean canClose() {
        return !projectInfo.isLocked();
    }

    @Override
    protected boolean canMinimize() {
        return !projectInfo.isLocked();
    }

    @Override
    protected boolean isMovable() {
        return true;
    }

    /**
     * When the project is locked, any request is turned into maximized, so a locked window cannot
     * be restored to a smaller size.
     */
    @Override
    protected void setMaximized(boolean maximized) {
        if (!projectInfo.isLocked()) {
            super.setMaximized(maximized);
        } else {
            super.setMaximized(true);
        }
    }

    @Override
    protected void applyLayout(LayoutSpec layout) {
        super.applyLayout(layout);
    }

    /**
     * In locked mode, a sidebar shows the selected page's content and a popup anchor sits over the
     * bottom bar. Otherwise only the bottom bar is added. In both cases the bottom bar's source is
     * bound to an adapter over the welcome setting and the bJ2 setting.
     */
    @Override
    protected void layoutContent(ColumnBox column) {
        super.layoutContent(column);
        column.setGap(5L);
        ProjectInfo info = getProjectInfo();
        final StudioApplication app = StudioApplication.getInstance();
        final BooleanValueAdapter adapter = new BooleanValueAdapter(app.getWelcomeSetting(),
                new BoolBinding(app.bJ2()));
        if (info.isLocked()) {
            final ToolbarPanel sidebar = ToolbarPanel.create();
            // The sidebar asks onSpanSelected for the component of whatever the selection model
            // holds, so it follows page switches.
            sidebar.setContent((ComponentModel) this::onSpanSelected);
            bind(sidebar.getModelSource(), selectionModel.getSelection());
            sidebar.addDecor(DefaultBorder.create());
            bind(sidebar.getSource(), adapter);

            PopupAnchor anchor = PopupAnchor.create(bottomBar, Side.TOP);
            anchor.getState().setScale(0.5D);
            bind(anchor.getView(), app.getNextTask());
            column.add(
                    ColumnBox.of(0, PaddedBox.forNodeWithMargins(sidebar, 0, 0, 6, 6), anchor));
        } else {
            column.add(bottomBar);
        }
        bind(bottomBar.getSource(), adapter);
    }

    /**
     * Assumes the selection is a ProjectPage; any other object would fail the cast.
     */
    private Component onSpanSelected(final Object slotContent) {
        final ProjectPage panel = (ProjectPage) slotContent;
        return panel.getContent();
    }

    private Component getSessionView(final Object slotContent) {
        return ((ProjectPage) slotContent).getSessionContent();
    }

    /**
     * padSize is the smaller of the padding's width and height, and each margin is the excess over
     * it. For example, width 6 and height 3 give padSize 3 and margins of 3 and 0.
     */
    @Override
    protected Component createPanel() {
        ColumnBox box = ColumnBox.create(0);
        box.setWeight(0.5F);
        final WindowContentHost host = WindowContentHost.create(this);
        Padding padding = getPadding();
        int padSize = Math.min(padding.getWidth(), padding.getHeight());
        box.add(PaddedBox.forNodeWithMargins(host, 0,
                0,
                padding.getWidth() - padSize,
                padding.getHeight() - padSize));
        return box;

    }

    /**
     * Items are added top to bottom: painting widgets, the versioned top bar, the status area, the
     * locked-mode capture and session toolbar, then the keyboard capture, then whatever the base
     * class adds.
     */
    @Override
    protected void layoutStatusArea(ColumnBox statusArea) {
        PaintingBuilder.addWidgets(this, statusArea);
        final StudioApplication app = StudioApplication.getInstance();
        final TopBar bar = TopBar.create();
        bar.setTitle(AppContext.current().getVersionText());
        bar.setBorder(DefaultBorder.create());
        statusArea.add(bar);
        statusBar = StatusArea.create();
        statusArea.add(statusBar);

        if (getProjectInfo().isLocked()) {
            final CaptureRegion capture = CaptureRegion.create();
            bind(capture.getSource(),
                    new BoolBinding(app.bJ2()));
            statusArea.add(PaddedBox.forNodeUniform(capture, 3));

            // The session toolbar shows the session content of the selected page, through
            // getSessionView.
            final ToolbarPanel sessionSettings = ToolbarPanel.create();
            sessionSettings.setContent((ComponentModel) this::getSessionView);
            bind(sessionSettings.getModelSource(), selectionModel.getSelection());
            bind(sessionSettings.getSource(),
                    new BoolBinding(app.bJ2()));
            statusArea.add(sessionSettings);
        }
        // This capture region exists in every mode and follows the window's keyboard state.
        final CaptureRegion capture = CaptureRegion.create();
        bind(capture.getSource(), new BoolBinding(getKeyboardState()));
        statusArea.add(PaddedBox.forNodeUniform(capture, 3));

        super.layoutStatusArea(statusArea);
    }

    public SidebarBuilder getSidebarBuilder() {
        return sidebarBuilder;
    }

    /**
     * The MAIN flavor is listed before the base class's flavors.
     */
    @Override
    public void addFlavors(final List list) {
        list.add(FlavorIds.MAIN);
        super.addFlavors(list);
    }

    /**
     * After the base handling and controller update, the application-wide undo stack is cleared,
     * so undo never crosses a project change.
     */
    @Override
    protected void onProjectChanged(final ProjectChangeEvent event) {
        super.onProjectChanged(event);
        DocumentController.update(this);
        StudioApplication.getInstance().clearUndoStack();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    /**
     * The control-surface overlay is drawn after the base paint, so it lies on top of the window
     * content.
     */
    @Override
    protected void paint(final GraphicsContext gc) {
        super.paint(gc);
        if (hasControlSurface) {
            this.paintControlSurface(gc);
        }
    }

    /**
     * Renders over the whole window, from the origin to the current width and height.
     */
    private void paintControlSurface(final GraphicsContext gc) {
        getRenderer().render(this, gc, new LongRectangle(0L, 0L, getWidth(), getHeight()), null);
    }

    /**
     * Listeners are removed before super.onDetach, while the window is still in its attached
     * state.
     */
    @Override
    public void onDetach() {
        StudioApplication.getInstance().getTransport().removeListener(projectListener);
        DocumentController.removeListener(selectionListener);
        super.onDetach();
    }

    /**
     * A PASTE command clears the most specific selection present in the active project: first the
     * clip, then the track (index reset to 0), then the device (alternate index and flag reset to
     * 0). For example, with both a clip and a track selected, only the clip is cleared. Returning
     * this marks the command handled; in every other case it goes to the base class.
     */
    @Override
    protected Component handleCommand(final CommandEvent event) {
        if (event.getType() == CommandType.PASTE) {
            final AbstractDocumentView project = DocumentController.getActiveView();
            if (project != null) {
                final SceneBinding state = project.getProjectDocument().getCurrentSelection();
                final ClipSelection clip = state.getClipSelection();
                final TrackSelection track = state.getTrackSelection();
                final DeviceSelection device = state.getDeviceSelection();
                if (clip != null) {
                    state.setClipSelection(null);
                    return this;
                } else if (track != null) {
                    state.setTrackSelection(null);
                    state.setIndex(0);
                    return this;
                } else if (device != null) {
                    state.setDeviceSelection(null);
                    state.setIndexAlt(0);
                    state.setFlag(0);
                    return this;
                }
            }
        }
        return super.handleCommand(event);
    }

    /**
     * Precondition: next is the manager's active view. The document listener moves from current to
     * next. The next project's page must already exist among the selection model's items. A null
     * next deselects and clears the sub-window content.
     */
    void switchProject(final AbstractDocumentView next, final AbstractDocumentView current) {
        assert Assertions3.check(next == getDocumentManager().getActiveView());

        if (current != null) {
            current.getProjectDocument().removeListener(documentListener);
        }
        if (next != null) {
            next.getProjectDocument().addListener(documentListener);
            final ProjectPage panel = findPanelFor(next);
            assert Assertions3.check(panel != null);
            selectionModel.addItem((Component) panel);
            selectionModel.setSelected(true);
            addSubWindowContent((Component) panel);
        } else {
            selectionModel.setSelected(false);
            addSubWindowContent(null);
        }
        updateTitle();
    }

    /**
     * Linear scan comparing project views by identity. Returns null when no page matches; a null
     * view matches only a page whose project view is null.
     */
    public ProjectPage findPanelFor(final AbstractDocumentView view) {
        for (Component item : (List<Component>) selectionModel.getItems()) {
            final ProjectPage panel = (ProjectPage) item;
            if (panel.getProjectView() == view) {
                return panel;
            }
        }
        return null;
    }

    /** The document panes of the window's pages, one per open project. */
    public List getDocumentPanes() {
        // Only items that are ViewControllerBase contribute a pane, so the list can be shorter
        // than the number of pages.
        final List panes = new ArrayList();
        for (Object item : (List) selectionModel.getItems()) {
            if (item instanceof ViewControllerBase) {
                panes.add(((ViewControllerBase) item).getDocumentWindow());
            }
        }
        return panes;
    }

    /**
     * The title is the application name, followed by " - " and the project name, or the file name
     * when the project name is empty. Either is passed through FileUtils2.getName. With no active
     * view, the title is the application name alone.
     */
    protected void updateTitle() {
        final AbstractDocumentView view = getDocumentManager().getActiveView();
        if (view != null) {
            String name = view.getProjectDocument().getProjectName();
            if (name.isEmpty()) {
                name = view.getProjectDocument().getFileName();
            }
            setTitle(StudioApplication.getInstance().getApplicationName() + " - " + FileUtils2.getName(name));
            return;
        }
        setTitle(StudioApplication.getInstance().getApplicationName());
    }

    /**
     * The window's default action creates a new document through the runnable from
     * getSelectionSource.
     */
    @Override
    protected ItemBinding getDefaultAction() {
        return ItemBinding.create(MenuActionIds.NEW, getSelectionSource());
    }

    @Override
    protected ItemBinding createSelectAction() {
        // Selection is enabled only while the online setting is true.
        final BooleanSetting enabled = StudioApplication.getInstance().getServiceSettings().getOnlineEnabled();
        return ItemBinding.create(MenuActionIds.SELECT, this::selectCurrent, enabled);
    }

    /**
     * Sets the selection flags application-wide, whereas selectCurrent scopes the same flags to
     * this window.
     */
    public void selectAllItems() {
        StudioApplication.getInstance().setSelectionFlags(EnumSet.of(SelectionFlag.SELECT));
    }

    private void selectCurrent() {
        StudioApplication.getInstance().setSelectionFlagsFor(EnumSet.of(SelectionFlag.SELECT), this);
    }

    /**
     * Does nothing while the transport is running. The chooser starts in the document store. When
     * the bJ2 setting is false and the current project has been saved, it starts at that project's
     * file instead. Only a non-cancelled result is opened, by its absolute path.
     */
    public void openProjectDialog() {
        final StudioApplication application = StudioApplication.getInstance();
        if (application.isTransportRunning()) {
            return;
        }
        final FileChooser chooser = createFileChooser();
        chooser.setTitle("Select Project to Open");
        chooser.setMode(FileMode.FILE_ONLY);
        File defaultDir = application.getDocumentStore();
        if (!application.bJ2().getBoolValue()) {
            final AbstractDocumentView view = getCurrentProject();
            if (view != null) {
                final ProjectDocument document = view.getProjectDocument();
                if (!document.isNew()) {
                    defaultDir = document.getFile().getFile();
                }
            }
        }
        chooser.addFilter(ProjectFileType.getFilter());
        chooser.addFilter(TemplateFileType.getFilter());
        chooser.setInitialFile(defaultDir);
        chooser.setResultListener((value) -> {
            if (!value.isCancelled()) {
                application.openFileWithSelection(value.getFile().getAbsolutePath(), true);
            }
        });
        chooser.show();
    }

    /**
     * An action registered by its id alone runs as the window type runs the id (its actions, such
     * as open), else as the page of the project shown binds an action of that name (save, undo,
     * delete, ...).
     */
    @Override
    protected void runAction(final String id) {
        if (DESCRIPTOR.runAction(this, id)) {
            return;
        }
        // getCurrentPanel returns null while no project is shown, and that null is what
        // ActionMenu.run then receives.
        ActionMenu.run(getCurrentPanel(), id);
    }

    public void showContextMenu() {
        ContextMenuHolder.create(getDocumentManager()).show(this);
    }

    public void revealProject() {
        StudioApplication.getInstance().openFileWithSelection(getCurrentProject(), this, null);
    }

    @Override
    public void onActivate() {
        StudioApplication.getInstance().activateWindow(this);
    }

    /**
     * The reopen is deferred with runLater rather than run inside the focus callback, and the flag
     * is cleared first so that it runs once. The assertion requires a detached window to hold no
     * sub-windows.
     */
    @Override
    protected void onFocusChanged(final boolean focused) {
        super.onFocusChanged(focused);
        if (isAttached() && pendingDashboardOpen) {
            pendingDashboardOpen = false;
            AppContext.current().runLater(this::reopenCurrentProject);
        }
        assert Assertions3.check(isAttached() ? true : subWindows == null || subWindows.isEmpty());
    }

    public AbstractDocumentView getCurrentProject() {
        return getDocumentManager().getActiveView();
    }

    /** The window's selection context: that of the project it shows (new items and pastes go there). */
    public SelectionContext getSelectionContext() {
        return selectionSource;
    }

    /** The model of the window's new action: a new untitled project, selected and on the engine. */
    protected Runnable getSelectionSource() {
        // The application is looked up once, when the model is created, and that instance is used
        // every time the runnable runs.
        final com.drarovan.flt.app.FloatMainApplication application = com.drarovan.flt.app.FloatMainApplication.getInstance5();
        return () -> application.createNewDocument(application,
                EnumSet.of(com.drarovan.flt.app.ChannelFacet.SELECT, com.drarovan.flt.app.ChannelFacet.ACTIVATE_ENGINE));
    }

    /**
     * Null when no project is active or its page is not among the selection model's items.
     */
    public ProjectPage getCurrentPanel() {
        AbstractDocumentView currentView = getCurrentProject();
        if (currentView == null) {
            return null;
        }
        return findPanelFor(currentView);
    }

    public void toggleCollapsed() {
        setExpanded(!isExpanded());
    }

    /**
     * The create*Action overrides below each pair an action id with the runnable model or method
     * it runs.
     */
    @Override
    protected ItemBinding createFooterAction() {
        return ItemBinding.create(MenuActionIds.CLOSE, this.createFooterModel());
    }

    @Override
    protected ItemBinding createMenuAction() {
        return ItemBinding.create(CONNECT_TO_REMOTE_PROJECT, this.getMenuModel());
    }

    @Override
    protected ItemBinding createHelpAction() {
        return ItemBinding.create(MenuActionIds.IMPORT, this.getHelpModel());
    }

    public void activateCurrentProject() {
        StudioApplication.getInstance().activateWindow(this);
    }

    public void reopenCurrentProject() {
        StudioApplication.getInstance().Vw(this);
    }

    public void dismissProject() {
        StudioApplication.getInstance().closeProject(this);
    }

    public void notifyChange() {
        ChangeNotices.getInstance().post(this);
    }

    public void togglePerformanceProfiler() {
        DocumentController.togglePerformanceProfiler();
    }

    public static DocFile getScriptingGuideFile() {
        return StudioApplication.getInstance().getResources().getDocs()
                .getFile("control-surface/scripting-guide.pdf");
    }

    public void openScriptingGuide() {
        StudioApplication.getInstance().openDocument(this, getScriptingGuideFile(), "error_opening_scripting_guide",
                true);
    }

    public static DocFile getScriptingApiFile() {
        return StudioApplication.getInstance().getResources().getDocs()
                .getFile("control-surface/api/index.html");
    }

    public void openScriptingApi() {
        StudioApplication.getInstance().openDocument(this, getScriptingApiFile(), "error_opening_scripting_api", true);
    }

    public void openSupportPage() {
        AppContext.current().openExternalUrl(this, "http://www.daw-vendor.example/support");
    }

    public void openAnswersPage() {
        AppContext.current().openExternalUrl(this, "http://answers.daw-vendor.example");
    }

    /**
     * Uses the upgrade URL from the service settings, and falls back to a fixed shop address when
     * that value is null or empty.
     */
    public void openShop() {
        String url = (String) StudioApplication.getInstance().getServiceSettings().getUpgradeUrl().getValue();
        if (url == null || url.isEmpty()) {
            url = "https://www.daw-vendor.example/en/shop/webshop.html";
        }
        AppContext.current().openExternalUrl(this, url);
    }

    public void openLearningPage() {
        AppContext.current().openExternalUrl(this, "http://daw-vendor.example/learning");
    }

    @Override
    protected ItemBinding createPreferencesAction() {
        return ItemBinding.create(MenuActionIds.PREFERENCES, this.getPreferencesModel());
    }

    @Override
    protected ItemBinding createAudioSettingsAction() {
        return ItemBinding.create(AudioActionIds.SETTINGS, this.getAudioSettingsModel());
    }

    @Override
    protected ItemBinding createControllerConsoleAction() {
        return ItemBinding.create(SHOW_CONTROLLER_SCRIPT_CONSOLE, this.getConsoleModel());
    }

    @Override
    protected ItemBinding createPerformanceAction() {
        return ItemBinding.create(SHOW_DSP_PERFORMANCE_GRAPH, this.getPerformanceModel());
    }

    @Override
    protected ItemBinding createPackageAction() {
        return ItemBinding.create(SHOW_PACKAGE_MANAGER, this.getPackageModel());
    }

    @Override
    protected ItemBinding createControlSurfaceGuideAction() {
        return ItemBinding.create(SHOW_CONTROL_SURFACE_GUIDE, this::openScriptingGuide);
    }

    @Override
    protected ItemBinding createApiReferenceAction() {
        return ItemBinding.create(SHOW_CONTROL_SURFACE_API_REFERENCE, this::openScriptingApi);
    }

    @Override
    protected ItemBinding createOnlineSupportAction() {
        return ItemBinding.create(SHOW_ONLINE_SUPPORT, this::openSupportPage);
    }

    @Override
    protected ItemBinding createQaAction() {
        return ItemBinding.create(SHOW_QUESTIONS_AND_ANSWERS, this::openAnswersPage);
    }

    @Override
    protected ItemBinding createUpgradeAction() {
        return ItemBinding.create(OPEN_UPGRADE_URL, this::openShop);
    }

    @Override
    public boolean acceptsDataSource(final DataSource flt) {
        return flt instanceof ApplicationData;
    }

    @Override
    public Element2 getInsertionPoint(final DataSource flt, final DragEventBase context) {
        return new ApplicationInsertionPoint(this);
    }

    /**
     * A non-null result means a control surface is present, which turns the overlay painting on.
     */
    @Override
    public void onInteractionChanged(final Target3 result) {
        this.setHasControlSurface(result != null);
    }

    /**
     * Invalidates the content only when the value actually changes, so repeated reports of the
     * same state cause no repaint.
     */
    private void setHasControlSurface(final boolean hasControlSurface) {
        if (hasControlSurface != this.hasControlSurface) {
            this.hasControlSurface = hasControlSurface;
            invalidateContent();
        }
    }

    public void openUserGuide(final String s) {
        AppContext.current().openDocument(this, getUserGuideFile(s), "error_opening_user_guide", true);
    }

    /**
     * The language display name goes straight into the file name, for example "English" gives
     * "Drarovan Studio User Guide English.pdf".
     */
    public static DocFile getUserGuideFile(final String s) {
        String prefix = "Drarovan Studio User Guide ";
        String fileName = "Drarovan Studio User Guide " + s + ".pdf";
        return StudioApplication.getInstance().getResources().getDocs()
                .getFile(fileName);
    }

    public void showAboutDialog() {
        new AboutWindow(this, true).show();
    }

    public void createControlSurfaceProject() {
        ControlSurfaceProjects.create().open(this);
    }

    /**
     * Accepts when the source accepts the current project's document. Otherwise it needs a drop
     * whose target check against the focused component returns non-null. A null focused component
     * fails the assertion, and with assertions off it yields false.
     */
    public boolean canHandle(final DropSource source) {
        final AbstractDocumentView currentProject = this.getCurrentProject();
        if (currentProject != null) {
            if (source.accepts(currentProject.getProjectDocument())) {
                return true;
            }
        }
        final Component focusedComponent = this.getFocusedComponent();
        assert Assertions3.check(focusedComponent != null);
        return source.isDrop() && focusedComponent != null && source.acceptsTarget(focusedComponent) != null;
    }

    /**
     * Flips the boolean setting that bJ2 returns. isUiLocked, the project panel and the
     * locked-mode bindings all read that same setting.
     */
    public void toggleDashboard() {
        final BooleanSetting2 setting = StudioApplication.getInstance().bJ2();
        setting.setBoolValue(!setting.getBoolValue());
    }

    /**
     * At most one task is pending at a time, and only for an attached focused component. Its
     * completion callback removes it from the panel host and clears the field, which lets the next
     * call schedule again.
     */
    public void scheduleTask() {
        if (scheduledTask == null) {
            final Component nextFocus = getFocusedComponent();

            if (nextFocus != null) {
                assert Assertions3.check(nextFocus.isAttached());

                if (nextFocus.isAttached()) {
                    scheduledTask = ScheduledTask.schedule(nextFocus, () -> {
                        getPanelHost().removeTask(scheduledTask);
                        scheduledTask = null;
                    });
                    getPanelHost().addTask(scheduledTask, LayoutInfo::create);
                }
            }

        }
    }

    /**
     * If the test service cannot be wrapped, the IOException is logged and no frame is shown.
     */
    public void openTestsWindow() {
        try {
            final WindowFrame frame = WindowFrame.create();
            frame.setContent(
                    (Component) ComponentWrapper.wrap(StudioApplication.getInstance().getTestService()));
            frame.setTitle(TestRunnerPanel.OPEN_ACTION.getTitle());
            frame.setResizable(true);
            frame.setMaximizable(true);
            frame.setVisible(true);
        } catch (final IOException ex) {
            Assertions3.LOG.error("Cannot open tests window", ex);
        }
    }

    /**
     * A null text is ignored. The first call builds the label and panel and adds them to the panel
     * host. Every call shows the panel, sets the text and schedules a fresh hide task to run after
     * 2000 ms.
     */
    public void showNotification(String text) {
        if (text == null) {
            return;
        }
        final ClipPanelHost panelHost = getPanelHost();
        if (notificationLabel == null) {
            final Theme colors = panelHost.getTheme();
            final FontStyles fontStyles = panelHost.getRenderer().getFontStyles();
            notificationLabel = LabelWidget.create();
            notificationLabel.setColor((Color2) colors.getNotificationColor());
            notificationLabel.setFontStyle((FontStyle) fontStyles.getTitleFont());
            notificationPanel = PaddedBox.forNodeUniform(notificationLabel, 12);
            notificationPanel.setScale(0.5F);
            notificationPanel.setPadding(0.5F);
            notificationPanel.setColor((Color2) colors.getBorderColor());
            notificationPanel.setBackground((Color3) new Color3(1.0d ,0d, 0.5d));
            panelHost.addTask(notificationPanel, component -> LayoutInfo.create(notificationPanel));
        }
        notificationPanel.setVisible(true);
        notificationLabel.setText(text);
        notificationHideTask = new HideNotificationTask(this);
        AppContext.current().scheduleDelayed(notificationHideTask, 2000L);
    }

    /**
     * Requires a non-null object. Does nothing when no page is shown or the page has no target.
     * Otherwise the page's state is cleared before the surface is added to its host.
     */
    public void addControlSurface(final ControlSurfaceObject object) {
        assert Assertions3.checkArgument(object != null);
        final ProjectPage panel = getCurrentPanel();
        final ControlSurfaceHost owner = (panel != null) ? panel.getTarget() : null;
        if (owner == null) {
            return;
        }
        panel.clearState();
        owner.addControlSurface(object);
    }

    public ItemBinding getPerformanceAction() {
        return performanceAction;
    }

    public DeviceHandle getActiveDevice() {
        return activeDevice;
    }

    /**
     * Asserts that a non-null device is attached and pinned, and that exactly one of the new and
     * current values is null. Calls must therefore alternate between setting a device and clearing
     * it. Sub-windows are re-docked only when the value changes.
     */
    public void setActiveDevice(final DeviceHandle device) {
        assert Assertions3.check(device != null ? device.isAttached() : true);
        assert Assertions3.check(device != null ? device.isPinned() : true);
        assert Assertions3.check(((device == null) ? 1 : 0) != ((activeDevice == null) ? 1 : 0));
        if (device != this.activeDevice) {
            this.activeDevice = device;
            refreshSubWindows();
        }
    }

    /**
     * Returns an empty list before any sub-window exists, and otherwise a read-only view of the
     * live list.
     */
    public List getSubWindows() {
        if (subWindows == null) {
            return Collections.EMPTY_LIST;
        }
        return Collections.unmodifiableList(subWindows);
    }

    /**
     * A view may be added only once. The list is allocated on first use, and the new view is
     * docked against the current active device straight away.
     */
    void addSubWindow(final DeviceWindowView view) {
        assert Assertions3.check(view != null);
        assert Assertions3.check((subWindows != null) ? (!subWindows.contains(view)) : true);
        if (subWindows == null) {
            subWindows = new ArrayList(3);
        }
        subWindows.add(view);
        attachSubWindow(view);
        assert Assertions3.check(subWindows.contains(view));
    }

    /**
     * The view must be present. The list stays allocated even when it becomes empty.
     */
    void removeSubWindow(final DeviceWindowView view) {
        assert Assertions3.check(view != null);
        assert Assertions3.check(subWindows != null);
        assert Assertions3.check(subWindows.contains(view));
        subWindows.remove(view);
    }

    /**
     * Re-docks every sub-window against activeDevice. setActiveDevice calls this after each
     * change.
     */
    void refreshSubWindows() {
        if (subWindows != null) {
            for (final Object element : subWindows) {
                final DeviceWindowView view = (DeviceWindowView) element;
                attachSubWindow(view);
            }
        }
    }

    private void attachSubWindow(final DeviceWindowView view) {
        view.updateDocked(activeDevice);
    }

    /**
     * checkSubWindows always returns true; its own assertions, that every sub-window is attached,
     * do the checking when assertions are enabled.
     */
    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        assert Assertions3.check(checkSubWindows());
    }

    private boolean checkSubWindows() {
        if (subWindows != null) {
            for (final Object element : subWindows) {
                final DeviceWindowView view = (DeviceWindowView) element;
                assert Assertions3.check(view.isAttached());
            }
        }
        return true;
    }

    @Override
    public WindowDocument getDocument() {
        return getApplication();
    }


    // The models behind the window's menu actions (ItemBinding.create takes them as the action run)

    /** The footer's close item closes the main window as its window system's close request does: the program quits. */
    protected Runnable createFooterModel() {
        return () -> ((AppHost) StudioApplication.getInstance()).requestClose();
    }

    /** The menu button opens the window's context menu. */
    protected Runnable getMenuModel() {
        return this::showContextMenu;
    }

    /** Help opens the user guide in the language of the running program. */
    protected Runnable getHelpModel() {
        // The locale's display language is taken in English. For example, a German locale gives
        // "German", and the guide file then ends in "German.pdf".
        return () -> openUserGuide(StudioApplication.getInstance().getLocale().getDisplayLanguage(java.util.Locale.ENGLISH));
    }

    /** Opens the preferences window. */
    protected Runnable getPreferencesModel() {
        return PreferencesWindow::show;
    }

    /** The audio settings are a page of the dashboard too. */
    protected Runnable getAudioSettingsModel() {
        return () -> ((AppHost) StudioApplication.getInstance()).onOpenDashboard(this);
    }

    /** Shows the controller script console. */
    protected Runnable getConsoleModel() {
        return () -> ((com.drarovan.flt.app.testing.DrarovanApplication) StudioApplication.getInstance()).showScriptConsole();
    }

    /** Shows or hides the DSP performance graph. */
    protected Runnable getPerformanceModel() {
        return this::togglePerformanceProfiler;
    }

    /** Opens the package manager. */
    protected Runnable getPackageModel() {
        return () -> StudioApplication.getInstance().openPackageManager();
    }

    /**
     * Creates a project from the template the preferences name, over this window, selected and
     * with its engine running as a new project from the menu is.
     */
    public void createProjectFromTemplate() {
        ((DocumentCreator) StudioApplication.getInstance()).createDocument(
                EnumSet.of(com.drarovan.flt.app.ChannelFacet.SELECT, com.drarovan.flt.app.ChannelFacet.ACTIVATE_ENGINE), this);
    }

    /** The relation under which the window is held as a reference's value, and its holder. */
    private Object ownerRelation;
    private Object valueOwner;

    /**
     * Records the holder that owns the window as its value, under the given relation; null for
     * both releases it.
     */
    public void setOwner(final Object relation, final Object owner) {
        // Both fields are overwritten together, so passing null for both clears the holder and its
        // relation at once.
        this.ownerRelation = relation;
        this.valueOwner = owner;
    }

    /** The toolbar's File menu: the window's menu bar (project, export and global actions). */
    public MenuBar getFileMenu() {
        return menuBar;
    }

    /** What a click on the toolbar's DSP meter does: shows or hides the DSP performance graph. */
    public ClickHandler getDspMeterHandler() {
        // The clicked button is ignored. Going through getPerformanceModel means an override of
        // that model changes the meter click too.
        return button -> getPerformanceModel().run();
    }

    // The window's clip editor is the clip editor panel of the project it shows.

    /** The clip editor of the project shown, or null while it shows none or its layout holds none. */
    @Override
    public ClipEditor getClipEditor() {
        // getCurrentProject may be null here, and the clip editor is then taken from whatever page
        // findPanelFor returns for null.
        final ProjectPage page = findPanelFor(getCurrentProject());
        return page instanceof DocumentViewController ? ((DocumentViewController) page).getClipEditorView() : null;
    }

    /** None: no layout of the window holds a clip inspector. */
    @Override
    public ClipInspector getClipInspector() {
        return null;
    }

    /** Shows the clip editor panel of the project shown. */
    @Override
    public void showEditor() {
        // Does nothing when the shown page is not a DocumentViewController, including when no page
        // is found.
        final ProjectPage page = findPanelFor(getCurrentProject());
        if (page instanceof DocumentViewController) {
            ((DocumentViewController) page).showPanel(ClipEditorPanel.class);
        }
    }
}
