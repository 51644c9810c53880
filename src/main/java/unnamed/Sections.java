package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections registered for the detail editors, in the order they are shown.
 */
public final class Sections {
    private static final Sections INSTANCE = new Sections();

    private final List<ComponentNode> sections = new ArrayList<>();

    private Sections() {
    }

    public static Sections getInstance() {
        return INSTANCE;
    }

    public void register(final ComponentNode section) {
        sections.add(section);
    }

    /** The registered sections. */
    public ComponentNode[] findLayoutList() {
        return sections.toArray(new ComponentNode[0]);
    }
}
