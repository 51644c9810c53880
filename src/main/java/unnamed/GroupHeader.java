package unnamed;

/**
 * Group header widget, as its callers build and set it up.
 */
public class GroupHeader extends Component {
    private String text;
    private ContentBuilder contentBuilder;

    public GroupHeader(String text, ContentBuilder contentBuilder) {
        this.text = text;
        this.contentBuilder = contentBuilder;
    }

    public static GroupHeader create(String text, ContentBuilder contentBuilder) {
        return new GroupHeader(text, contentBuilder);
    }

    /** The header's text. */
    public String getText() {
        return text;
    }

    /** The items under the header. */
    public ContentBuilder getContent() {
        return contentBuilder;
    }
}
