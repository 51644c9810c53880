package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The track a preview plays into. The previews that play into it are listed in order; the one
 * that holds the track's control is the one it currently plays.
 */
public abstract class Track5 extends Group {
    private final List<PreviewBase> previews = new ArrayList<>();
    private PreviewBase controller;

    protected Track5() {
    }

    public void addPreview(final PreviewBase preview) {
        if (!previews.contains(preview)) {
            previews.add(preview);
        }
    }

    public void removePreview(final PreviewBase preview) {
        previews.remove(preview);
        if (controller == preview) {
            controller = null;
        }
    }

    /** The position of the preview among those playing into this track, or -1. */
    public int indexOf(final PreviewBase preview) {
        return previews.indexOf(preview);
    }

    /**
     * Gives the track's control to the preview, or, when released, takes it back from it; a
     * preview that does not hold the control releases nothing.
     */
    public void updateControl(final PreviewBase preview, final boolean released) {
        if (released) {
            if (controller == preview) {
                controller = null;
            }
        } else {
            controller = preview;
        }
    }

    /** The preview that holds the track's control, or null. */
    public PreviewBase getController() {
        return controller;
    }
}
