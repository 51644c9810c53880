package unnamed;

/**
 * A widget that shows an icon, read from its icon file, with a short text for when the icon is
 * not shown. It is set up, then built.
 */
public abstract class IconWidget {
    private String text = "";
    private boolean setUp;
    private boolean built;

    protected IconWidget() {
    }

    protected void applyDefaults() {
        text = "";
    }

    protected void setupChildren() {
        setUp = true;
    }

    public void build() {
        assert Asserts.check(setUp);
        built = true;
    }

    public boolean isBuilt() {
        return built;
    }

    public String getText() {
        return text;
    }

    protected void setText(String text) {
        this.text = text;
    }

    /** The name of the icon's file among the program's icons. */
    public abstract String getIconFile();
}
