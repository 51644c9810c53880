package unnamed;

/**
 * The theme entry a painter takes its look from when it is initialized.
 */
public enum ThemeKey {
    DEFAULT("Default");

    private final String styleName;

    ThemeKey(final String styleName) {
        this.styleName = styleName;
    }

    /** The name of the style the entry stands for. */
    public String getStyleName() {
        return styleName;
    }
}
