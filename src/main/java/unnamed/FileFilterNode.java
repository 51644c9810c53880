package unnamed;

/**
 * A node of a file filter: a kind of match on some text, read from an input; it says whether the
 * input's current value passes, and how a directory match of its parent narrows.
 */
public abstract class FileFilterNode {

    protected final String kind;
    protected final String text;
    protected final FilterInput input;
    protected final MatcherFactory matcherFactory;

    protected FileFilterNode(final String kind, final String text, final FilterInput input, final MatcherFactory matcherFactory) {
        this.kind = kind;
        this.text = text;
        this.input = input;
        this.matcherFactory = matcherFactory;
    }

    public String getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    public abstract boolean accepts();

    protected abstract DirectoryMatch refine(DirectoryMatch parent);
}
