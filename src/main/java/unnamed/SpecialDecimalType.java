package unnamed;

/**
 * The type descriptor of the dual devices; each device finds itself through its single instance.
 */
public class SpecialDecimalType extends SpecialDecimalAtom
    implements DecimalParameterType, WebType, MD2Type, AutomatableType, ModulatableType
{
    public static final SpecialDecimalType INSTANCE = new SpecialDecimalType();

    private SpecialDecimalType()
    {
        super("dual_device", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        return SpecialDecimal.class;
    }
}
