/*
 * Wraps one open libusb device handle and runs almost every operation under a single lock that
 * also guards the closed flag, so no guarded operation starts after close, and close waits for any
 * that is running. Synchronous read and write block while they hold that lock. Asynchronous reads
 * and writes allocate a transfer, fill it, submit it and track it in a list until completeTransfer
 * reports the result to the callback and frees it. Claimed interfaces are tracked in a second
 * list, so a repeated claim reuses the same object and close can release them all. Failures leave
 * as exceptions, or, for asynchronous calls, go to the callback.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.usb4java.BufferUtils;
import org.usb4java.DeviceHandle;
import org.usb4java.LibUsb;
import org.usb4java.Transfer;

/**
 * Implementation of {@link UsbDeviceHandle} that uses usb4java.
 *
 */
class UsbHandleImpl implements UsbDeviceHandle {
  private final UsbHotplugMonitor context;
  private final DeviceHandle handle;
  private final IndexedDevice device;
  /**
   * Guarded by its own monitor; holds one ByteAction per claimed interface number.
   */
  private final List claimedInterfaces = new ArrayList(3);
  /**
   * Submitted transfers not yet completed; it has its own monitor because completeTransfer takes
   * only that monitor, not lock.
   */
  private final List transfers = new ArrayList(2);
  /**
   * Read and written only while holding lock.
   */
  private boolean closed;
  /**
   * Lock order is lock first, then a list monitor; close, claimInterface and submitTransfer all
   * follow it.
   */
  private final Object lock = new Object();

  UsbHandleImpl(UsbHotplugMonitor context, DeviceHandle handle, UsbDeviceImpl device) {
    assert UsbLibusbChecks.require(context != null);
    assert UsbLibusbChecks.require(handle != null);
    this.context = context;
    this.handle = handle;
    this.device = device;
    // Lets libusb detach a kernel driver when an interface is claimed and reattach it on release,
    // where the platform supports it.
    LibUsb.setAutoDetachKernelDriver(handle, true);
  }

  /**
   * Sets the active configuration of the device.
   */
  @Override
  public void releaseInterface(byte index) {
    // Selects the configuration with value index; it runs directly, outside perform, so it takes
    // neither lock nor the closed check.
    final int r = LibUsb.setConfiguration(this.handle, index);
    if (r != LibUsb.SUCCESS)
      throw sneakyThrow(new UsbDeviceException(this, "Could not set active configuration to "
          + index + ": " + LibUsb.strError(r)));
  }

  public ByteAction claimInterface(byte index) throws ClosedDeviceException {
    // Runs under lock, so a claim cannot interleave with close; if a ByteAction for this index is
    // already held it is returned, so claiming the same interface twice calls libusb only once.
    return (ByteAction) call(() -> {
      synchronized (claimedInterfaces) {
        for (Iterator iterator = claimedInterfaces.iterator(); iterator.hasNext();) {
          ByteAction iface = (ByteAction) iterator.next();
          if (iface.getByteValue() == index) return iface;
        }

        // Reached only for a new index; on failure nothing is added to the list.
        int result = LibUsb.claimInterface(handle, index);
        if(result != LibUsb.SUCCESS) {
          throw sneakyThrow(new UsbDeviceException(this, "Could not claim USB Interface " + index + ": "
              + LibUsb.strError(result)));
        }

        ByteAction i = new ByteAction(this, index);
        claimedInterfaces.add(i);
        return i;
      }
    });
  }

  void releaseInterface(ByteAction iface) {
    try {
      perform(() -> {
        boolean ok;
        synchronized(claimedInterfaces) {
          // remove returns false if the interface was already released or close cleared the list;
          // libusb is then not called, so releasing twice does nothing.
          ok = claimedInterfaces.remove(iface);
        }

        if (ok) {
          LibUsb.releaseInterface(handle, iface.getByteValue());
        }
      });
    } catch (UsbDeviceException e) {
      // A UsbDeviceException is reported through the feature reporter and not rethrown to the
      // caller.
      UsbLibusbChecks.feature.report("Error releasing claimed interface " + iface.getByteValue(), e);
    }
  }

