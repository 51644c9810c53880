package unnamed;

/**
 * The frame around the content of a document pane: it shows the pane, which shows the content
 * over the whole frame.
 */
public class DocumentFrame extends EditorStyle
{
    protected DocumentFrame(final Object content, final DocumentPane pane)
    {
        this.content = content;
        this.pane = pane;
        pane.setContent((Paintable) content);
        setContent(pane);
    }

    /** The pane, and the content in it, take the whole frame. */
    @Override
    protected void layoutContent()
    {
        pane.setBounds(0, 0, getWidth(), getHeight());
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
