package unnamed;

/**
 * The notes of an audio clip, as a container of lanes like an instrument clip's.
 */
public abstract class AudioNoteTimeline extends AbstractLaneContainer {
}
