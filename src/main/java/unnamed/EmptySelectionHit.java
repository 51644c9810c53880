package unnamed;

/**
 * The hit a press on empty space (or on the "all zones" item) of a strip starts: it selects
 * nothing, so its click clears the strip's selection of zone groups.
 */
public class EmptySelectionHit extends ClickInteraction implements HitTest {
    private final Component strip;

    public EmptySelectionHit(Component strip) {
        super(strip);
        this.strip = strip;
    }

    public Component getStrip() {
        return strip;
    }

    @Override
    public ClickResult onDragEnd(final ClickReleaseEvent end) {
        ((MultisampleZoneGroupsWidget) strip).getSelection().clear();
        return ClickResult.HAD_ACTION;
    }
}
