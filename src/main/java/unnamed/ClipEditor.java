package unnamed;

/**
 * The clip editor panel of an application window: previews a clicked clip, shows a clip for
 * editing and opens one of its sections. Arranger clips that are edited in place register with
 * their track as clip editors. A clip shown is a clip of any kind: a note clip or an audio clip.
 */
public interface ClipEditor {

    boolean isVisible();

    /** Previews clip from time, for a click with the given button. */
    void previewClip(ClipEditorBase clip, double time, MouseButton button);

    /** Shows clip in the editor at time; the flags say whether to focus it and scroll to it. */
    void showClip(ClipEditorBase clip, double time, boolean focus, boolean scroll);

    void showSection(EditorSection section);

    /** The layout of the editor's content. */
    Object getLayout();
}
