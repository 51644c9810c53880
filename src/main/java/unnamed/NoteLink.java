package unnamed;

/**
 * A note of a note content as it is linked to a note model: the plug-in the link runs through,
 * the timing of the note, and the detaching of the link from the model.
 */
public interface NoteLink
{
    /** The plug-in of the track that this link goes through. */
    Object getPlugin ();

    /** The timing of the linked note. */
    TimeSpanElement getTiming ();

    /**
     * Detaches this link from the note model.
     *
     * @param model  the model the link is detached from
     * @param notify whether listeners hear of the change
     */
    void detach (NoteModel model, boolean notify );
}
