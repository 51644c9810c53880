package unnamed;

import com.drarovan.flt.app.AppWindow;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.windowing_system.FileChooser;
import com.drarovan.windowing_system.PlatformWindow;
import com.drarovan.windowing_system.WindowStates;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of a top-level window: a component in a slot of its window group, with a title, a
 * document, the actions it registers by id, the bindings that keep its widgets in step with
 * settings, and the overlays shown above its content. build lays out the panel, the content
 * column and the status area through the subclass's hooks and registers the standard actions
 * that the subclass creates.
 */
public abstract class AbstractWindow extends ChangeEvent implements DialogHost, OpenWindow, AppWindow {

    public static final String UNDO = "undo";
    public static final String REDO = "redo";
    public static final String CUT = "cut";
    public static final String COPY = EditActionIds.COPY;
    public static final String PASTE = "paste";
    public static final String DELETE = "delete";
    public static final String SELECT_ALL = "select_all";

    /** The type descriptor of windows. */
    public static final FloatWindowType DESCRIPTOR = FloatWindowType.INSTANCE;

    /** Index of the screen the window is shown on. */
    int screenIndex;
    /** The window group (the project slots) the window belongs to. */
    ChainSlots windowGroup;
    boolean focused;
    /** Index of the area that the window's document views are placed in. */
    int viewContainer;
    ItemBinding newDocumentAction;
    ItemBinding newDocumentFromTemplateAction;
    ItemBinding openAction;
    ItemBinding connectToRemoteDocumentAction;
    ItemBinding closeAction;
    ItemBinding quitAction;
    ItemBinding preferencesAction;
    ItemBinding controlScriptConsoleAction;
    ItemBinding showPackageManagerAction;
    ItemBinding showDspPerformanceGraphAction;
    ItemBinding showControlSurfaceGuideAction;
    ItemBinding showControlSurfaceApiReferenceAction;
    ItemBinding showOnlineSupportAction;
    ItemBinding showQuestionsAndAnswersAction;
    ItemBinding openUpgradeUrlAction;

    private final Map<Object, ItemBinding> actions = new LinkedHashMap<Object, ItemBinding>();
    private final ValueBindings bindings = new ValueBindings();
    private final WindowContext windowContext = new WindowContext();
    private final List<Component> overlays = new ArrayList<Component>();
    private final List<Component> layoutPanels = new ArrayList<Component>();
    private final List<Object> tasks = new ArrayList<Object>();
    private final BooleanSetting2 rootPanelValue = new BooleanSetting2(false);
    private BooleanSetting2 keyboardState;
    private WindowDocument document;
    private DocumentController documentManager;
    private final Map<String, Group> children = new LinkedHashMap<String, Group>();
    private PlatformWindow platformWindow;
    private final ClipPanelHost panelHost = new ClipPanelHost(this);
    private SlotDescriptor slot;
    private SlotOffset offset;
    private SlotExtent extent;
    private LayoutSpec layout;
    private PaddedBox frame;
    private Component panel;
    private ColumnBox contentColumn;
    private ColumnBox statusArea;
    private Component subWindowContent;
    private String title = "";
    private String message;
    private int panelIndex;
    private int flags;
    private int displayMode;
    private int anchorX;
    private int anchorY;
    private boolean lockedMode;
    private boolean maximized;
    private boolean minimized;
    private boolean expanded = true;
    private boolean shown;
    private boolean active;
    private boolean modeSet;
    private boolean built;

    protected AbstractWindow() {
    }

    /**
     * Sets up the computer keyboard as a remote control of the window: its state is what the
     * keyboard capture region of the status area shows.
     */
    protected void initRemoteControls() {
        keyboardState = new BooleanSetting2(false);
    }

    public BooleanSetting2 getKeyboardState() {
        return keyboardState;
    }

    /** Places the window in its group at the given index. */
    protected void selectPanel(final ChainSlots slots, final int index) {
        assert Assertions3.check(index >= 0);
        windowGroup = slots;
        panelIndex = index;
        // The window's area of the display profile: its document view controllers show that slot.
        viewContainer = index;
    }


