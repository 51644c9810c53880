package unnamed;

/**
 * An envelope model, as the timeline code reads it.
 */
public interface EnvelopeModel {

    /** The width of the envelope's line, before scaling. */
    double getSpacing();

    boolean isDashed();

    /** Whether the envelope takes effect (its curve is drawn as active). */
    boolean isActive();

    /** The colour option the envelope is drawn in; null inherits the widget's. */
    Object getMode();
}
