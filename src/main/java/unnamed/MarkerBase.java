package unnamed;

/**
 * Base of the markers: the items they mark can be walked from a time, forward or backward, to
 * the first one before or after it.
 */
public interface MarkerBase {

    NoteItem forwardAfter(double time);

    NoteItem forwardBefore(double time);

    NoteItem backwardAfter(double time);

    NoteItem backwardBefore(double time);
}