    public ChainSlots getWindowGroup() {
        return windowGroup;
    }

    /** The controller of the documents the window shows. */
    public DocumentController getDocumentManager() {
        return documentManager;
    }


    protected void setLockedMode(final boolean locked) {
        lockedMode = locked;
    }

    /** A window in locked mode keeps its layout; the subclass may lock it for more reasons. */
    protected boolean isUiLocked() {
        return lockedMode;
    }

    /**
     * Builds the panel, the content column and the status area, and registers the standard
     * actions that the subclass creates.
     */
    public void build() {
        assert Assertions3.check(!built);
        panel = createPanel();
        contentColumn = ColumnBox.create(0);
        if (panel != null) {
            contentColumn.add(panel);
        }
        layoutContent(contentColumn);
        statusArea = ColumnBox.create(0);
        layoutStatusArea(statusArea);
        contentColumn.add(statusArea);
        setContent(contentColumn);
        setChild("primary", panel);
        setChild("content", contentColumn);
        setChild("status", statusArea);

        final ItemBinding[] standard = {getDefaultAction(), createSelectAction(), createFooterAction(),
                createMenuAction(), createHelpAction(), preferencesAction = createPreferencesAction(), createAudioSettingsAction(),
                createControllerConsoleAction(), createPerformanceAction(), createPackageAction(),
                createControlSurfaceGuideAction(), createApiReferenceAction(), createOnlineSupportAction(),
                createQaAction(), createUpgradeAction()};
        for (final ItemBinding binding : standard) {
            register(binding);
        }
        built = true;
    }

    private ItemBinding register(final ItemBinding binding) {
        if (binding != null) {
            actions.put(binding.getId(), binding);
            addBinding(binding);
        }
        return binding;
    }

    public boolean isBuilt() {
        return built;
    }

    /** Ready once built and placed in a group. */
    public boolean isReady() {
        return built && windowGroup != null;
    }

    protected abstract Component createPanel();

    /** Adds the subclass's rows below the panel; the base adds none. */
    protected void layoutContent(final ColumnBox column) {
    }

    /** Adds the subclass's status items; the base adds none. */
    protected void layoutStatusArea(final ColumnBox statusArea) {
    }

    protected abstract ItemBinding getDefaultAction();

    protected abstract ItemBinding createSelectAction();

    protected abstract ItemBinding createFooterAction();

    protected abstract ItemBinding createMenuAction();

    protected abstract ItemBinding createHelpAction();

    protected abstract ItemBinding createPreferencesAction();

    protected abstract ItemBinding createAudioSettingsAction();

    protected abstract ItemBinding createControllerConsoleAction();

    protected abstract ItemBinding createPerformanceAction();

    protected abstract ItemBinding createPackageAction();

    protected abstract ItemBinding createControlSurfaceGuideAction();

    protected abstract ItemBinding createApiReferenceAction();

    protected abstract ItemBinding createOnlineSupportAction();

    protected abstract ItemBinding createQaAction();

    protected abstract ItemBinding createUpgradeAction();

    public ItemBinding getNewDocumentAction() {
        return newDocumentAction;
    }

    public ItemBinding getNewDocumentFromTemplateAction() {
        return newDocumentFromTemplateAction;
    }

    public ItemBinding getOpenAction() {
        return openAction;
    }

    public ItemBinding getConnectToRemoteDocumentAction() {
        return connectToRemoteDocumentAction;
    }

    public ItemBinding getCloseAction() {
        return closeAction;
    }

    public ItemBinding getQuitAction() {
        return quitAction;
    }

    public ItemBinding getPreferencesAction() {
        return preferencesAction;
    }

    public ItemBinding getControlScriptConsoleAction() {
        return controlScriptConsoleAction;
    }

    public ItemBinding getShowPackageManagerAction() {
        return showPackageManagerAction;
    }

    public ItemBinding getShowDspPerformanceGraphAction() {
        return showDspPerformanceGraphAction;
    }

    public ItemBinding getShowControlSurfaceGuideAction() {
        return showControlSurfaceGuideAction;
    }

    public ItemBinding getShowControlSurfaceApiReferenceAction() {
        return showControlSurfaceApiReferenceAction;
    }

