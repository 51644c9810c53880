package unnamed;

/**
 * An option row of a browser list: its title and description, the option it sets and the value
 * a click sets it to.
 */
public class OptionEntry {
    private final Object title;
    private final Object description;
    private final OptionType type;
    private final boolean value;

    public OptionEntry(final Object title, final Object description, final OptionType type, final boolean value) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.value = value;
    }

    public Object getTitle() {
        return title;
    }

    public Object getDescription() {
        return description;
    }

    public OptionType getType() {
        return type;
    }

    public boolean getValue() {
        return value;
    }
}
