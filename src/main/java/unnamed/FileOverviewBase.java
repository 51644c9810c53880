package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the panels that show an overview of the files of some content: it keeps the document,
 * content and view state it was built for, builds its component, and tells its listeners when a
 * file is opened or the panel is renamed.
 */
public abstract class FileOverviewBase extends PanelBase {
    protected ProjectDocument document;
    protected ContentRef contentRef;
    protected ViewState viewState;
    /** The plug-in pane: the content's paged results, listed as plug-ins. */
    protected SearchResultsPager pluginSection;
    /** The device pane: the device the listed plug-ins go to. */
    protected DeviceState deviceSource;
    /** The filter containers of the content and the one selected. */
    protected FileTree fileTree;
    /** The file last opened, reopened when a layout state is applied. */
    protected FileLocationRef currentLocation;
    /** Lays the panel out again when the layout of one of its parts changes. */
    protected final ChangeEventListener layoutListener = event -> invalidateLayout();
    private final List<EventListener> fileListeners = new ArrayList<>();
    private EventHandler nameListener;
    private String name;

    protected FileOverviewBase() {
    }

    protected final void initBase(final ProjectDocument document, final ContentRef content, final ViewState state,
            final Object parent) {
        this.document = document;
        this.contentRef = content;
        // A panel given no view state (as the browser's tabs are made) keeps one of its own.
        this.viewState = state != null ? state : EditorContextState.of(this);
        this.pluginSection = SearchResultsPager.create(content);
        this.deviceSource = new DeviceState();
        this.fileTree = new FileTree(content != null ? content.getRoot() : null);
    }

    /** The content the panel gives an overview of. */
    protected ContentRef getContent() {
        return contentRef;
    }

    /** Builds the panel's component and shows it. */
    protected void buildLayout() {
        setContent(createComponent(document, contentRef));
    }

    /** The name under which the panel's kind is stored. */
    protected abstract String getTypeName();

    protected abstract Component createComponent(ProjectDocument document, ContentRef content);

    /** Adds the panel's own entries to its context menu. */
    protected void populate(final ContentBuilder builder, final InputModifiers modifiers) {
    }

    /** The panel's context menu holds its own entries (populate). */
    @Override
    protected boolean hasContextMenu() {
        return true;
    }

    @Override
    protected void buildContextMenu(final ContentBuilder builder, final InputModifiers modifiers) {
        populate(builder, modifiers);
    }

    public PanelParams getDefaultParams() {
        return WidgetBase2.DEFAULT_PARAMS;
    }

    protected boolean isHeaderVisible() {
        return false;
    }

    protected boolean supportsFilters() {
        return false;
    }

    /** Shows the panel as the layout state describes. */
    protected void applyState(final LayoutState state) {
        repaint();
    }

    /** A label value for the text; a disabled label is shown dimmed. */
    protected Listenable createLabelValue(final String text, final boolean enabled) {
        return new SvgIcon(text);
    }

    /** Binds the target to the binding's value. */
    protected void bind(final Object target, final ValueBinding binding) {
        if (binding.getValue() instanceof Listenable) {
            bind(target, (Listenable) binding.getValue());
        }
    }

    public void setNameListener(final EventHandler listener) {
        nameListener = listener;
    }

    /** Renames the panel and tells the name listener. */
    public void rename(final String newName) {
        final String old = name;
        name = newName;
        if (nameListener != null) {
            nameListener.eventOccurred(new ValuePair3(this, newName, old));
        }
    }

    public void addFileListener(final EventListener listener) {
        fileListeners.add(listener);
    }

    public void removeFileListener(final EventListener listener) {
        fileListeners.remove(listener);
    }

    /** Asks the listeners to open the file. */
    public void openFile(final String path) {
        currentLocation = new FileLocationRef(path);
        final FileEvent event = new FileEvent(path);
        for (final EventListener listener : new ArrayList<>(fileListeners)) {
            listener.eventOccurred(event);
        }
    }

    @Override
    public void dispose() {
        fileListeners.clear();
        nameListener = null;
        super.dispose();
    }
}
