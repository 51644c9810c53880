package unnamed;

/**
 * A clip of notes: its notes by channel and key, its timeline, and inserting notes.
 */
public interface NoteClip extends ClipObject {

    NoteKeyMap getNoteKeyMap();

    NoteTimeline getTimeline();

    Access getAccess();

    Notifier getHierarchyNotifier();

    @Override
    NoteTrack getTrack();

    /** Inserts a note and adds it to the selection of the given context. */
    void insertNote(double time, double duration, int channel, int key, float velocity, Object selectionContext);

    /** The events of the clip laid out in time. */
    interface NoteTimeline {
        void addPlaybackPositionListener(EventListener listener);

        void removePlaybackPositionListener(EventListener listener);

        void removeEventsInRange(double start, double end);
    }

    /** Whether the clip may be read on the current thread. */
    interface Access {
        boolean canRead();
    }

    /** Tells listeners of changes below the clip. */
    interface Notifier {
        void addListener(EventListener listener);

        void removeListener(EventListener listener);
    }
}