  @Override
  public void writeAsync(byte endpoint, ByteBuffer buffer, TransferCallback callback, int timeout) {
    // The native transfer is later freed by submitTransfer when submission fails or the handle is
    // closed, or by completeTransfer after libusb calls back.
    Transfer transfer = LibUsb.allocTransfer();
    performAndReport(() -> {
      // Completion goes through completeTransfer; the fill step is reported with a null callback,
      // so only the submit step passes errors to the caller's callback.
      LibUsb.fillBulkTransfer(transfer, handle, endpoint, buffer, (trans) -> {
        completeTransfer(callback, trans, false);
      }, null, timeout);
    }, endpoint, null);
    submitTransfer(endpoint, transfer, callback);
  }

  @Override
  public int write(byte endpoint, ByteBuffer buffer, int timeout) throws UsbException {
    try {
      return (int) call(() -> {
        int result;
        IntBuffer transferred = BufferUtils.allocateIntBuffer();
        // Blocks until the transfer finishes or the timeout elapses while holding lock, so close
        // and every other guarded operation on this handle wait for it; in libusb a timeout of 0
        // means no limit.
        result = LibUsb.bulkTransfer(handle, endpoint, buffer, transferred, timeout);
        if (result != LibUsb.SUCCESS)
          throw sneakyThrow(new UsbException(this, endpoint, 0, LibUsb.strError(result)));
        // Returns the bytes actually moved, which can be fewer than the buffer holds.
        return transferred.get(0);
      });
    }
    catch(UsbDeviceException e) {
      // Converts the device-level exception into one tied to this endpoint.
      throw e.transferError(endpoint);
    }
  }

  @Override
  public void readAsync(byte endpoint, ByteBuffer buffer, TransferCallback callback, int timeout) {
    Transfer transfer = LibUsb.allocTransfer();
    performAndReport(() -> {
      // Same flow as writeAsync, but with an interrupt transfer instead of a bulk one.
      LibUsb.fillInterruptTransfer(transfer, handle, endpoint, buffer, (trans) -> {
        completeTransfer(callback, trans, false);
      }, null, timeout);
    }, endpoint, null);
    this.submitTransfer(endpoint, transfer, callback);
  }

  @Override
  public int read(byte endpoint, ByteBuffer buffer, int timeout) throws UsbException {
    try {
      return (int) call(() -> {
        int result;
        IntBuffer transferred = BufferUtils.allocateIntBuffer();
        // An interrupt transfer, not bulk; like write, it blocks while holding lock.
        result = LibUsb.interruptTransfer(handle, endpoint, buffer, transferred, timeout);
        if (result != LibUsb.SUCCESS)
          throw sneakyThrow(new UsbException(this, endpoint, 0, LibUsb.strError(result)));
        return transferred.get(0);
      });
    } catch (UsbDeviceException e) {
      throw e.transferError(endpoint);
    }
  }

  private void submitTransfer(byte endpoint, Transfer transfer, TransferCallback callback) {
    // Once submitted, the transfer is recorded, so close can cancel it and completeTransfer can
    // remove it.
    UsbOperation operation = () -> {
      int r = LibUsb.submitTransfer(transfer);
      if(r == LibUsb.SUCCESS) {
        synchronized(transfers) {
          transfers.add(transfer);
        }
      }
      else {
        // A transfer that failed to submit gets no callback, so it is freed here and never
        // tracked.
        LibUsb.freeTransfer(transfer);
        throw sneakyThrow(new UsbException(this, endpoint, 0, LibUsb.strError(r)));
      }
    };
    synchronized(lock) {
      // A closed handle skips the operation, so the transfer is freed here.
      if(closed) {
        LibUsb.freeTransfer(transfer);
      }
      // With a null callback the error is dropped; otherwise it reaches the callback instead of
      // the caller.
      performAndReport(operation, endpoint, callback);
    }
  }

