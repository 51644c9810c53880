package unnamed;

/** The hit a press on a zone-group item starts: a selection of zone groups in the strip's selection model. */
public class ZoneSelectionHit implements HitTest {
    private final Component strip;
    private final SelectionModel selection;

    public ZoneSelectionHit(Component strip, SelectionModel selection) {
        this.strip = strip;
        this.selection = selection;
    }

    public Component getStrip() {
        return strip;
    }

    public SelectionModel getSelection() {
        return selection;
    }
}
