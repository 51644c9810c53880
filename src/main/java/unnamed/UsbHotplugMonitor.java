/*
 * Tracks attached USB devices through libusb and reports changes to a DeviceEventListener. When
 * libusb supports hotplug, a registered callback turns arrival and departure events into queued
 * tasks. Otherwise, a poll thread rescans the device list each time wakeUp is called and compares
 * it with the previous scan. In both modes, a dedicated event thread keeps running libusb event
 * handling. The devices list is changed only in methods that assert they run on the callbacks'
 * main thread, so every update from the libusb threads is passed through callbacks.onEvent.
 */
package unnamed;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.usb4java.BufferUtils;
import org.usb4java.Context;
import org.usb4java.Device;
import org.usb4java.DeviceList;
import org.usb4java.LibUsb;

public final class UsbHotplugMonitor implements DeviceListener2 {

   /**
    * Monitor for wakeUp; it guards wakeRequested, and the poll loop waits on it between scans.
    */
   private final Object lock;
   private final Context context;
   private final Thread eventThread;
   private final Thread pollThread;
   /**
    * Holds UsbDeviceImpl wrappers that belong to the callback thread; getDevices hands out a copy.
    */
   private final List devices;
   private boolean stopped;
   /** Guarded by lock; set by wakeUp and cleared by the poll loop once it has been seen. */
   private boolean wakeRequested;
   private final DeviceEventListener callbacks;

   UsbHotplugMonitor(DeviceEventListener callbacks) {
      this.lock = new Object();
      this.devices = new ArrayList();
      this.stopped = false;

      try {
         this.callbacks = callbacks;
         this.context = new Context();
         // A non-zero libusb result aborts construction, with the error text from strError.
         int result = LibUsb.init(this.context);
         if (result != 0) {
            throw new UsbException2("Could not initialize libusb: " + LibUsb.strError(result));
         } else {
            LibUsb.setDebug(this.context, 1);
            // The answer picks the mode: with hotplug no poll thread is created, and without it
            // the poll thread starts before the event thread.
            boolean hasHotplug = LibUsb.hasCapability(1);
            if (hasHotplug) {
               this.pollThread = null;

               // Mask 3 combines the arrival and departure values 1 and 2 that onHotplug handles,
               // and the -1 values match any vendor, product and class. Flags 0 asks for no
               // enumeration of devices already present, so eventLoop lists those itself.
               result = LibUsb.hotplugRegisterCallback(this.context, 3, 0, -1, -1, -1, this::onHotplug, null, null);
               if (result != 0) {
                  throw new UsbException2("Could not register hotplug callback: " + LibUsb.strError(result));
               }
            } else {
               this.pollThread = new Thread(this::pollLoop, "libusb device poll thread");
               this.pollThread.start();
            }

            // The event thread starts last; onHotplug asserts it runs on this thread, because
            // libusb delivers the callbacks from the event handling done here.
            this.eventThread = new Thread(() -> {
               this.eventLoop(hasHotplug);
            }, "libusb event thread");
            this.eventThread.start();
         }
      } catch (Throwable e) {
         // Any failure, including a checked one, is rethrown unchanged rather than wrapped.
         throw rethrow(e);
      }
   }

   @Override
   public DeviceEventListener getCallbacks() {
      return this.callbacks;
   }

   /**
    * Wraps the device here but queues the list change for the callback thread; returning 0 keeps
    * the callback registered with libusb.
    */
   private int onHotplug(Context hotplugContext, Device device, int event, Object userData) {
      assert UsbLibusbChecks.requireOther(this.isEventThread());

      if (event == 1) {
         final UsbDeviceImpl usbDevice;
         try {
            usbDevice = new UsbDeviceImpl(this, device);
         } catch (UsbException2 e) {
            UsbLibusbChecks.feature.reportError(e);
            return 0;
         }

         this.callbacks.onEvent(() -> {
            this.onDeviceAttached(usbDevice);
         });
      } else if (event == 2) {
         // Passes the raw Device, which onDeviceDetached matches against the wrappers by equals.
         this.callbacks.onEvent(() -> {
            this.onDeviceDetached(device);
         });
      }

      return 0;
   }

   /** True on the thread the callbacks run device events on. */
   private boolean isCallbackThread() {
      return this.callbacks.isMainThread();
   }

   private boolean isEventThread() {
      return this.eventThread == Thread.currentThread();
   }

   private void onDevicesAdded(List added) {
      assert UsbLibusbChecks.requireOther(this.isCallbackThread());

      // The initial batch is expected only once, into an empty list; both modes deliver it through
      // this method.
      assert UsbLibusbChecks.requireOther(this.devices.isEmpty());

      this.devices.addAll(added);
      this.callbacks.onChainChanged(this);
   }

   private void onDeviceAttached(UsbDeviceImpl usbDevice) {
      assert UsbLibusbChecks.requireOther(this.isCallbackThread());

      // A device already listed in the initial batch may also arrive as a queued hotplug event.
      if (this.findDevice(usbDevice.getDevice()) != null) {
         return;
      }

      this.devices.add(usbDevice);
      this.callbacks.onDeviceChanged(usbDevice);
   }

   private void onDeviceDetached(Device device) {
      assert UsbLibusbChecks.requireOther(this.isCallbackThread());

      assert UsbLibusbChecks.requireOther(device != null);

      UsbDeviceImpl usbDevice = this.findDevice(device);
      // A detach for a device that was never listed, such as one whose wrapper failed to build, is
      // ignored.
      if (usbDevice == null) {
         return;
      } else {
         assert UsbLibusbChecks.requireOther(usbDevice != null);

         this.devices.remove(usbDevice);
         this.callbacks.onDeviceRemoved(usbDevice);
      }
   }

