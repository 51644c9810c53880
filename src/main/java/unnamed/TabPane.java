package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of which one is shown at a time, selected through the buttons of its header. The index of
 * the selected tab can be bound.
 */
public class TabPane extends Component {
    private final List<Tab> tabs = new ArrayList<>();
    private final ValueCell selection = new ValueCell(Integer.valueOf(0));
    private TabHeader header;
    private FocusManager focusManager;
    private boolean closable = true;

    public static TabPane create() {
        return new TabPane();
    }

    protected TabPane() {
        selection.addListener(event -> showSelected());
    }

    public Tab addTab(String title, Component content) {
        final Tab tab = new Tab(title, content);
        final int index = tabs.size();
        tabs.add(tab);
        tab.getButton().setAction(() -> setSelectedIndex(index));
        if (header != null)
            header.addButton(tab.getButton());
        showSelected();
        return tab;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    /** The index of the selected tab, as a value that can be bound. */
    public ValueCell getSelection() {
        return selection;
    }

    public int getSelectedIndex() {
        return ((Number) selection.getValue()).intValue();
    }

    public void setSelectedIndex(int index) {
        selection.setValue(Integer.valueOf(index));
    }

    public void setHeader(TabHeader header) {
        this.header = header;
        for (final Tab tab : tabs)
            header.addButton(tab.getButton());
        showSelected();
    }

    public void setFocusManager(FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    private void showSelected() {
        final int index = getSelectedIndex();
        if (index < 0 || index >= tabs.size())
            return;
        setContent(tabs.get(index).getContent());
        if (header instanceof TabBar)
            ((TabBar) header).select(index);
        if (focusManager != null)
            focusManager.setFocused(tabs.get(index).getContent());
    }

    private boolean expandable;
    private boolean collapsible;

    /** A tab pane whose one tab shows the content, in the window's pane context. */
    public static TabPane create(PaneContext context, Component content) {
        final TabPane pane = new TabPane();
        pane.addTab("", content);
        return pane;
    }

    /** Whether the pane can be expanded to fill its window. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** Whether the pane can be collapsed to its header. */
    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    /** The index of the selected tab, as the model the pane reports to its listeners. */
    public ValueCell getTabModel() {
        return selection;
    }
}
