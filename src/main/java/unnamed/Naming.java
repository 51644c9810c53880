package unnamed;

import java.util.Collection;

/**
 * Names what the user works on as progress and undo steps show it.
 */
public final class Naming {

    private static final Naming NAMER = new Naming();

    private Naming() {
    }

    public static Naming getNamer() {
        return NAMER;
    }

    /** The name of the one clip (when it has one), or how many clips there are ("3 clips"). */
    public String formatClips(final Collection clips) {
        if (clips.size() == 1) {
            final Object clip = clips.iterator().next();
            if (clip instanceof BaseClipEditor) {
                final String name = ((BaseClipEditor) clip).getName();
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            }
            return "1 clip";
        }
        return clips.size() + " clips";
    }
}
