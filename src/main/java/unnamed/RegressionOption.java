package unnamed;

/**
 * A test option whose changes switch tracing on or off in every connected test client.
 */
class RegressionOption extends BooleanSetting2 {

    final TestController owner;

    RegressionOption(final TestController owner, final boolean initialValue) {
        super(initialValue);
        this.owner = owner;
    }

    @Override
    public void setBoolValue(final boolean value) {
        if (value != getBoolValue()) {
            super.setBoolValue(value);
            for (final TestRunnerConnection client : (Iterable<TestRunnerConnection>) owner.clients) {
                client.setTracing(value);
            }
        }
    }
}
