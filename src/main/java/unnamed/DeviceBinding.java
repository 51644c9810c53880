/*
 * Binds a device model to a device by id, parent track, full name and device type, and finds that
 * device again on a given track. create calls initialize and then postInitialize, and asserts that
 * the key is valid before returning the binding. locate resolves through findDevice, which looks
 * up the stored channel id in the track's channel container.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceFacet;
import com.drarovan.ramona.core.ChannelFacet;
import com.drarovan.ramona.core.ObjectLookup;

import java.util.UUID;

public class DeviceBinding extends AbstractDeviceModel {
  public static DeviceBinding create(
      final UUID id, final UUID parentTrack, final String fullName, final DeviceType deviceType) {
    final DeviceBinding newDeviceBinding = new DeviceBinding();
    newDeviceBinding.initialize(id, parentTrack, fullName, deviceType);
    newDeviceBinding.postInitialize();
    assert Asserts.isValid(newDeviceBinding.getKey());
    return newDeviceBinding;
  }

  protected final void initialize(
      final UUID id, final UUID parentTrack, final String fullName, final DeviceType deviceType) {
    super.setId(id);
    setTarget(parentTrack, fullName, deviceType);
  }

  protected DeviceBinding() {}

  public DeviceReference findDevice(final Track track) {
    final ChannelFacet facet = ObjectLookup.find(track.getChannelContainer(), channelId);
    if (facet instanceof DeviceFacet) {
      return DeviceReference.of((DeviceFacet) facet, fullName, deviceType);
    }
    // Also reached when the lookup returns null, because instanceof is false for null.
    return null;
  }

  @Override
  public Locator locate(final Track track) {
    return findDevice(track);
  }
}
