/*
 * Control device built for a zone group. create runs setupDevice and then afterCreate. setupDevice
 * initializes the base with the parent, a null argument and the values 0 and 127, then creates the
 * controls.
 */
package unnamed;

public class MidiControlDevice extends ControlDeviceBase {

  public static MidiControlDevice create(final MultisampleZoneGroup parent) {
    final MidiControlDevice result = new MidiControlDevice();
    result.setupDevice(parent);
    result.afterCreate();
    assert Assertions3.verify(result.isInitialized());
    return result;
  }

  protected MidiControlDevice() {}

  protected final void setupDevice(final MultisampleZoneGroup parent) {
    super.init(parent, null, 0, 127);
    this.initControls();
  }

}
