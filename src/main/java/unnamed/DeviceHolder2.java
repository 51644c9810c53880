/*
 * Device owner that also exposes the DeviceModel it holds.
 */
package unnamed;

public interface DeviceHolder2 extends DeviceOwner {
    com.drarovan.flt.device.DeviceModel getDevice();
}
