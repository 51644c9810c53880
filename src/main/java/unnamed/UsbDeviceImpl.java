/*
 * Wraps a libusb device and, in the constructor, copies its whole descriptor tree into plain Java
 * objects: the device, then each configuration, each alternate interface setting and each
 * endpoint. The constructor reads the native device descriptor, and buildDeviceDescriptor walks
 * the configurations, with the build methods below converting one level each, so getDescriptor
 * later makes no native calls. Failures from libusb leave as exceptions thrown through
 * sneakyThrow. getHandle opens a fresh native handle and wraps it in UsbHandleImpl, which shares
 * this device's owning monitor.
 */
package unnamed;

import org.usb4java.ConfigDescriptor;
import org.usb4java.Device;
import org.usb4java.DeviceDescriptor;
import org.usb4java.DeviceHandle;
import org.usb4java.EndpointDescriptor;
import org.usb4java.Interface;
import org.usb4java.InterfaceDescriptor;
import org.usb4java.LibUsb;

/**
 * Implementation of {@link IndexedDevice} using libusb.
 *
 */
class UsbDeviceImpl implements IndexedDevice {
  /**
   * Owning monitor; it is passed to every handle this device opens and is returned by getChain.
   */
  private final UsbHotplugMonitor context;
  private final Device device;
  /**
   * Snapshot built once in the constructor and never rebuilt afterwards.
   */
  private final DeviceDescriptor2 descriptor;

  /**
   * Creates a USB device based on usb4java low-level device structure.
   *
   * @param context   the owning context
   * @param device  the device
   */
  public UsbDeviceImpl(final UsbHotplugMonitor context, Device device) throws UsbException2 {
    this.context = context;
    this.device = device;

    final org.usb4java.DeviceDescriptor uscDesc = new DeviceDescriptor();
    // A nonzero result aborts construction before any configuration is read.
    final int result = LibUsb.getDeviceDescriptor(device, uscDesc);
    if (result != LibUsb.SUCCESS)
      throw sneakyThrow(new UsbException2("Could not get device descriptor: "
          + LibUsb.strError(result)));

    this.descriptor = buildDeviceDescriptor(device, uscDesc);
  }

  private static DeviceDescriptor2 buildDeviceDescriptor(final Device device, final DeviceDescriptor uscDesc) {
    // The count is an unsigned byte, so masking with 0xff keeps values above 127 positive; a raw
    // byte of -1 gives 255, not a negative array size.
    final int count = uscDesc.bNumConfigurations() & 0xff;
    final NoteZone[] configuration = new NoteZone[count];
    // Indexes run from 0 to count-1 and are passed to libusb as bytes; a count of 0 gives an empty
    // configuration array.
    for(int i = 0; i <= count-1; i++) {
      final ConfigDescriptor uscConfiguration = new ConfigDescriptor();
      final int r = LibUsb.getConfigDescriptor(device, (byte) i, uscConfiguration);
      // A missing configuration becomes UsbIoException, while any other libusb error becomes
      // UsbException2 carrying libusb's message.
      if(r == LibUsb.ERROR_NOT_FOUND) throw sneakyThrow(new UsbIoException());
      if(r != LibUsb.SUCCESS) throw sneakyThrow(new UsbException2("Could not get configuration descriptor: "
          + LibUsb.strError(r)));
      try {
        configuration[i] = buildConfigDescriptor(uscConfiguration);
      } finally {
        // Freed in finally, so the native descriptor is released even if building the Java copy
        // throws; the copy no longer needs it.
        LibUsb.freeConfigDescriptor(uscConfiguration);
      }
    }

    return new DeviceDescriptor2(
        uscDesc.bLength(), uscDesc.bcdUSB(), uscDesc.bDeviceClass(),
        uscDesc.bDeviceSubClass(), uscDesc.bDeviceProtocol(),
        uscDesc.bMaxPacketSize0(), uscDesc.idVendor(), uscDesc.idProduct(),
        uscDesc.bcdDevice(), uscDesc.iManufacturer(), uscDesc.iProduct(),
        uscDesc.iSerialNumber(), configuration
    );
  }

  private static NoteZone buildConfigDescriptor(final ConfigDescriptor uscConfiguration) {
    // Two passes: count every alternate setting across all interfaces to size the array, then fill
    // it; for example, interfaces with 2 and 1 settings give 3 entries, ordered interface 0
    // setting 0, interface 0 setting 1, interface 1 setting 0.
    int numInterfaces = 0;
    for (final Interface iface : uscConfiguration.iface()) {
      numInterfaces += iface.altsetting().length;
    }

    final UsbInterfaceDescriptor[] interfaces = new UsbInterfaceDescriptor[numInterfaces];
    int index = 0;
    for (final Interface iface : uscConfiguration.iface()) {
      for (final InterfaceDescriptor setting : iface.altsetting()) {
        interfaces[index++] = buildInterfaceDescriptor(setting);
      }
    }

    return new NoteZone(
        uscConfiguration.bDescriptorType(), uscConfiguration.wTotalLength(), interfaces,
        uscConfiguration.bConfigurationValue(), uscConfiguration.iConfiguration(),
        uscConfiguration.bmAttributes(), uscConfiguration.bMaxPower()
    );
  }

  private static UsbInterfaceDescriptor buildInterfaceDescriptor(final InterfaceDescriptor usbSetting) {
    // Endpoints are copied in libusb's order; a setting with no endpoints gives an empty array.
    final EndpointDescriptor[] uscEndpoints = usbSetting.endpoint();
    final PortSettings[] endpoints
        = new PortSettings[uscEndpoints.length];
    for (int i = 0; i < uscEndpoints.length; i++)
      endpoints[i] = buildEndpointDescriptor(uscEndpoints[i]);

    return new UsbInterfaceDescriptor(usbSetting.bLength(),
        usbSetting.bDescriptorType(), usbSetting.bInterfaceNumber(),
        usbSetting.bAlternateSetting(), endpoints, usbSetting.bInterfaceClass(),
        usbSetting.bInterfaceSubClass(), usbSetting.bInterfaceProtocol(),
        usbSetting.iInterface());
  }

  private static PortSettings buildEndpointDescriptor(final EndpointDescriptor uscDesc) {
    return new PortSettings(uscDesc.bLength(), uscDesc.bDescriptorType(),
        uscDesc.bEndpointAddress(), uscDesc.bmAttributes(),
        uscDesc.wMaxPacketSize(), uscDesc.bInterval(), uscDesc.bRefresh(),
        uscDesc.bSynchAddress());
  }

  @Override
  public DeviceDescriptor2 getDescriptor() {
    return descriptor;
  }

  Device getDevice() {
    return device;
  }

  @Override
  public DeviceListener2 getChain() {
    // The owning monitor serves as this device's listener chain.
    return context;
  }

  /**
   * Opens device handle
   *
   * @return the opened device handle
   */
  @Override
  public UsbDeviceHandle getHandle() {
    // Every call opens a new native handle and nothing is cached, so each returned UsbHandleImpl
    // has to be closed on its own to release it.
    final DeviceHandle handle = new DeviceHandle();
    final int result = LibUsb.open(this.device, handle);
    if (result != LibUsb.SUCCESS)
      throw sneakyThrow(new UsbException2("Could not open device: "
          + LibUsb.strError(result)));
    return new UsbHandleImpl(context, handle, this);
  }

  /**
   * Throws the given exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original exception is thrown unchanged; T
    // infers as RuntimeException at call sites, letting checked exceptions pass undeclared, and
    // the return type lets callers write throw sneakyThrow(...) so the compiler sees the path end.
    throw (T) thrown;
  }
}
