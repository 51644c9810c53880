package unnamed;

import java.util.List;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.widget.theme.ThemeSet;

/**
 * A panel that shows one content widget in the main window's content area, with the grid types it
 * offers and the interactions it starts on a hit.
 */
public class ContentPanel extends Component implements ComponentWindow {

    private Component body;
    private boolean expanded;
    private int spacing;
    private boolean initialized;
    private boolean released;
    private Object alignmentValue;

    protected ContentPanel() {
    }

    /** A panel showing the given widget. */
    public static ContentPanel wrap(final Component content) {
        final ContentPanel panel = new ContentPanel();
        panel.body = content;
        panel.setContent(content);
        panel.finishInit();
        return panel;
    }

    /** Adds the grid types this panel offers; a plain panel offers none. */
    public void addGridTypes(final List list) {
    }

    /** Called once the subclass has built its parts. */
    protected void finishInit() {
        initialized = true;
    }

    /** Whether the panel is built and not yet released. */
    public boolean getLayoutState() {
        return initialized && !released;
    }

    public void release() {
        released = true;
    }

    /** The window this panel is shown in: its host's window, or a window of its own. */
    public ContentPanel getWindow() {
        final ContentPanel outer = findAncestor(ContentPanel.class);
        return outer != null ? outer.getWindow() : this;
    }

    private final ThemeSet themeSet = new ThemeSet();

    public ThemeSet getThemeSet() {
        return themeSet;
    }

    /** The interaction started by a hit at the given size; a plain panel starts none. */
    public Interaction createPanel(final double width, final double height, final Orientation orientation,
            final HitContext hit) {
        return null;
    }

    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSpacing(final int spacing) {
        this.spacing = spacing;
    }

    public void setAlignment(final Object alignment) {
        this.alignmentValue = alignment;
    }

    /** The colours the panel paints its parts in, from the palette it is shown with. */
    public ContentPanelStyle getStyle() {
        return new ContentPanelStyle(new ColorSource(this));
    }

    private TextLabel statusBar;

    /** The line that shows the messages of the window the panel stands for. */
    @Override
    public TextLabel getStatusBar() {
        if (statusBar == null) {
            statusBar = TextLabel.create("");
        }
        return statusBar;
    }
}
