package unnamed;

/**
 * A window that scrolls over a longer content: its position and length within the content's end.
 */
public interface Scrollable {

    double getPosition();

    void setPosition(long position);

    long getLength();

    long getEnd();
}
