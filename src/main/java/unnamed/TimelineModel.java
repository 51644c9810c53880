package unnamed;

/**
 * The model behind a timeline widget or editor: the note track the timeline shows.
 */
public interface TimelineModel {

    NoteTrack getNoteTrack();
}
