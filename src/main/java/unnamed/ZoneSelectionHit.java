package unnamed;

/**
 * The hit a press on a zone-group item starts: a selection of zone groups in the strip's selection
 * model. The click selects the zone group of the item it is let go over.
 */
public class ZoneSelectionHit extends ClickInteraction implements HitTest {
    private final Component strip;
    private final SelectionModel selection;

    public ZoneSelectionHit(Component strip, SelectionModel selection) {
        super(strip);
        this.strip = strip;
        this.selection = selection;
    }

    public Component getStrip() {
        return strip;
    }

    public SelectionModel getSelection() {
        return selection;
    }

    @Override
    public ClickResult onDragEnd(final ClickReleaseEvent end) {
        final ZoneGroupItem item = (ZoneGroupItem) ((ZoneStripPanel) strip).findAt(end.getLocalPosition().getX(),
            end.getLocalPosition().getY(), ZoneGroupItem.class);
        if (item == null || item.getZone() == null) {
            return ClickResult.HAD_NO_ACTION;
        }
        selection.select(item.getZone());
        return ClickResult.HAD_ACTION;
    }
}
