/*
 * Singleton descriptor of the browser's mode variant type, registered as "mode_variant" with id 0;
 * its instances are ModeVariant.
 */
package unnamed;

/**
 * The single type of ModeVariant.
 */
public class ModeVariantType extends ModeVariantBaseType {

    public static final ModeVariantType INSTANCE = new ModeVariantType();

    private ModeVariantType() {
        super("mode_variant", 0);
    }

    @Override
    protected Class instanceClass() {
        return ModeVariant.class;
    }
}
