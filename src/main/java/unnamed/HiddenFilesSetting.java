package unnamed;

/**
 * The theme setting for the colour that hidden files are listed in; it starts at its default.
 */
public class HiddenFilesSetting {
    private final Color2 defaultValue;
    private Color2 value;

    public HiddenFilesSetting(final Color2 defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public Color2 getValue() {
        return value;
    }

    public void setValue(final Color2 value) {
        this.value = value;
    }

    public Color2 getDefaultValue() {
        return defaultValue;
    }

    public void reset() {
        value = defaultValue;
    }
}
