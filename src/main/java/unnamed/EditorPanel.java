package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A panel that edits a document in an editor area: it is set up with its settings, layout host
 * and model, builds its parts (the split tool, the channels, the tabs and the timeline), binds its
 * lane toggles, and follows the document view it is attached to. It shows its parts: the channels
 * along its left edge and the tabs along its right edge, each as wide as it measures, the timeline
 * along its top, as high as it measures, and the split tool over the rest.
 */
public abstract class EditorPanel extends Component {
    private final List parts = new ArrayList();
    private Component splitTool;
    private Component channels;
    private Component tabs;
    private Component timeline;
    private final List laneBindings = new ArrayList();
    private final List bindings = new ArrayList();
    private EditorSettings settings;
    private LayoutHost layoutHost;
    private Object model;
    private LanesModel laneSource;
    private SelectionModel selectionModel;
    private TimelineEditorBase editorSurface;
    private AbstractDocumentView documentView;
    private Object controls;
    private ColorScheme colorScheme;
    /** What the panel's lanes take their size from: the panel itself. */
    protected Object sizeSource;
    /** The state of the interaction that the panel's views share. */
    protected final Object interactionState = new Object();

    protected EditorPanel() {
    }

    /** Sets the panel up and builds its parts. */
    protected void init(final EditorSettings settings, final LayoutHost layoutHost, final Object model) {
        this.settings = settings;
        this.layoutHost = layoutHost;
        this.model = model;
        this.sizeSource = this;
        parts.clear();
        splitTool = addPart(createSplitTool());
        channels = addPart(createChannelsComponent());
        tabs = addPart(createTabsComponent());
        timeline = addPart(createTimelineWidget(selectionModel, settings));
    }

    private Component addPart(final Component part) {
        if (part != null) {
            parts.add(part);
            part.setParent(this);
        }
        return part;
    }

    protected abstract TimelineEditorBase createSplitTool();

    protected abstract Component createChannelsComponent();

    protected abstract Component createTabsComponent();

    protected abstract TimelineWidget createTimelineWidget(SelectionModel selectionModel, EditorSettings editorSettings);

    protected abstract SelectionSource getSelectionSource();

    protected abstract FooterModel getFooterSource();

    public abstract Controllable getControllable();

    /** The model object of the panel's place in the panel layout. */
    public abstract Object getPanelModelObject();

    protected EditorSettings getSettingsModel() {
        return settings;
    }

    /** The settings of the panel's timeline. */
    protected EditorSettings getTimelineSettings() {
        return settings;
    }

    /** The settings of the panel's channel list. */
    protected EditorSettings getChannelSettings() {
        return settings;
    }

    public LayoutHost getLayoutHost() {
        return layoutHost;
    }

    public Object getModel() {
        return model;
    }

    public SelectionModel getSelectionModel() {
        return selectionModel;
    }

    public void setSelectionModel(final SelectionModel selectionModel) {
        this.selectionModel = selectionModel;
    }

    protected void setLaneSource(final LanesModel laneSource) {
        this.laneSource = laneSource;
    }

    public LanesModel getLaneSource() {
        return laneSource;
    }

    /** Adds a binding of a lane toggle; the panel keeps it while it lives. */
    protected void setLaneBinding(final Object binding) {
        if (binding != null && !laneBindings.contains(binding)) {
            laneBindings.add(binding);
        }
    }

    public List getLaneBindings() {
        return Collections.unmodifiableList(laneBindings);
    }

    protected void setEditorSurface(final TimelineEditorBase editorSurface) {
        this.editorSurface = editorSurface;
    }

    public TimelineEditorBase getEditorSurface() {
        return editorSurface;
    }

    /** The application whose state (colours, actions, focus) the panel uses. */
    protected com.drarovan.flt.app.StudioApplication getAppState() {
        return com.drarovan.flt.app.StudioApplication.getInstance();
    }