   /**
    * Linear search using Device.equals; it returns null when no wrapper matches.
    */
   private UsbDeviceImpl findDevice(Device device) {
      assert UsbLibusbChecks.requireOther(this.isCallbackThread());

      Iterator iterator = this.devices.iterator();

      UsbDeviceImpl usbDevice;
      while(iterator.hasNext()) {
         usbDevice = (UsbDeviceImpl)iterator.next();
         if (usbDevice.getDevice().equals(device)) {
            return usbDevice;
         }
      }

      usbDevice = null;
      return usbDevice;
   }

   @Override
   public List getDevices() {
      assert UsbLibusbChecks.requireOther(this.isCallbackThread());

      // Returns a copy, so later changes to the list do not show up in what the caller holds.
      return new ArrayList(this.devices);
   }

   @Override
   public void wakeUp() {
      // Setting the flag under the lock before notifyAll means a wake sent while the poll loop is
      // still scanning is seen at its next wait.
      synchronized(this.lock) {
         this.wakeRequested = true;
         this.lock.notifyAll();
      }
   }

   private void eventLoop(boolean hasHotplug) {
      // One completion buffer is reused and rewound before each call.
      IntBuffer completed = BufferUtils.allocateIntBuffer();
      if (hasHotplug) {
         // In hotplug mode, the devices present at startup are listed once here, because the
         // callback was registered without enumeration.
         DeviceList deviceList = new DeviceList();
         LibUsb.getDeviceList(this.context, deviceList);
         ArrayList initial = new ArrayList(deviceList.getSize());
         Iterator iterator = deviceList.iterator();

         while(iterator.hasNext()) {
            Device device = (Device)iterator.next();

            try {
               initial.add(new UsbDeviceImpl(this, device));
            } catch (UsbException2 e) {
               UsbLibusbChecks.feature.reportError(e);
            }
         }

         // Passing false leaves the devices referenced, since the wrappers built above still point
         // at them.
         LibUsb.freeDeviceList(deviceList, false);
         this.callbacks.onEvent(() -> {
            this.onDevicesAdded(initial);
         });
      }

      // Repeats libusb event handling, which is also what fires onHotplug; a non-zero result is
      // only logged, and the loop keeps going.
      while(!this.stopped) {
         completed.position(0);
         int result = LibUsb.handleEventsCompleted(this.context, completed);
         if (result != 0) {
            UsbLibusbChecks.feature.warn("LibUsb was unable to handle events: " + result);
         }
      }

   }

   // Without hotplug support the device list is compared each time the monitor is woken up
   private void pollLoop() {
      DeviceList deviceList = new DeviceList();
      LibUsb.getDeviceList(this.context, deviceList);
      // known holds the Device objects from the last scan and current holds those from the new
      // one; the two lists swap after each pass.
      List known = new ArrayList();
      List current = new ArrayList(known.size());
      ArrayList initial = new ArrayList(deviceList.getSize());
      Iterator iterator = deviceList.iterator();

      while(iterator.hasNext()) {
         Device device = (Device)iterator.next();
         known.add(device);

         try {
            initial.add(new UsbDeviceImpl(this, device));
         } catch (UsbIoException e) {
            // skipped silently
         } catch (UsbException2 e) {
            UsbLibusbChecks.feature.reportError(e);
         }
      }

      LibUsb.freeDeviceList(deviceList, false);
      this.callbacks.onEvent(() -> {
         this.onDevicesAdded(initial);
      });

      // Each pass takes a fresh list, queues attaches for devices missing from known, queues
      // detaches for known devices no longer present, and then waits for wakeUp.
      while(!this.stopped) {
         deviceList = new DeviceList();
         LibUsb.getDeviceList(this.context, deviceList);

         assert UsbLibusbChecks.requireOther(current.isEmpty());

         iterator = deviceList.iterator();

         while(iterator.hasNext()) {
            Device device = (Device)iterator.next();
            current.add(device);
         }

         LibUsb.freeDeviceList(deviceList, false);
         iterator = current.iterator();

         // Devices are matched across scans with List.contains, so Device.equals decides identity.
         while(iterator.hasNext()) {
            Device device = (Device)iterator.next();
            if (!known.contains(device)) {
               try {
                  final UsbDeviceImpl usbDevice = new UsbDeviceImpl(this, device);
                  this.callbacks.onEvent(() -> {
                     this.onDeviceAttached(usbDevice);
                  });
               } catch (UsbException2 e) {
                  UsbLibusbChecks.feature.reportError(e);
               }
            }
         }

         iterator = known.iterator();

         while(iterator.hasNext()) {
            final Device device = (Device)iterator.next();
            if (!current.contains(device)) {
               this.callbacks.onEvent(() -> {
                  this.onDeviceDetached(device);
               });
            }
         }

         // After the swap, the old scan's devices are unreferenced and the list is cleared for the
         // next scan, which keeps the current.isEmpty assertion true.
         List previous = known;
         known = current;
         current = previous;
         for (Object device : current) {
            LibUsb.unrefDevice((Device)device);
         }
         current.clear();
         synchronized(this.lock) {
            try {
               // The loop also absorbs spurious wakeups; clearing the flag inside the lock
               // consumes the request, so several wakeUp calls made before this point lead to only
               // one rescan.
               while (!this.wakeRequested) {
                  this.lock.wait();
               }
               this.wakeRequested = false;
            } catch (InterruptedException e) {
               // Interrupting the poll thread ends the loop.
               break;
            }
         }
      }

   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception escape without a throws clause; the method
      // never returns normally.
      throw (T) thrown;
   }

}
