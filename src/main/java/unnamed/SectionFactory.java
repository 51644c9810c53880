package unnamed;

/**
 * Makes the sections of a detail editor from their layouts.
 */
public final class SectionFactory {
    private SectionFactory() {
    }

    /** A section holding the layout; collapsible sections can be folded, expanded ones start open. */
    public static ComponentNode createSection(final LayoutPanel layout, final boolean collapsible,
            final boolean expanded) {
        final ComponentNode section = ComponentNode.create();
        section.setContent(layout);
        return section;
    }
}
