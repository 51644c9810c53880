package unnamed;

/**
 * The sections of the clip editor that can be brought to the front: the list of the arrangement's
 * clips, and the content of the shown clip.
 */
public enum EditorSection {

    ARRANGER_CLIPS,
    CLIP_CONTENT
}
