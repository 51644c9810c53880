package unnamed;

/**
 * An item of note data on the clipboard: its project and track, how many notes it holds, and
 * the lane and slot they came from.
 */
public interface NoteDataItem {
    Project getProject();

    Track2 getTrack();

    int getNoteCount();

    int getLaneIndex();

    int getSlotIndex();
}
