/*
 * When run, applies the owner's currently selected track to the owner through
 * PluginDeviceBase.applyTrack.
 */
package unnamed;

class PresetLoadTask implements Runnable {

  final PluginDeviceBase owner;

  PresetLoadTask(PluginDeviceBase owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    PluginDeviceBase.applyTrack(owner, (TrackContainer) owner.getTrackSelection().selectedTrack().getValue());
  }
}
