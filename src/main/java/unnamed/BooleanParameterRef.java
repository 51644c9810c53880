package unnamed;

/**
 * The type a boolean parameter view is referred to by: its id names the parameter in references
 * to it, and its index the field its value is kept under. Being a layout type, it also answers as
 * the peer style, bounds, input and timing of the view.
 */
public abstract class BooleanParameterRef extends PeerLayout implements TargetBounds {

    private final int valueIndex;

    protected BooleanParameterRef(final String name, final int id, final int valueIndex) {
        super(name, id);
        this.valueIndex = valueIndex;
    }

    /** The index of the field the parameter's value is kept under. */
    public int getIndex() {
        return valueIndex;
    }
}
