package unnamed;

/**
 * An insertion prepared for a place in the document, such as the tracks of a paste or the
 * modules of a drop, that is carried out when executed.
 */
public interface TrackHeader extends ClipboardResult {

    /** Carries out the insertion; the callback is told how it went. */
    void execute(Callback2 callback);
}
