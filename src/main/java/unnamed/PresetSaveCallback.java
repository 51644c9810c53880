/*
 * Logs the outcome of saving a native plug-in preset: an error with the exception on failure, an
 * info line on success.
 */
package unnamed;

class PresetSaveCallback implements Completion {

  final PluginDeviceBase owner;

  PresetSaveCallback(PluginDeviceBase owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(Exception exception) {
    Assertions3.LOG.error("Could not save native plug-in preset", exception);
  }

  @Override
  public void onSuccess() {
    Assertions3.LOG.info("Successfully saved native plug-in preset");
  }
}
