package unnamed;

/**
 * Tabs of which one is shown at a time. The tabs are kept in an observable list that a toolbar
 * shows; title listeners are told when another tab is selected.
 */
public class TabStrip extends LayoutBuilder {
    private final ObservableList tabs = new ObservableList();
    private final ChangeSupport titleListeners = new ChangeSupport();
    private int selected = -1;
    private int rows;
    private int columns;
    private int margin;
    private CommandSet commands;

    protected TabStrip() {
        super(COLUMN, 0);
    }

    public static TabStrip create() {
        return new TabStrip();
    }

    /** Adds a tab that shows the component; the first tab added is selected. */
    public BrowserTab add(final Icon icon, final Component component) {
        final BrowserTab tab = new BrowserTab(icon, component);
        tabs.add(tab);
        if (selected < 0) {
            select(0);
        }
        return tab;
    }

    public BrowserTab getSelectedTab() {
        return selected >= 0 ? (BrowserTab) tabs.get(selected) : null;
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void select(final int index) {
        if (index == selected || index < 0 || index >= tabs.size()) {
            return;
        }
        final BrowserTab old = getSelectedTab();
        selected = index;
        final BrowserTab tab = getSelectedTab();
        setContent(tab.getComponent());
        titleListeners.fireValueChanged(this, tab, old);
    }

    public void setTitleListener(final EventHandler listener) {
        titleListeners.addListener(listener);
    }

    public void removeTitleListener(final EventHandler listener) {
        titleListeners.removeListener(listener);
    }

    /** The widget that shows the tabs' content. */
    public Component getView() {
        return this;
    }

    /** The tabs, for a toolbar to show one item each. */
    public MessageList getMessages() {
        return tabs;
    }

    /** The source of the selection, which is this strip. */
    public Object getMeter() {
        return this;
    }

    public void setRows(final int rows) {
        this.rows = rows;
    }

    public void setColumns(final int columns) {
        this.columns = columns;
    }

    public void setMargin(final int margin) {
        this.margin = margin;
        repaint();
    }

    public void setCommands(final CommandSet commands) {
        this.commands = commands;
    }
}
