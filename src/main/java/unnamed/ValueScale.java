package unnamed;

/**
 * The scales a generator's range is shown and edited on, by the names the atoms use; each is
 * the {@link CurveType} of the same name.
 */
public final class ValueScale {
    public static final CurveType LINEAR = CurveType.LINEAR;
    public static final CurveType LOG10 = CurveType.LOG10;

    private ValueScale() {
    }
}
