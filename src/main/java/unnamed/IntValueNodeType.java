package unnamed;

/**
 * Descriptor of the nodes that hold an int value: it names the parameters their scroll position
 * and their visibility changes are kept under.
 */
public class IntValueNodeType extends TextContext implements ModelContext {

    public static final IntValueNodeType INSTANCE = new IntValueNodeType();

    private AtomObserver scrollPositionParam;
    private AtomObserver visibleChangedParam;

    private IntValueNodeType() {
        super("int_value_node", 0);
    }

    public AtomObserver getScrollPositionParam() {
        if (scrollPositionParam == null)
            scrollPositionParam = new AtomObserver("scroll_position", 1, this, null, new Object[0], false);
        return scrollPositionParam;
    }

    public AtomObserver getVisibleChangedParam() {
        if (visibleChangedParam == null)
            visibleChangedParam = new AtomObserver("visible_changed", 2, this, null, new Object[0], false);
        return visibleChangedParam;
    }
}
