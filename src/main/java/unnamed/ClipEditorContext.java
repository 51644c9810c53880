package unnamed;

/**
 * What a clip editor is opened with.
 */
public interface ClipEditorContext {

    /** The section of the context that holds clips of the kind. */
    Object getSection(SectionKind kind);
}
