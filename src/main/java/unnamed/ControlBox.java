package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A row or column of controls, such as a toolbar. Reset empties it, so it can be filled again.
 */
public class ControlBox extends Component {
    private final List<Component> controls = new ArrayList<>();
    private final boolean horizontal;
    private final int spacing;
    private LayoutBox box;

    protected ControlBox(boolean horizontal, int spacing) {
        this.horizontal = horizontal;
        this.spacing = spacing;
        reset();
    }

    public static ControlBox create() {
        return new ControlBox(true, 0);
    }

    /** A column of the components, with the given gap. */
    public static ControlBox column(int spacing, Component... components) {
        final ControlBox box = new ControlBox(false, spacing);
        for (final Component c : components)
            box.addControl(c);
        return box;
    }

    public void addControl(Component control) {
        controls.add(control);
        box.add(control);
    }

    public List<Component> getControls() {
        return Collections.unmodifiableList(controls);
    }

    public void reset() {
        controls.clear();
        box = horizontal ? LayoutBox.createHorizontal(spacing) : LayoutBox.createVertical(spacing);
        setContent(box);
    }
}
