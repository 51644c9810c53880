package unnamed;

/**
 * Marker for the context of an engine session that controllers and processors are made in.
 */
public interface SessionContext {

    /** The document or popup that browser insertions come from now: the current popup context. */
    default InsertRequest getCurrentDocument() {
        return PopupContext.getCurrent();
    }
}
