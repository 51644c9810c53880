package unnamed;

/**
 * A named field of a test setting, offered as a test option: it reads its value from text and is
 * applied to a client by writing it to the client's connection.
 */
public abstract class SettingFieldBase implements TestOption {

    final FieldInfo info;
    TestController owner;

    protected SettingFieldBase(final FieldInfo info) {
        this.info = info;
    }

    public String getFieldName() {
        return info.getName();
    }

    @Override
    public String getName() {
        return getFieldName();
    }

    @Override
    public abstract void setFromString(String text) throws ValueParseException;

    public abstract void saveTo(TestRunnerConnection out);

    @Override
    public void apply(final TestRunnerConnection client) {
        saveTo(client);
    }
}
