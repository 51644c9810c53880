package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A row widget listing control painters (a preference page's entries), in the order they were added.
 */
public class PainterList extends Component {
    private final List<ControlPainter> painters = new ArrayList<ControlPainter>();

    public PainterList() {
    }

    public static PainterList create() {
        return new PainterList();
    }

    public void add(ControlPainter painter) {
        painters.add(painter);
        repaint();
    }
}