    public ItemBinding getShowOnlineSupportAction() {
        return showOnlineSupportAction;
    }

    public ItemBinding getShowQuestionsAndAnswersAction() {
        return showQuestionsAndAnswersAction;
    }

    public ItemBinding getOpenUpgradeUrlAction() {
        return openUpgradeUrlAction;
    }

    /**
     * Registers the action with this id, or returns the one registered before: it runs by its id
     * (runAction).
     */
    protected ItemBinding addAction(final String id) {
        ItemBinding binding = actions.get(id);
        if (binding == null) {
            binding = ItemBinding.create(id, (Runnable) () -> runAction(id));
            register(binding);
        }
        return binding;
    }

    /** Runs the action registered by its id alone; the base window runs none. */
    protected void runAction(final String id) {
    }

    protected ItemBinding addAction(final String id, final Runnable action) {
        return register(ItemBinding.create(id, action));
    }

    protected ItemBinding addAction(final ToggleWindowAction id, final Runnable action) {
        return register(ItemBinding.create(id, action));
    }

    /** Adds a panel that runs as a task of the window, shown docked or floating. */
    protected void addAction(final Component taskPanel, final boolean docked) {
        tasks.add(taskPanel);
        if (docked) {
            addLayoutPanel(taskPanel);
        } else {
            addNotify(taskPanel);
        }
    }


    /** The default action: runs the window's copy command on the focused component. */
    protected Runnable createDefaultAction() {
        return () -> {
            final ItemBinding copy = actions.get(COPY);
            if (copy != null && copy.getTarget() instanceof Runnable && copy.isEnabled()) {
                ((Runnable) copy.getTarget()).run();
            }
        };
    }

    protected void bind(final Object target, final Object source) {
       bindings.bind( target, source );
    }


    /** Wraps the window's pages in the padded frame, which the window's content host shows. */
    protected void setPadding(final PaddedBox frame) {
        this.frame = frame;
        setChild("border", frame);
        invalidateContent();
    }

    /** The padded frame around the window's pages, or null before one is set. */
    public PaddedBox getFrame() {
        return frame;
    }

    protected Padding getPadding() {
        return Padding.of(0, 0, 0, 0);
    }

    protected void addLayoutPanel(final Component layoutPanel) {
        if (layoutPanel != null && !layoutPanels.contains(layoutPanel)) {
            layoutPanels.add(layoutPanel);
            layoutPanel.setParent(this);
            invalidateContent();
        }
    }

    /** Shows the component above the window's content. */
    protected void addNotify(final Component overlay) {
        overlays.add(overlay);
        overlay.setParent(this);
        setChild("overlay", overlay);
        repaint();
    }


    /** Shows the content (a project page) in the sub-window area; null shows none. */
    protected void addSubWindowContent(final Component content) {
        subWindowContent = content;
        invalidateContent();
    }

    /** The content shown in the sub-window area, or null. */
    public Component getSubWindowContent() {
        return subWindowContent;
    }


    public BooleanSetting2 getRootPanelValue() {
        return rootPanelValue;
    }

    public WindowDocument getDocument() {
        return document;
    }

    protected void setDocument(final WindowDocument document) {
        this.document = document;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title != null ? title : "";
        if (platformWindow instanceof com.drarovan.windowing_system.TitledWindowHandle) {
            ((com.drarovan.windowing_system.TitledWindowHandle) platformWindow).setTitle(this.title);
        }
        repaint();
    }

    /** Adds the window's own drag flavours to the list; the base window has none. */
    public void addFlavors(final List list) {
    }

    /** The window's context menu, opened by a context click that nothing under the pointer takes, is its frame menu. */
    @Override
    protected boolean hasContextMenu() {
        return true;
    }

    @Override
    protected void buildContextMenu(final ContentBuilder menu, final double x, final double y, final InputModifiers modifiers) {
        populateMenu(menu);
    }

