package unnamed;

/**
 * The boolean value of a setting field, named after the field. It starts at the value the field
 * describes, and each real change goes out to every client of the field's controller.
 */
class FieldBooleanSetting extends BooleanSetting2 {

    final SettingFieldBase field;
    final String name;

    FieldBooleanSetting(final SettingFieldBase field, final String name) {
        super(field.info.getValue());
        this.field = field;
        this.name = name;
    }

    @Override
    public void setBoolValue(final boolean value) {
        if (value != getBoolValue()) {
            super.setBoolValue(value);
            if (field.owner != null) {
                for (final TestRunnerConnection client : (Iterable<TestRunnerConnection>) field.owner.clients) {
                    field.saveTo(client);
                }
            }
        }
    }

    @Override
    public String toString() {
        return name + "=" + getBoolValue();
    }
}
