package unnamed;

/**
 * A clip in a slot of the clip launcher (as opposed to an ArrangerClip on the arranger timeline).
 */
public abstract class LauncherClip extends ClipEditorBase {

    protected LauncherClip() {
    }
}
