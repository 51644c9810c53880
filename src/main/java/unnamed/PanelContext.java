package unnamed;

import com.drarovan.flt.document.core.iface.DocumentNode;

/**
 * Panel context, as its callers use it.
 */
public class PanelContext implements ViewHost, BuildContext {
    private final PanelBindings bindings = new PanelBindings();
    private GridEditorModel gridEditor;
    private MainWindow mainWindow;
    private Style style = Style.defaultStyle();
    private String title;
    private int value;
    private DocumentNode documentNode;

    public PanelContext(int value) {
        this.value = value;
    }

    public PanelContext(DocumentNode documentNode) {
        this.documentNode = documentNode;
    }

    /** The commands that the panels built in this context offer (on their tabs and toolbars). */
    private CommandSet commands;

    public CommandSet getCommands() {
        return commands;
    }

    /** The factory that views of the panels built in this context are made with: the view factory. */
    public ViewFactory getDefaultViewFactory() {
        return ViewFactory.INSTANCE;
    }

    /**
     * Draws the drop highlight of a widget in its theme: over the shape when it is a rectangle,
     * else over the bounds.
     */
    public void drawOverlay(final Component widget, final com.drarovan.graphics.GraphicsContext graphics,
            final com.drarovan.base.geom.LongRectangle bounds, final Object shape) {
        final com.drarovan.flt.widget.theme.Theme theme = widget.getTheme();
        if (theme != null) {
            theme.paintDropHighlight(widget, graphics, bounds, shape);
        }
    }

    /** The background colour of the panel's style. */
    public Color2 getBackgroundColor() {
        return style.getBackground();
    }

    public PanelBindings getBindings() {
        return bindings;
    }

    /** The editor the context serves: the one its document node answers, or null without one. */
    public PanelEditor getEditor() {
        return documentNode != null ? (PanelEditor) documentNode.lookup(PanelEditor.class) : null;
    }

    public GridEditorModel getGridEditor() {
        return gridEditor;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public Style getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    /** The spacing or index the context was made with. */
    public int getValue() {
        return value;
    }

    /** The name a panel shows for the node: the name of a device chain, or null for a node without one. */
    public static String nameOf(DocumentNode documentNode) {
        return documentNode instanceof NestedDeviceChain ? ((NestedDeviceChain) documentNode).getName() : null;
    }

    public static PanelContext ofSpacing(int value) {
        return new PanelContext(value);
    }

    /** The context of a panel shown for the main window. */
    public static PanelContext forWindow(MainWindow window) {
        final PanelContext context = new PanelContext(0);
        context.mainWindow = window;
        return context;
    }

    /** The search field the panel's views filter by, made when first asked for. */
    private TextField searchField;

    @Override
    public TextField getSearchField() {
        if (searchField == null) {
            searchField = TextField.create();
        }
        return searchField;
    }

    /** The icons the panels built in this context show: the application's default icon set. */
    public DefaultIconSet getIcons() {
        return DefaultIconSet.getInstance();
    }

    /** The styles of the application's theme, looked up by name. */
    public com.drarovan.flt.widget.theme.Theme getStyles() {
        return com.drarovan.flt.app.StudioApplication.getInstance().getTheme();
    }

    /** Where the panel's fonts come from: the label style of the application's theme. */
    public com.drarovan.flt.widget.theme.ThemeTextStyle getFontManager() {
        return com.drarovan.flt.app.StudioApplication.getInstance().getTheme().getLabelStyle();
    }

    /** The project the panel's document node lies in, or null without one. */
    public Object getDocument() {
        return documentNode != null ? documentNode.lookup(Project.class) : null;
    }

    /**
     * How the items of a grid built in this context are created, laid out and given a cursor:
     * carried for the grid (DrumPadGrid hands them to its item factories).
     */
    private Object createConfig;
    private Object layoutOptions;
    private Object cursorFactory;

    /** The module grid of the document node the panel shows, or null without one. */
    @Override
    public com.drarovan.flt.document.core.master.device.ModuleGrid getModuleContext() {
        return documentNode != null
                ? (com.drarovan.flt.document.core.master.device.ModuleGrid) documentNode
                        .lookup(com.drarovan.flt.document.core.master.device.ModuleGrid.class)
                : null;
    }

    /** The clip source of the document node the panel shows, or null without one. */
    @Override
    public ClipSource getClipSource() {
        return documentNode != null ? (ClipSource) documentNode.lookup(ClipSource.class) : null;
    }

    @Override
    public Object getCreateConfig() {
        return createConfig;
    }

    @Override
    public Object getLayoutOptions() {
        return layoutOptions;
    }

    @Override
    public Object getCursorFactory() {
        return cursorFactory;
    }

    /** A grid built here starts hidden while its grid editor does not show the drum pads. */
    @Override
    public boolean isHidden() {
        return gridEditor != null && !gridEditor.drumPadsVisible().getBoolValue();
    }
}
