package unnamed;

/**
 * Type descriptor of the specs; every spec finds its type through INSTANCE.
 */
public class SpecType extends ObjectType implements SpecBaseType, SpecNodeType, SpecElementType, SpecItemType,
        SpecEntryType {

    public static final SpecType INSTANCE = new SpecType("spec", 0);

    protected SpecType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return Spec.class;
    }
}
