/*
 * Runs one control surface connection on its own thread and moves work between that session thread
 * and the UI thread. UI-side calls such as addDevice and removeDevice post work to the session
 * queue, and session-side results go back through invokeLater. As a result, each device is built
 * and started on the session thread but registered on the UI thread. Both threads use the device
 * map, locking on the map itself. When the session loop ends, run disposes the devices, tells the
 * server and closes the transport.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.flt.prefs.ProfileDevice;
import com.drarovan.graphics.GraphicsFactory;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ControlSurfaceSession extends SessionThread implements SurfaceSessionHandle, ClosableSession
{
   /**
    * Created at the start of run on the session thread, so it is null until that thread has begun.
    */
   RequestDispatcher dispatcher;

   /**
    * Serves both as the queue poll timeout and as the time step handed to each device's
    * processTasks.
    */
   final int pollIntervalMs = 5;

   private final AppHandle appHandle;
   /**
    * Maps each keyFor key to its device; every access locks on this map because both threads use
    * it.
    */
   private final Map devicesByKey = new HashMap();
   /**
    * Scratch list used only inside processQueue to hold a snapshot of the devices, so that their
    * tasks run without holding the map lock.
    */
   private final List pendingDevices = new ArrayList();
   private final RemoteNoteSession transport;
   private ProjectDocument document;
   private final ControlSurfaceServer server;
   private boolean started;


   public ControlSurfaceSession(final ControlSurfaceServer server, final DeviceSlotStore store,
      final Socket socket) throws IOException
   {
      super("Control Surface Session");
      setPriority(Thread.NORM_PRIORITY + 3);
      this.server = server;

      // Blocks until the UI thread has produced the application handle, since createAppHandle
      // asserts that it runs there.
      appHandle = (AppHandle) StudioApplication.getInstance().callOnUiThread(
         () -> createAppHandle(store));

      assert (Assertions3.check(appHandle != null));
      transport = new RemoteNoteSession(this, socket);
   }


   public boolean isOnUiThread()
   {
      return StudioApplication.getInstance().isUiThread();
   }


   public boolean isOnSessionThread()
   {
      return Thread.currentThread() == this;
   }


   /**
    * Queues r rather than running it, so the caller continues before r executes on the UI thread.
    */
   private void runOnUiThread(final Runnable r)
   {
      StudioApplication.getInstance().invokeLater(r);
   }


   /**
    * Adds r to the session queue, where processQueue picks it up on the session thread.
    */
   void postToSession(final Runnable r)
   {
      enqueue(r);
   }


   private AppHandle createAppHandle(final DeviceSlotStore store)
   {
      assert (Assertions3.check(isOnUiThread()));
      final AppHandle appHandle = StudioApplication.getInstance().getAppHandle();
      return appHandle;
   }


   @Override
   public void onOpen()
   {
      startProcessing();
   }


   @Override
   public void onClose()
   {
      stopProcessing();
   }


   @Override
   public void run()
   {
      assert (Assertions3.check(isOnSessionThread()));
      // Built on the session thread before super.run, so it exists before any queued action or
      // request processing on this thread.
      dispatcher = new RequestDispatcher(transport);
      super.run();
      started = true;
      // The UI side clears the document and disposes each device's UI part. Then each device's
      // session-side disposal runs here, on this thread.
      StudioApplication.getInstance().invokeOnUiThread(() -> {
         document = null;
         for (final ControlSurfaceContext device : (Collection<ControlSurfaceContext>) getDevices())
         {
            device.disposeOnUiThread();
         }
      });
      for (final ControlSurfaceContext device : (Collection<ControlSurfaceContext>) getDevices())
      {
         device.disposeOnSessionThread();
      }
      // The server is told of the disconnect before the transport closes.
      server.handleDisconnect(this);
      try
      {
         // Waits at most 100 ms on the transport's monitor before closing it; a notify on the
         // transport ends the wait sooner.
         synchronized (transport)
         {
            transport.wait(100);
         }
         transport.close();
      }
      catch (final InterruptedException e)
      {
         // An interruption or a close failure is only reported, and run still returns normally.
         Assertions3.REPORTER.report(e);
      }
      catch (final IOException e)
      {
         Assertions3.REPORTER.report(e);
      }
   }


   @Override
   protected void handleError(final Throwable error)
   {
      StudioApplication.getInstance().reportCrash(error, "ControlSurfaceClientHandler");
   }


   /**
    * Runs on the UI thread. Passing the same document again, or one that is closing or disposed,
    * leaves the current document in place. Null is accepted and clears the document for the
    * session and every device.
    */
   public void setDocument(final ProjectDocument newDocument)
   {
      assert (Assertions3.check(isOnUiThread()));
      assert (Assertions3.check((newDocument != null) ? newDocument.isAccessible() : true));
      if (newDocument != document && (newDocument == null
         || (!newDocument.isClosing() && !newDocument.isDisposed())))
      {
         document = newDocument;
         for (final ControlSurfaceContext device : (Collection<ControlSurfaceContext>) getDevices())
         {
            device.setDocument(newDocument);
         }
      }
   }


   public boolean isRunning()
   {
      return started;
   }


   /**
    * Passes the dispatcher's input and output lists to the store on the UI thread.
    *
    * @param store the store to be updated
    */
   void publishPresetLists(final DeviceSlotStore store)
   {
      // Both lists are read here on the session thread, and only the replaceDevices call runs
      // later on the UI thread, so the store gets the values captured here.
      assert (Assertions3.check(isOnSessionThread()));
      final List ins = dispatcher.getInputs((String[]) null);
      final List outs = dispatcher.getOutputs((String[]) null);

      runOnUiThread(() -> store.replaceDevices(ins, outs));
   }


   @Override
   public void processQueue() throws InterruptedException
   {
      assert (Assertions3.verify(currentThread() == this));

      final Runnable action = (Runnable) queue.poll(pollIntervalMs, TimeUnit.MILLISECONDS);
      // Run a queued action, waiting up to 5 ms for one
      if (action != null)
      {
         // One queued action runs per call. Devices get their tick only on a call where the poll
         // times out, so a busy queue delays both request processing and device tasks.
         action.run();
      }
      else
      {
         // Incoming requests are handled before the device tasks in the same idle tick.
         dispatcher.processRequests();
         // No queued action: let every device do its periodic work.
         synchronized (devicesByKey)
         {
            // Devices are copied under the lock and run after it is released, so UI-side
            // registration can proceed while processTasks runs. The list must be empty on entry
            // and is cleared afterwards.
            assert (Assertions3.check(pendingDevices.isEmpty()));
            pendingDevices.addAll(devicesByKey.values());
         }
         for (final ControlSurfaceContext device : (List<ControlSurfaceContext>) pendingDevices)
         {
            device.processTasks(pollIntervalMs);
         }
         pendingDevices.clear();
      }
   }


   public RequestDispatcher getController()
   {
      return dispatcher;
   }


   /**
    * Runs on the session thread, where the device object is constructed; the array lengths must
    * match the driver definition's input, output and value counts.
    */
   private void createDevice(final ProfileDevice description, final DriverDefinition descriptor,
      final String[] inputNames, final String[] outputNames, final SurfaceValue[] initialValues,
      final GraphicsFactory graphicsFactory)
   {
      assert (Assertions3.check(description != null));
      assert (Assertions3.check(descriptor != null));
      assert (Assertions3.check(inputNames.length == descriptor.getInputCount()));
      assert (Assertions3.check(outputNames.length == descriptor.getOutputCount()));
      assert (Assertions3.check(initialValues.length == descriptor.getValueCount()));
      assert (Assertions3.check(isOnSessionThread()));
      final String title = descriptor.getTitle();
      final int id = description.getId();
      try
      {
         final ControlSurfaceContext device = new ControlSurfaceContext(this, title, descriptor, id,
            description, inputNames, outputNames, initialValues, graphicsFactory);

         // Registration is handed to the UI thread. If construction throws, the Throwable goes to
         // the description's onLoadFailed on the UI thread instead, and the device is never
         // registered.
         runOnUiThread(() -> registerDevice(device));
      }
      catch (final Throwable error)
      {
         runOnUiThread(() -> description.onLoadFailed(error));
      }
   }


   /**
    * Runs on the UI thread. Host init, the map entry, the current document (if neither closing nor
    * disposed) and attaching to the description all come before start is posted back. Thus a
    * device already appears in getDevices before it starts.
    */
   private void registerDevice(final ControlSurfaceContext device)
   {
      assert (Assertions3.check(device != null));
      assert (Assertions3.check(isOnUiThread()));
      device.getHost().initOnEventThread();
      synchronized (devicesByKey)
      {
         // A device whose key is already present replaces the earlier map entry.
         devicesByKey.put(keyFor(device.getDescription()), device);
      }
      if (document != null && !(document.isDisposed() || document.isClosing()))
      {
         device.setDocument(document);
      }
      device.getDescription().attach(device);
      // Finally, start the module.
      postToSession(device::start);
   }


   /**
    * Builds the key from the type's text, a dash and the id, so a type printing as MIDI with id 2
    * gives MIDI-2; two descriptions with the same type and id share a key.
    */
   private String keyFor(final ProfileDevice descriptor)
   {
      return descriptor.getType().toString() + "-" + descriptor.getId();
   }


   /**
    * Called on the UI thread; the actual removal is deferred to the session thread.
    */
   public void removeDevice(final ProfileDevice description)
   {
      assert (Assertions3.check(isOnUiThread()));
      postToSession(() -> removeDeviceNow(description));
   }


   /**
    * Removal goes from the session thread (map removal) to the UI thread (disposeOnUiThread) and
    * back to the session thread (disposeOnSessionThread); an unknown key does nothing.
    */
   private void removeDeviceNow(final ProfileDevice description)
   {
      assert (Assertions3.check(isOnSessionThread()));
      synchronized (devicesByKey)
      {
         final String key = keyFor(description);
         final ControlSurfaceContext olddevice =
            (ControlSurfaceContext) devicesByKey.remove(key);
         if (olddevice != null)
         {
            assert (Assertions3.check(olddevice != null));
            runOnUiThread(() -> disposeDevice(olddevice));
         }
      }
   }


   private void disposeDevice(final ControlSurfaceContext device)
   {
      assert (Assertions3.check(isOnUiThread()));
      device.disposeOnUiThread();
      postToSession(() -> device.disposeOnSessionThread());
   }


   /**
    * Everything the device needs from the UI side, including the graphics factory, is read here on
    * the UI thread and captured for createDevice on the session thread.
    */
   public void addDevice(final ProfileDevice description)
   {
      assert (Assertions3.check(isOnUiThread()));
      assert (Assertions3.check(description != null));
      assert (Assertions3.check(description.getDescriptor() != null));
      // Add a device to the surface session.
      final DriverDefinition descriptor = description.getDescriptor();
      assert (Assertions3.check(descriptor != null));
      assert (Assertions3.check(description.isEnabled()));
      final String[] inputNames = description.getInputNames();
      final String[] outputNames = description.getOutputNames();
      final SurfaceValue[] initialValues = description.getInitialValues();
      final GraphicsFactory graphicsFactory = AppContext.getInstance().getGraphics().getFactory();
      postToSession(() -> createDevice(description, descriptor, inputNames, outputNames,
         initialValues, graphicsFactory));
   }


   /**
    * A device that stops itself is removed along the same path as a removal requested from the UI.
    */
   void onDeviceStopped(final ControlSurfaceContext device)
   {
      assert (Assertions3.check(isOnSessionThread()));
      removeDeviceNow(device.getDescription());
   }


   /**
    * Returns a copy taken under the lock, so callers may iterate while devices are added or
    * removed.
    */
   public Collection getDevices()
   {
      final Collection result;
      synchronized (devicesByKey)
      {
         result = new ArrayList(devicesByKey.values());
      }
      return result;
   }


   public RemoteNoteSession getTransport()
   {
      return transport;
   }


   /**
    * Closes the transport and discards any interruption or I/O failure.
    */
   @Override
   public void closeTransport()
   {
      try
      {
         transport.close();
      }
      catch (final InterruptedException e)
      {
      }
      catch (final IOException e)
      {
      }
   }
}