    /** Menu of the window frame: minimise, maximise and close, as far as the window allows. */
    protected void populateMenu(final ContentBuilder builder) {
        if (canMinimize()) {
            builder.add("Minimize", (Runnable) this::minimizeWindow);
        }
        if (allowsResize()) {
            builder.add(maximized ? "Restore" : "Maximize", (Runnable) () -> setMaximized(!maximized));
        }
        if (canClose()) {
            builder.add("Close", (Runnable) this::close);
        }
    }

    protected boolean allowsResize() {
        return false;
    }

    protected boolean canClose() {
        return true;
    }

    protected boolean canMinimize() {
        return true;
    }

    protected boolean isMovable() {
        return true;
    }

    /** Only a resizable window can be maximised. */
    protected void setMaximized(final boolean maximized) {
        if (this.maximized != maximized && (allowsResize() || !maximized)) {
            this.maximized = maximized;
            invalidateContent();
        }
    }


    public void maximizeWindow() {
        setMaximized(true);
    }

    public void minimizeWindow() {
        if (canMinimize()) {
            minimized = true;
            setShown(false);
        }
    }

    public void setWindowState(final WindowStates state) {
        setMaximized(state == WindowStates.MAXIMIZED);
    }

    protected void applyLayout(final LayoutSpec layout) {
        this.layout = layout;
        invalidateContent();
    }


    public void show() {
        minimized = false;
        setShown(true);
    }

    public void close() {
        if (canClose()) {
            setShown(false);
            dispose();
        }
    }

    private void setShown(final boolean shown) {
        if (this.shown != shown) {
            this.shown = shown;
            if (shown) {
                open();
                onShow();
                runShownTasks();
            } else {
                closeNativeWindow();
                onHide();
            }
        }
    }

    /**
     * Opens the window's native window on the application's display, over its slot (a screen),
     * and puts the window on that display.
     */
    private void open() {
        final DisplayHost host = ((bJr) AppContext.getInstance()).getDisplayHost();
        final com.drarovan.windowing_system.Screen screen = slot instanceof com.drarovan.windowing_system.Screen
                ? (com.drarovan.windowing_system.Screen) slot : null;
        final int width = screen != null ? screen.getWidth() : 0;
        final int height = screen != null ? screen.getHeight() : 0;
        final com.drarovan.windowing_system.TitledWindowHandle window = host.getDisplay().createTitledWindow(null,
                screen != null ? screen.getX() : 0, screen != null ? screen.getY() : 0, width, height, null, maximized,
                minimized, true);
        window.setTitle(title);
        platformWindow = window;
        setDisplayHost(host);
        host.showInWindow(window, this, width, height);
        window.setVisible(true);
    }

    private void closeNativeWindow() {
        if (platformWindow != null) {
            getDisplayHost().removeWindow((com.drarovan.windowing_system.TopLevelWindowHandle) platformWindow);
            platformWindow.close();
            platformWindow = null;
            setDisplayHost(null);
        }
    }

    public boolean isShown() {
        return shown;
    }

    private final java.util.List<Runnable> shownTasks = new java.util.ArrayList<>();

    /** Runs the task once the window is shown: now when it already is, else when it next shows. */
    public void runWhenShown(final Runnable task) {
        if (shown) {
            task.run();
        } else {
            shownTasks.add(task);
        }
    }

    private void runShownTasks() {
        final java.util.List<Runnable> tasks = new java.util.ArrayList<>(shownTasks);
        shownTasks.clear();
        for (final Runnable task : tasks) {
            task.run();
        }
    }

    public boolean isShowing() {
        return shown && !minimized && isVisible();
    }

    protected void onShow() {
        repaint();
    }

    protected void onHide() {
    }

    protected void onProjectChanged(final ProjectChangeEvent event) {
        invalidateContent();
    }

    protected void onResume() {
        repaint();
    }

    protected void onRefresh() {
        invalidateContent();
    }

    public void refresh() {
        onRefresh();
    }

    public void refreshLayout() {
        invalidateContent();
    }

    /** Marks the content for a new layout and paint. */
    protected void invalidateContent() {
        requestLayout();
    }

    /** Paints the window's content column, then the panels and overlays above it. */
    protected void paint(final GraphicsContext gc) {
        super.paint(gc);
    }

