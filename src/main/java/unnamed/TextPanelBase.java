package unnamed;

/**
 * A named panel with a title, an optional header and an icon.
 */
public abstract class TextPanelBase extends PanelBase {

    protected TextPanelBase() {
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /** The title shown in the header; the name unless a subclass says otherwise. */
    public String getTitle() {
        return name;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public String getIconPath() {
        return iconPath;
    }

    /** Whether the panel can be collapsed in its layout. */
    public boolean isCollapsible() {
        return collapsible;
    }

    public void setCollapsible(final boolean collapsible) {
        this.collapsible = collapsible;
    }

    protected boolean showHeader;
    protected String iconPath;
    private boolean collapsible;
    private String name = "";
}
