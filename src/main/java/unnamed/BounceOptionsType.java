package unnamed;

/**
 * The type of the slice settings' bounce options field (4776): its values are option sets.
 */
public class BounceOptionsType extends ObjectType {

    public static final BounceOptionsType INSTANCE = new BounceOptionsType();

    private BounceOptionsType() {
        super("bounce_options", 0);
    }

    @Override
    protected Class instanceClass() {
        return OptionSet.class;
    }
}
