/*
 * Holds four shared toggle actions, one for each note grouping (clip, channel, pitch class and
 * velocity), each built from an id and an icon path; the class only holds these constants.
 */
package unnamed;

/**
 * The actions that group the notes of a note editor, one for each grouping.
 */
public final class NoteLaneActions {
    public static final ToggleWindowAction GROUP_BY_CLIP = new ToggleWindowAction("group_notes_by_clip", "note_grouping/clip.svg", false);
    public static final ToggleWindowAction GROUP_BY_CHANNEL = new ToggleWindowAction("group_notes_by_channel", "note_grouping/channel.svg", false);
    public static final ToggleWindowAction GROUP_BY_PITCH_CLASS = new ToggleWindowAction("group_notes_by_pitch_class", "note_grouping/pitch_class.svg", false);
    public static final ToggleWindowAction GROUP_BY_VELOCITY = new ToggleWindowAction("group_notes_by_velocity", "note_grouping/velocity.svg", false);

    /**
     * Private, so the class is never instantiated and the actions are reached only through its
     * static fields.
     */
    private NoteLaneActions() {
    }
}
