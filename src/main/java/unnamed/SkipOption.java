package unnamed;

/**
 * A test option whose changes switch pausing on or off in every connected test client.
 */
class SkipOption extends BooleanSetting2 {

    final TestController owner;

    SkipOption(final TestController owner, final boolean initialValue) {
        super(initialValue);
        this.owner = owner;
    }

    @Override
    public void setBoolValue(final boolean value) {
        if (value != getBoolValue()) {
            super.setBoolValue(value);
            for (final TestRunnerConnection client : (Iterable<TestRunnerConnection>) owner.clients) {
                client.setPaused(value);
            }
        }
    }
}
