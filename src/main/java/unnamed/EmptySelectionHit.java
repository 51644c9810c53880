package unnamed;

/** The hit a press on empty space (or on the "all zones" item) of a strip starts: it selects nothing. */
public class EmptySelectionHit implements HitTest {
    private final Component strip;

    public EmptySelectionHit(Component strip) {
        this.strip = strip;
    }

    public Component getStrip() {
        return strip;
    }
}
