package unnamed;

/**
 * Descriptor of the handles of the model: it checks that an object is a live instance of its
 * type and hands the object back.
 */
public class HandleDescriptor extends Descriptor implements Definition, PrototypeOptions, PrototypeHandle, DescriptorType {

    public static final HandleDescriptor INSTANCE = new HandleDescriptor("handle", 0);

    protected HandleDescriptor(final String name, final int id) {
        super(name, id);
    }

    /** The keys of the properties of the objects that this descriptor defines. */
    @Override
    public Object getValueIndex() {
        return "value";
    }

    @Override
    public Object getPathIndex() {
        return "path";
    }

    @Override
    public Object getTimePerDipIndex() {
        return "time_per_dip";
    }

    @Override
    public Object getTimePerPixelIndex() {
        return "time_per_pixel";
    }

    @Override
    public Object getScrollPositionIndex() {
        return "scroll_position";
    }

    @Override
    public Object getViewOffsetIndex() {
        return "view_offset";
    }
}
