package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The header above the track panel: shows the name of the selected track of a document.
 */
public class TrackNameHeader extends com.drarovan.flt.widget.core.timeline.EditorState
{
    protected TrackNameHeader(final ProjectDocument document)
    {
        this.document = document;
    }

    public static TrackNameHeader create(final ProjectDocument document)
    {
        return new TrackNameHeader(document);
    }

    public ProjectDocument getDocument()
    {
        return document;
    }

    /** The text shown, as a value that can be bound. */
    public Listenable getTextProperty()
    {
        return text;
    }

    private final ProjectDocument document;
    private final ValueCell text = new ValueCell("");
}
