package unnamed;

/**
 * An event visitor, as the timeline code reads it.
 */
public interface EventVisitor {
    void accept(TimeSignatureEvent timeSignatureEvent);

    void begin(double value, double value1, TimeSignatureEventList timeSignatureEventList);

    void end(double value, double value1, TimeSignatureEventList timeSignatureEventList);

    boolean shouldStop();
}