    /**
     * The menu bar runs along the top of the window and the content column fills the rest; the
     * layout panels and overlays above them are placed in the window by their size rules and
     * alignment.
     */
    @Override
    protected void layoutContent() {
        final long top = menuBar != null && menuBar.isVisible() ? Math.min(getHeight(), menuBar.measuredHeight()) : 0;
        for (final Component child : getChildComponents()) {
            if (child == menuBar) {
                child.setBounds(0, 0, getWidth(), top);
            } else if (child == contentColumn) {
                child.setBounds(0, top, getWidth(), getHeight() - top);
            } else {
                placeChild(child, 0, 0, getWidth(), getHeight());
            }
        }
    }

    /** The window's menu bar, along its top. */
    private Component menuBar;

    protected void setMenuBar(final Component menuBar) {
        if (this.menuBar != null) {
            this.menuBar.remove();
        }
        this.menuBar = menuBar;
        menuBar.setParent(this);
    }

    /** Removes the listeners that bind added. */
    public void onDetach() {
        bindings.unbindAll();
    }

    public void dispose() {
        closeNativeWindow();
        onDetach();
        overlays.clear();
        layoutPanels.clear();
        tasks.clear();
        super.dispose();
    }

    /** Handles a command sent to the window; null when the window does not handle it. */
    protected Component handleCommand(final CommandEvent event) {
        return null;
    }

    public void onActivate() {
        active = true;
    }

    /** The window is the active one now. */
    @Override
    public void notifyActivated() {
        setActive(true);
    }

    public void setActive(final boolean active) {
        this.active = active;
        if (active) {
            onActivate();
        }
    }

    public boolean isActive() {
        return active;
    }

    protected void onFocusChanged(final boolean focused) {
        this.focused = focused;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(final boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            invalidateContent();
        }
    }

    public void expandAll() {
        setExpanded(true);
    }

    public void collapseAll() {
        setExpanded(false);
    }

    /** The component that has the keyboard focus, if it lies in this window. */
    public Component getFocusedComponent() {
        for (final Component c : overlays) {
            if (c.isFocused()) {
                return c;
            }
        }
        if (panel != null && panel.isFocused()) {
            return panel;
        }
        return isFocused() ? this : null;
    }

    public void clearSelection() {
        subWindowContent = null;
        invalidateContent();
    }

    public void closeAllPanels() {
        for (final Component c : new ArrayList<Component>(overlays)) {
            c.setVisible(false);
        }
        overlays.clear();
        repaint();
    }

    public void resetView() {
        expanded = true;
        setMaximized(false);
        invalidateContent();
    }

    /** Keeps the window's layout (expanded, maximized, anchor) so restoreState can bring it back. */
    public void saveState() {
        savedState = new int[] {expanded ? 1 : 0, maximized ? 1 : 0, anchorX, anchorY};
    }

    /** Brings back the layout kept by saveState; without one nothing changes. */
    public void restoreState() {
        if (savedState == null) {
            return;
        }
        setExpanded(savedState[0] == 1);
        setMaximized(savedState[1] == 1);
        anchorX = savedState[2];
        anchorY = savedState[3];
        invalidateContent();
    }

    /** The layout kept by saveState, or null. */
    private int[] savedState;

    public void centerWindow() {
        anchorX = 0;
        anchorY = 0;
        invalidateContent();
    }

    /** The sub-windows of a window that is not locked dock to its active device. */
    public boolean canDock() {
        return !isUiLocked();
    }

    public void showMessage(final String message) {
        this.message = message;
        windowContext.getStatusModel().setValue(message);
        repaint();
    }

    /** What the window shares with its widgets: the status model holds the message it shows. */
    public WindowContext getWindowContext() {
        return windowContext;
    }


    public FileChooser createFileChooser() {
        return new FileChooser(createFileDialog());
    }

    public PlatformWindow getPlatformWindow() {
        return platformWindow;
    }

    public PlatformWindow getNativeWindow() {
        return platformWindow;
    }


    /** The host that the window's floating panels and tasks are added to. */
    public ClipPanelHost getPanelHost() {
        return panelHost;
    }


