package unnamed;

/**
 * The context a detail editor builds its rows in: the document it edits in, which is the music
 * model its unit widgets format values by, and the spacing between its rows.
 */
public class DetailEditorContext {
    private final com.drarovan.flt.document.core.iface.ProjectDocument document;
    private final Spacing style;

    public DetailEditorContext(final com.drarovan.flt.document.core.iface.ProjectDocument document, final Spacing style) {
        this.document = document;
        this.style = style;
    }

    /** The document whose project the editor's values are formatted against. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getMusicModel() {
        return document;
    }

    /** The spacing between the editor's rows. */
    public Spacing getStyle() {
        return style;
    }
}
