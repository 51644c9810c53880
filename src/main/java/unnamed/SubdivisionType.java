package unnamed;

/**
 * Singleton enum setting of the quantize grid subdivisions (float_core.quantize_grid_subdivision,
 * type id 927). A subdivision is stored as its value (1, 3, 5 or 7), not as its position.
 */
public class SubdivisionType extends EnumSetting2 {
    public static final SubdivisionType INSTANCE = new SubdivisionType();

    private SubdivisionType() {
        super("quantize_grid_subdivision", 927);
    }

    @Override
    public QuantizeSubdivision[] getValues() {
        return QuantizeSubdivision.values();
    }

    /** The subdivision stored as code; codes that name none give null. */
    @Override
    public Object fromValue(int code) {
        return QuantizeSubdivision.fromValue(code);
    }
}