    /** The colours of the panel's theme. */
    protected ColorScheme getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(final ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    /** Fills the toolbar with the panel's controls; the base keeps the toolbar. */
    public void buildControls(final ControlBox toolbar) {
        controls = toolbar;
    }

    public Object getControls() {
        return controls;
    }

    /** Adds the panel's menu items; the base has none beyond its subclasses'. */
    public void buildContent(final Component node, final ContentBuilder builder) {
    }

    /** The panel's context menu holds its menu items for the part under the pointer (buildContent). */
    @Override
    protected boolean hasContextMenu() {
        return true;
    }

    @Override
    protected void buildContextMenu(final ContentBuilder menu, final double x, final double y, final InputModifiers modifiers) {
        final Component node = findHitChild(x, y, modifiers);
        buildContent(node != null ? node : this, menu);
    }

    /**
     * The menu item that runs the toggle action: a button of the action's id that closes the
     * menu and does the panel's binding of the action.
     */
    protected Object createMenuItem(final ToggleWindowAction action) {
        return TextButton.create(action.getName(), () -> {
            MenuPopup.close();
            for (final Object binding : laneBindings) {
                if (binding instanceof ToggleBinding && ((ToggleBinding) binding).getToggle() == action) {
                    ((ToggleBinding) binding).toggle();
                } else if (binding instanceof ItemBinding && ((ItemBinding) binding).getId() == action) {
                    ((ItemBinding) binding).run();
                }
            }
        });
    }

    protected void onDocumentAttached(final AbstractDocumentView documentView) {
        this.documentView = documentView;
    }

    protected void onDocumentDetached(final AbstractDocumentView documentView) {
        if (this.documentView == documentView) {
            this.documentView = null;
        }
    }

    public AbstractDocumentView getDocumentView() {
        return documentView;
    }

    /** Lays the panel's parts out. */
    protected void layoutChildren() {
        final long left = channels != null ? channels.measuredWidth() : 0;
        final long right = tabs != null ? tabs.measuredWidth() : 0;
        final long top = timeline != null ? timeline.measuredHeight() : 0;
        final long width = Math.max(0, getWidth() - left - right);
        if (channels != null) {
            channels.setBounds(0, 0, left, getHeight());
        }
        if (tabs != null) {
            tabs.setBounds(getWidth() - right, 0, right, getHeight());
        }
        if (timeline != null) {
            timeline.setBounds(left, 0, width, top);
        }
        if (splitTool != null) {
            splitTool.setBounds(left, top, width, Math.max(0, getHeight() - top));
        }
    }

    @Override
    protected void layoutContent() {
        layoutChildren();
    }

    protected void onLayout(final LayoutPass pass) {
        layoutChildren();
    }

    /** A range of a timeline item was dragged; the base ignores it. */
    public void onRangeDragged(final TimelineItem item, final double position, final boolean alt, final boolean start) {
    }

    /** A range was selected on the timeline; the base ignores it. */
    public void onRangeSelected(final double start, final double end, final boolean onlyLanes) {
    }

    /** The parts of the panel of the given class. */
    public List getChildrenOfType(final Class type) {
        final List found = new ArrayList();
        for (final Object part : parts) {
            if (type.isInstance(part)) {
                found.add(part);
            }
        }
        return found;
    }

    /** Makes the target follow the source, when both are values that can be watched. */
    protected static void bindValue(final Object target, final Object source) {
        if (target instanceof Listenable && source instanceof Listenable) {
            final Listenable to = (Listenable) target;
            final Listenable from = (Listenable) source;
            if (to.isSettable()) {
                to.setValue(from.getValue());
            }
            from.addListener(event -> {
                if (to.isSettable()) {
                    to.setValue(from.getValue());
                }
            });
        }
    }

    /** Lets go of the panel's parts and bindings. */
    public void dispose() {
        parts.clear();
        laneBindings.clear();
        documentView = null;
    }
}
