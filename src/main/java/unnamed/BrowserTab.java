package unnamed;

/**
 * A tab of a tab strip: the icon and component it shows, its text and the name of its icon.
 */
public class BrowserTab {
    private final Icon icon;
    private final Component component;
    private String text = "";
    private String iconName = "";

    public BrowserTab(final Icon icon, final Component component) {
        this.icon = icon;
        this.component = component;
    }

    public Icon getIcon() {
        return icon;
    }

    public Component getComponent() {
        return component;
    }

    public void setText(final String text) {
        this.text = text != null ? text : "";
    }

    /** The tab's text, shown as its tooltip. */
    public String getTooltipText() {
        return text;
    }

    public void setIconName(final String iconName) {
        this.iconName = iconName != null ? iconName : "";
    }

    public String getIconKey() {
        return iconName;
    }
}
