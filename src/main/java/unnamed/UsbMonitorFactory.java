/*
 * An eager singleton that builds a new UsbHotplugMonitor for each listener passed in.
 */
package unnamed;

public class UsbMonitorFactory {

   private static UsbMonitorFactory INSTANCE = new UsbMonitorFactory();

   public static UsbMonitorFactory getInstance() {
      return INSTANCE;
   }

   private UsbMonitorFactory() {
   }

   public UsbHotplugMonitor createMonitor(DeviceEventListener listener) {
      return new UsbHotplugMonitor(listener);
   }

}
