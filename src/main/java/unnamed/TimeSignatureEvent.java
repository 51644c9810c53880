package unnamed;

/**
 * A time signature event, as the timeline code reads it.
 */
public interface TimeSignatureEvent extends TimelineHeader {
    void setName(String text);

    /** The time of the change, in beats. */
    double getTime();

    int getNumerator();

    int getDenominator();
}
