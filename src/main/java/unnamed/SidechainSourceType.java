package unnamed;

/**
 * The kinds of source a sidechain input offers to pick from: the note outputs or the audio
 * outputs of the project's tracks.
 */
public enum SidechainSourceType {
    TRACK_NOTE_SOURCES,
    TRACK_AUDIO_SOURCES
}
