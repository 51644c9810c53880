package unnamed;

/**
 * A row of components (a {@link LayoutBox}) for a track header: its buttons one after another.
 */
public class FlowBox extends LayoutBox {

    protected FlowBox() {
        super(true, 0);
    }

    public static FlowBox create() {
        return new FlowBox();
    }
}
