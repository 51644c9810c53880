package unnamed;

/**
 * A clip of the document with the settings a controller edits: its content settings, colour,
 * launch settings, lanes and track.
 */
public interface ClipObject {

    void setName(String name);

    ClipContentSettings getContentSettings();

    /** The colour of the clip, as a clip keeps it (a Color3 for a document clip). */
    Object getColor();

    Listenable getHasColor();

    Listenable getLaunchQuantization();

    Listenable getLegato();

    Listenable getUseLoopStartAsQuantizationReference();

    NoteLaneContainer getNoteLaneContainer();

    TrackObject getTrack();

    Object getAncestor(Class type);

    void duplicateContent();

    void transpose(int semitones);

    /** The note lanes of a clip. */
    interface NoteLaneContainer {
        MessageList getNoteLanes();
    }
}
