package unnamed;

/**
 * The frame around the content of a document pane.
 */
public class DocumentFrame extends EditorStyle
{
    protected DocumentFrame(final Object content, final DocumentPane pane)
    {
        this.content = content;
        this.pane = pane;
    }

    /** Frames content for pane. */
    public static DocumentFrame wrap(final Object content, final DocumentPane pane)
    {
        return new DocumentFrame(content, pane);
    }

    public Object getFrameContent()
    {
        return content;
    }

    public DocumentPane getPane()
    {
        return pane;
    }

    private final Object content;
    private final DocumentPane pane;
}
