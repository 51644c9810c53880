package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.UUID;

/**
 * A binding to a device on a track: its own id, the id of the channel the device sits on, the
 * device's full name and type. The key that names the binding is made once it is set up.
 */
public abstract class AbstractDeviceModel extends Group implements Context2 {

  protected UUID channelId;
  protected String fullName;
  protected DeviceType deviceType;
  private UUID id;
  private String key;

  protected AbstractDeviceModel() {}

  protected void setId(final UUID id) {
    this.id = id;
  }

  protected void setTarget(final UUID channelId, final String fullName, final DeviceType deviceType) {
    this.channelId = channelId;
    this.fullName = fullName;
    this.deviceType = deviceType;
  }

  /**
   * Makes the key from the id, the channel and the device name.
   */
  protected void postInitialize() {
    key = id + "/" + channelId + "/" + fullName;
  }

  /**
   * The key that names the binding, or null before it is set up.
   */
  public String getKey() {
    return key;
  }

  /**
   * The device the binding points at on the track given, or null when it is not there.
   */
  public abstract Locator locate(Track track);
}
