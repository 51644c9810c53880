package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel of parts laid out one after another, with the defaults it was made with.
 */
public class PanelBox extends Component {
    private final Object defaults;
    private final boolean vertical;
    private final List<Component> parts = new ArrayList<>();
    private final LayoutBox box;

    public PanelBox(Object defaults, boolean vertical) {
        this.defaults = defaults;
        this.vertical = vertical;
        this.box = vertical ? LayoutBox.createVertical(0) : LayoutBox.createHorizontal(0);
        setContent(box);
    }

    public Object getDefaults() {
        return defaults;
    }

    public void add(Component part) {
        parts.add(part);
        box.add(part);
    }

    public List<Component> getParts() {
        return parts;
    }
}
