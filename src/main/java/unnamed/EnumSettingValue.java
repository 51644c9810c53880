package unnamed;

/**
 * The value of an enum setting of a control surface's document state: the option that is chosen,
 * starting at the setting's default. Listeners hear each change.
 */
public class EnumSettingValue extends ValueCell {

    public EnumSettingValue(final String defaultValue) {
        super(defaultValue);
    }
}
