/*
 * Wraps any object as a parameter descriptor that is its own descriptor; its name, short name and
 * description all come from one name lookup.
 */
package unnamed;

/**
 * A setting seen as a parameter: it describes itself by the setting's name.
 */
public final class Parameters implements ParameterDescriptor {
    private final Object setting;

    private Parameters(final Object setting) {
        this.setting = setting;
    }

    public static Parameters of(final Object setting) {
        return new Parameters(setting);
    }

    public ParameterDescriptor getDescriptor() {
        return this;
    }

    @Override
    public String getName() {
        // An IntegerSetting gives its own name; any other object goes through String.valueOf, so a
        // null setting is named "null".
        return setting instanceof IntegerSetting ? ((IntegerSetting) setting).getName() : String.valueOf(setting);
    }

    @Override
    public String getShortName() {
        return getName();
    }

    @Override
    public String getDescription() {
        return getName();
    }
}