    /** The graphics the window renders with: those of the active display. */
    public AppContext.DisplayGraphics getRenderer() {
        return AppContext.current().getRenderer();
    }

    /** Whether the window can take part in the application's work now: it is shown. */
    public boolean AEh() {
        return isShowing();
    }

    /** The window's slot index in its group. */
    public int Imf() {
        return panelIndex;
    }

    public SlotDescriptor getSlot() {
        return slot;
    }

    public void setSlot(final SlotDescriptor slot) {
        this.slot = slot;
    }

    public void setOffset(final SlotOffset offset) {
        this.offset = offset;
    }

    public void setExtent(final SlotExtent extent) {
        this.extent = extent;
    }

    /** Whether a saved slot mode was applied. */
    public void setMode(final boolean mode) {
        modeSet = mode;
    }

    public int getScreenIndex() {
        return screenIndex;
    }

    public int getFlags() {
        return flags;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getAnchorX() {
        return anchorX;
    }

    public int getAnchorY() {
        return anchorY;
    }

    /**
     * Puts a child in one of the window's named slots ("primary", "content", "status", ...);
     * build fills the primary, content and status slots.
     */
    protected void setChild(final String role, final Group child) {
        if (child == null) {
            children.remove(role);
        } else {
            children.put(role, child);
        }
    }

    public Group getPrimaryChild() {
        return children.get("primary");
    }

    public Group getSecondaryChild() {
        return children.get("secondary");
    }

    public Group getHeaderChild() {
        return children.get("header");
    }

    public Group getFooterChild() {
        return children.get("footer");
    }

    public Group getContentChild() {
        return children.get("content");
    }

    public Group getSidebarChild() {
        return children.get("sidebar");
    }

    public Group getToolbarChild() {
        return children.get("toolbar");
    }

    public Group getStatusChild() {
        return children.get("status");
    }

    public Group getMenuChild() {
        return children.get("menu");
    }

    public Group getDialogChild() {
        return children.get("dialog");
    }

    public Group getTabsChild() {
        return children.get("tabs");
    }

    public Group getOverlayChild() {
        return children.get("overlay");
    }

    public Group getTooltipChild() {
        return children.get("tooltip");
    }

    public Group getCursorChild() {
        return children.get("cursor");
    }

    public Group getDragChild() {
        return children.get("drag");
    }

    public Group getDropChild() {
        return children.get("drop");
    }

    public Group getScrollChild() {
        return children.get("scroll");
    }

    public Group getResizeChild() {
        return children.get("resize");
    }

    public Group getBorderChild() {
        return children.get("border");
    }

    public void checkInvariants() throws InvariantFailedException {
        validate();
    }

    public void validate() throws InvariantFailedException {
        if (built && contentColumn == null) {
            throw new InvariantFailedException("built window without content");
        }
    }

    /**
     * The window's id and the metrics of the screen it is on, as the window layout keeps them; null
     * while the window has no native window.
     */
    public WindowInfo getWindowInfo() {
        final PlatformWindow window = getNativeWindow();
        if (window == null) {
            return null;
        }
        final com.drarovan.windowing_system.ScreenInfo screen = window.getCurrentScreen();
        // Without any screen the window keeps its own position and an unscaled, empty area.
        final LayoutMetrics metrics = screen != null
                ? new LayoutMetrics(screen.getScaleFactor(), screen.getLeft(), screen.getTop(), screen.getWidth(), screen.getHeight())
                : new LayoutMetrics(1.0, window.getX(), window.getY(), 0, 0);
        return new WindowInfo(window.getWindowId(), metrics);
    }

    /** Shows the window, restored, in front of the others, and gives it the focus. */
    @Override
    public void toFront() {
        show();
        if (platformWindow != null) {
            platformWindow.setVisible(true);
        }
        focus();
    }

    /** The window's area: its points lie on the screen at the native window's position (none: the origin). */
    @Override
    public AppWindow.Canvas getCanvas() {
        return (x, y) -> platformWindow != null
                ? new com.drarovan.base.geom.Point(platformWindow.getX() + x, platformWindow.getY() + y)
                : new com.drarovan.base.geom.Point(x, y);
    }
}
