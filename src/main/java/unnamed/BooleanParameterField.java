/*
 * Setting field that wraps one boolean parameter named after the field info. It parses text into
 * that value and writes the field name and value to a runner connection or a byte stream.
 */
package unnamed;

public class BooleanParameterField extends SettingFieldBase {

    private final BooleanSetting2 booleanParameter;

    public BooleanParameterField(final FieldInfo info) {
        super(info);

        this.booleanParameter = new FieldBooleanSetting(this, info.getName());

    }

    public Listenable getParameter() {
        return this.booleanParameter;
    }

    @Override
    public void setFromString(final String text) throws ValueParseException {
        // An empty value counts as true.
        this.booleanParameter.setBoolValue(text.isEmpty() || ByteEncoder.parseBoolean(text));
    }

    @Override
    public void saveTo(final TestRunnerConnection out) {
        out.sendOption(this.getFieldName(), this.booleanParameter.getBoolValue());
    }

    @Override
    public void write(final com.drarovan.base.io.ByteOrderDataOutput out) throws java.io.IOException {
        // The name is written before the value, so a reader of this stream must take them in the
        // same order.
        out.write(this.getFieldName());
        out.write(this.booleanParameter.getBoolValue());
    }
}
