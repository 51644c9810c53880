package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A pane of tabs: each tab is an icon and a page; the header shows a button a tab, and only the
 * page of the selected tab is visible.
 */
public class TabbedBox extends StackBox {
    private final List<Component> pages = new ArrayList<>();
    private final IntegerSetting selectedTab = new IntegerSetting(0);
    private TabHeader header;
    private TabStyle tabStyle;
    private boolean showBorder = true;
    private int padding;

    protected TabbedBox() {
        super(false, 0L);
        selectedTab.addListener(event -> showSelected());
    }

    public static TabbedBox create() {
        return new TabbedBox();
    }

    /** Adds a page with the icon on its button; the first page added is selected. */
    public void addTab(final String icon, final Component page) {
        final int index = pages.size();
        pages.add(page);
        add(page);
        if (header != null) {
            final ToggleButton button = new ToggleButton();
            button.setIcon(icon);
            button.setAction(() -> selectedTab.setValue(index));
            selectedTab.addListener(event -> button.setSelected(selectedTab.getIntegerValue() == index));
            button.setSelected(selectedTab.getIntegerValue() == index);
            header.addButton(button);
        }
        showSelected();
    }

    public IntegerSetting selectedTabProperty() {
        return selectedTab;
    }

    private void showSelected() {
        final int selected = selectedTab.getIntegerValue();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisible(i == selected);
        }
        repaint();
    }

    public void setHeader(final TabHeader header) {
        this.header = header;
    }


    public void setPadding(final int padding) {
        this.padding = padding;
        repaint();
    }

    public int getPadding() {
        return padding;
    }

    public void setShowBorder(final boolean showBorder) {
        this.showBorder = showBorder;
        repaint();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public void setTabStyle(final TabStyle tabStyle) {
        this.tabStyle = tabStyle;
        repaint();
    }

    public TabStyle getTabStyle() {
        return tabStyle;
    }
}
