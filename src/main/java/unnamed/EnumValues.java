package unnamed;

/**
 * The choices of a setting made from the constants of an enum.
 */
public final class EnumValues {

    private EnumValues() {
    }

    /**
     * The constants as the setting's list of choices; the default index must name one of them.
     */
    public static Object[] valuesFrom(final Enum<?>[] values, final int defaultIndex) {
        if (defaultIndex < 0 || defaultIndex >= values.length) {
            throw new IllegalArgumentException("Default index " + defaultIndex + " out of " + values.length + " values");
        }
        final Object[] choices = new Object[values.length];
        System.arraycopy(values, 0, choices, 0, values.length);
        return choices;
    }
}
