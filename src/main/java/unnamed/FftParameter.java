package unnamed;

/**
 * Describes an enumerated setting of the spectrum atoms: name, id, declaring type, the enum type
 * its values come from, its default value and flags.
 */
public class FftParameter {

    private final String name;
    private final int id;
    private final Object declaringType;
    private final Object enumType;
    private final Object defaultValue;
    private final int flags;

    public FftParameter(final String name, final int id, final Object declaringType, final Object enumType,
            final Object defaultValue, final int flags) {
        this.name = name;
        this.id = id;
        this.declaringType = declaringType;
        this.enumType = enumType;
        this.defaultValue = defaultValue;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return name + "#" + id + " : " + enumType + " = " + defaultValue + " (" + flags + ", " + declaringType + ")";
    }
}
