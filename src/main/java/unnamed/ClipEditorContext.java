package unnamed;

/**
 * What a clip editor is opened with.
 */
public interface ClipEditorContext {

    /** The section of the context that holds clips of the kind. */
    ViewLayout getSection(SectionKind kind);

    /** The editor view the clip editor sits in: its track handle and timeline. */
    TimelineEditorView getEditorView();
}
