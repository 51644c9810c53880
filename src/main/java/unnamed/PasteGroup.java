package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The paste targets that take part in one clipboard paste: a target joins its group when the
 * paste begins on it, and the paste command deactivates them all when it is let go.
 */
public class PasteGroup {
    private final List<PasteTarget> members = new ArrayList<>();

    /** Adds the target once. */
    public void add(PasteTarget target) {
        if (!members.contains(target)) {
            members.add(target);
        }
    }

    public List<PasteTarget> getMembers() {
        return Collections.unmodifiableList(members);
    }
}
