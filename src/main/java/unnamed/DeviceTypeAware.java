/*
 * Marker interface that adds nothing to DeviceInterface.
 */
package unnamed;


import com.drarovan.flt.device.DeviceInterface;
public interface DeviceTypeAware extends DeviceInterface {
}
