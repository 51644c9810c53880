package unnamed;

/**
 * The boolean value of a setting field, named after the field.
 */
class FieldBooleanSetting extends BooleanSetting2 {

    final SettingFieldBase field;
    final String name;

    FieldBooleanSetting(final SettingFieldBase field, final String name) {
        super(false);
        this.field = field;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "=" + getBoolValue();
    }
}
