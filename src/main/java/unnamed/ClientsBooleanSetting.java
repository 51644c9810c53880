/*
 * Boolean setting that, only when its value actually changes, stores it and then switches tracing
 * on or off for every client connection of the owner.
 */
package unnamed;

class ClientsBooleanSetting extends BooleanSetting2 {

  final TestController owner;

  ClientsBooleanSetting(TestController owner, boolean initialValue) {
    super(initialValue);
    this.owner = owner;
  }

  @Override
  public void setBoolValue(boolean value) {
    if (value != getBoolValue()) {
      super.setBoolValue(value);
      for (final TestRunnerConnection testRunnerConnection : (Iterable<TestRunnerConnection>) owner.clients) {
        testRunnerConnection.setTracing(value);
      }
    }
  }
}
