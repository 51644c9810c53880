package unnamed;

/**
 * A descriptor of texts of the user interface, known by name, with the flags its texts are made
 * with.
 */
public abstract class TextBase {

    private final String name;
    private final TextFlag[] flags;

    protected TextBase(String name, TextFlag... flags) {
        this.name = name;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public TextFlag[] getFlags() {
        return flags.clone();
    }

    /** Makes the text of the named item for the given port, where it is shown. */
    public abstract TextNode create(TextFlag flag, String name, int port, TextCallContext context);
}
