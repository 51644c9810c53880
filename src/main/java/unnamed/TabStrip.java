package unnamed;

/**
 * Tabs of which one is shown at a time. The tabs are kept in an observable list that a toolbar
 * shows; the strip is the value of the selected tab, which the toolbar sets, and its title
 * listeners (the listeners of that value) are told when another tab is selected.
 */
public class TabStrip extends LayoutBuilder implements MeterSource {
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

    /**
     * Adds a tab that shows the component, which the strip holds, hidden until its tab is selected;
     * the first tab added is selected.
     */
    public BrowserTab add(final Icon icon, final Component component) {
        final BrowserTab tab = new BrowserTab(icon, component);
        tabs.add(tab);
        component.setVisible(false);
        component.setParent(this);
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
        if (old != null) {
            old.getComponent().setVisible(false);
        }
        tab.getComponent().setVisible(true);
        requestLayout();
        titleListeners.fireValueChanged(this, tab, old);
    }

    public void setTitleListener(final EventHandler listener) {
        titleListeners.addListener(listener);
    }

    public void removeTitleListener(final EventHandler listener) {
        titleListeners.removeListener(listener);
    }

    /** The selected tab's component takes the whole strip; the others take no room. */
    @Override
    protected void layoutChildren() {
        for (int i = 0; i < tabs.size(); i++) {
            final Component component = ((BrowserTab) tabs.get(i)).getComponent();
            if (i == selected) {
                component.setBounds(0, 0, getWidth(), getHeight());
            } else {
                component.setBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return getSelectedTab() != null ? getSelectedTab().getComponent().getNaturalSize()
                : new com.drarovan.base.geom.LongSize(0, 0);
    }

    /** The selected tab. */
    @Override
    public Object getValue() {
        return getSelectedTab();
    }

    /** Selects the tab. */
    @Override
    public void setValue(final Object tab) {
        select(tabs.indexOf(tab));
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public boolean isObservable() {
        return true;
    }

    @Override
    public void addListener(final EventListener listener) {
        titleListeners.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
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
