package unnamed;

/**
 * The inspector panel of the selected clip.
 */
public interface ClipInspector {

    boolean isVisible();

    /** Shows the clip in the inspector as a preview, at the time clicked with the button. */
    void previewClip(ClipEditorBase clip, double time, MouseButton button);
}
