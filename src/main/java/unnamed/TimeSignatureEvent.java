package unnamed;

/**
 * A time signature event, as the timeline code reads it.
 */
public interface TimeSignatureEvent {
    void setName(String text);
}