  /**
   * Called from the libusb completion callback: it drops the transfer from tracking, reports
   * actualLength on success or an error built from the status, and frees the transfer last because
   * createTransferError reads its fields.
   */
  private void completeTransfer(TransferCallback callback, Transfer transfer, boolean control) {
    synchronized(transfers) {
      assert UsbLibusbChecks.requireOther(transfers.contains(transfer));
      transfers.remove(transfer);
    }

    if (callback != null) {
      UsbException error = createTransferError(transfer, control);
      if (error == null) {
        callback.transferCompleted(transfer.actualLength());
      } else {
        callback.transferError(error);
      }
    }

    LibUsb.freeTransfer(transfer);
  }

  private UsbException createTransferError(Transfer transfer,
                                            boolean control) {
    int status = transfer.status();
    // Status 0 counts as success; any other status gives an exception carrying the endpoint and
    // the bytes moved before the failure, for example a timed-out read that got 8 bytes reports
    // length 8.
    if (status == 0) {
      return null;
    } else {
      byte endpoint = transfer.endpoint();
      int length = transfer.actualLength();
      String errorMessage = describeStatus(status, control);
      return new UsbException(this, endpoint, length, errorMessage);
    }
  }

  private static String describeStatus(int status,
                                              boolean control) {
    switch (status) {
    case LibUsb.TRANSFER_CANCELLED:
      return "Transfer was cancelled";
    case LibUsb.TRANSFER_TIMED_OUT:
      return "Transfer timed out";
    case LibUsb.TRANSFER_NO_DEVICE:
      return "Device was disconnected";
    case LibUsb.TRANSFER_OVERFLOW:
      return "Device sent more data than requested";
    case LibUsb.TRANSFER_STALL:
      // A stall on a control transfer means the request was rejected, while on other endpoints it
      // means a halt; every caller in this class passes control as false.
      if (control) {
        return "Control request not supported";
      } else {
        return "Halt condition detected (endpoint stalled)";
      }
    default:
      return "Transfer failed";
    }
  }

  @Override
  public void close() {
    synchronized(lock) {
      // The closed flag makes close idempotent, so a second call does nothing.
      if(!closed) {
        synchronized(transfers) {
          for(Transfer transfer : (List<Transfer>) transfers) {
            // This only requests cancellation; the transfers stay in the list until
            // completeTransfer removes them.
            LibUsb.cancelTransfer(transfer);
          }
        }

        synchronized(claimedInterfaces) {
          for(ByteAction iface : (List<ByteAction>) claimedInterfaces) {
            // Release results are not checked, and close goes on to close the native handle.
            LibUsb.releaseInterface(handle, iface.getByteValue());
          }

          // Cleared so a later releaseInterface(ByteAction) finds nothing and skips the libusb
          // call.
          claimedInterfaces.clear();
        }

        LibUsb.close(handle);

        // Set while still holding lock, so any operation waiting on lock sees it and throws
        // ClosedDeviceException.
        closed = true;
      }

    }
  }

  private void performAndReport(UsbOperation operation, byte pipe, TransferCallback callback) {
    try {
      // Catches UsbDeviceException and passes it to the callback as an endpoint error when there
      // is one; other exceptions propagate.
      perform(operation);
    }
    catch(UsbDeviceException e) {
      if(callback != null) {
        callback.transferError(e.transferError(pipe));
      }
    }
  }

  /**
   * Holds lock for the whole operation, so guarded operations on one handle run one at a time.
   */
  private void perform(UsbOperation operation) throws ClosedDeviceException {
    synchronized(lock) {
      if(closed) {
        throw new ClosedDeviceException(this);
      }

      operation.perform();
    }
  }

  /**
   * Like perform, but returns the operation's result, which callers cast to the expected type.
   */
  private Object call(Performable operation) throws ClosedDeviceException {
    Object returnVal;
    synchronized(lock) {
      if(closed) {
        throw new ClosedDeviceException(this);
      }

      returnVal = operation.perform();
    }

    return returnVal;
  }

  @Override
  public Task2 openEndpoint(byte endpointId) throws ClosedDeviceException {
    // Delegates to claimInterface with the same byte, so the id is used as an interface number,
    // and repeated calls return the same ByteAction.
    return this.claimInterface(endpointId);
  }

  /**
   * Throws the given exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The exception is rethrown unchanged through an unchecked cast, with no throws clause needed.
    throw (T) thrown;
  }
}
