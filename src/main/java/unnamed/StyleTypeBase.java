package unnamed;

/**
 * Descriptor of the styles: the root style type that the other style types inherit from, and the
 * factory of new style objects.
 */
public class StyleTypeBase extends TypeDescriptorBase implements unnamed.descriptor.ParameterBase {

    public static final StyleTypeBase INSTANCE = new StyleTypeBase("style", 2204);

    protected StyleTypeBase(final String name, final int id) {
        super(name, id);
    }

    /** A new style of this type. */
    protected StyleBase newInstance() {
        return (StyleBase) newObjectInstance();
    }
}
