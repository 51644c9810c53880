package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of its children at a time: the one at the index its state holds, the others hidden.
 * A boolean state picks the first child (false) or the second (true).
 */
public class SwitchPanel extends Component {

    private final List<Component> children = new ArrayList<>();
    private final ValueCell state = new ValueCell(Integer.valueOf(0));
    private boolean animated;

    protected SwitchPanel() {
        state.addListener(event -> showSelected());
    }

    public static SwitchPanel create() {
        return new SwitchPanel();
    }

    public void add(Component child) {
        children.add(child);
        child.setParent(this);
        showSelected();
    }

    /** The index of the child shown (a number, or a boolean for two children). */
    public ValueCell state() {
        return state;
    }

    /** Whether switching fades from one child to the next. */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getSelectedIndex() {
        final Object value = state.getValue();
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private void showSelected() {
        final int index = getSelectedIndex();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setVisible(i == index);
        }
    }
}
