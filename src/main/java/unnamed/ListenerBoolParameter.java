/*
 * A boolean setting that, only when the value really changes, stores it and switches logging on or
 * off for each of the owner's test-runner connections.
 */
package unnamed;

class ListenerBoolParameter extends BooleanSetting2 {

    final TestController owner;

    ListenerBoolParameter(TestController owner, boolean b) {
        super(b);
        this.owner = owner;
    }

    @Override
    public void setBoolValue(boolean value) {
        if (value != getBoolValue()) {
            super.setBoolValue(value);
            for (TestRunnerConnection conn : (Iterable<TestRunnerConnection>) owner.clients) {
                conn.setLogging(value);
            }
        }
    }
}
