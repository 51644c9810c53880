package unnamed;

/**
 * A session item that shows an instrument of a project.
 */
public interface InstrumentView extends SessionItem {

    /** The project the instrument belongs to. */
    Object getProject();
}
