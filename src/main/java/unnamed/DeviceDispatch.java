/*
 * Routes an action through the Project that owns the objects it touches, so that project performs
 * it on those devices or objects; when no project is found the action runs directly. The project
 * is looked up from the first element only, by asProject. Every other run method fills in defaults
 * (flag true, no ActionContext) and ends in runForDevicesWith or runForCollection. The attach
 * methods register observers for device objects under a group.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;
import com.drarovan.flt.document.core.master.device.DeviceElement;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectObservers;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DeviceDispatch {
   /**
    * When the context is not a Project and find returns null, callers run the action directly.
    */
   public static Project asProject(final Context2 context) {
      return context instanceof Project ? (Project)context : (Project)context.find(Project.class);
   }

   public static void runForDevices(final Group group, final boolean flag, final List devices, final Runnable action) {
      runForDevicesWith(group, flag, devices, action, (ActionContext)null);
   }

   public static void runForDevicesWith(
      final Group group, final boolean flag, final List devices, final Runnable action, final ActionContext actionContext
   ) {
      // An empty device list runs nothing at all, unlike runForCollection, which runs the action
      // directly when empty.
      if (!devices.isEmpty()) {
         Project project = asProject((Context2)devices.get(0));
         if (project == null) {
            action.run();
         } else {
            // Only the first device decides which project performs the action for the whole list.
            project.performOnDevices(group, flag, devices, true, action, actionContext);
         }
      }

   }

   public static void runForAll(final Collection objects, final Runnable action) {
      // The cast picks the ActionContext overload; a bare null would also match the Completion and
      // Callback2 overloads and not compile.
      runForAllWith(objects, action, (ActionContext)null);
   }

   public static void runForAllWith(final Collection objects, final Runnable action, final ActionContext actionContext) {
      runForCollection(objects, true, action, actionContext);
   }

   public static void runForAllFlagged(final Collection objects, final boolean flag, final Runnable action) {
      runForCollection(objects, flag, action, (ActionContext)null);
   }

   public static void runForCollection(final Collection objects, final boolean flag, final Runnable action, final ActionContext actionContext) {
      // An empty collection still runs the action, directly and with no context.
      if (objects.isEmpty()) {
         action.run();
      } else {
         Project project = asProject((Context2)objects.iterator().next());
         if (project == null) {
            action.run();
         } else {
            project.performOnObjects(objects, flag, action, actionContext);
         }
      }

   }

   public static void runForDeviceDefault(final Group group, final Runnable action) {
      runForDeviceFlagged(group, true, action);
   }

   public static void runForDeviceFlagged(final Group group, final boolean flag, final Runnable action) {
      // The group is wrapped as a one-element list so the project found from the group itself
      // performs the action.
      runForCollection(Collections.singletonList(group), flag, action, (ActionContext)null);
   }

   public static void runForDeviceWith(final Group group, final boolean flag, final Runnable action, final ActionContext actionContext) {
      runForCollection(Collections.singletonList(group), flag, action, actionContext);
   }

   public static void attachDeviceHandler(final Group group, final DeviceKind kind, final DeviceHandler handler) {
      // These checks run only with assertions enabled; otherwise a null group or handler reaches
      // observe unchecked.
      assert AssertUtil2.check(group != null);

      assert AssertUtil2.check(handler != null);

      // Observes DeviceElement objects under the group, with no position listener; the adapter
      // passes them on to the handler together with the kind.
      ObjectObservers.observe(group, DeviceElement.class, (PositionListener)null, new DeviceHandlerAdapter(kind, handler));
   }

   public static void attachDeviceCallback(final Group group, final DeviceCallback callback) {
      assert AssertUtil2.check(group != null);

      assert AssertUtil2.check(callback != null);

      // Same as attachDeviceHandler but for AbstractPluginDevice objects, with no kind.
      ObjectObservers.observe(group, AbstractPluginDevice.class, (PositionListener)null, new DeviceCallbackAdapter(callback));
   }

   /** As runForAllWith; a failure of the dispatch goes to the completion instead of the caller. */
   public static void runForAllWith(final Collection objects, final Runnable action, final Completion failureSink) {
      try {
         runForAllWith(objects, action, (ActionContext)null);
      } catch (RuntimeException e) {
         // A null sink keeps plain runForAllWith behaviour by rethrowing; only RuntimeExceptions
         // are redirected, so Errors still reach the caller.
         if (failureSink == null) {
            throw e;
         }
         failureSink.onFailure(e);
      }
   }

   /** As runForAllWith; a failure of the dispatch goes to the callback instead of the caller. */
   public static void runForAllWith(final Collection objects, final Runnable action, final Callback2 failureSink) {
      try {
         runForAllWith(objects, action, (ActionContext)null);
      } catch (RuntimeException e) {
         if (failureSink == null) {
            throw e;
         }
         failureSink.onError(e);
      }
   }

   /**
    * Runs the action for a converter's device (a DeviceModel). The completion is signalled by the
    * action itself; it is the action's context only when it is one.
    */
   public static void runForDeviceWith(final com.drarovan.flt.document.core.master.device.DeviceModel device, final boolean flag, final Runnable action, final Completion completion) {
      // A completion that is not an ActionContext leaves the action with no context at all.
      runForCollection(Collections.singletonList(device), flag, action, completion instanceof ActionContext ? (ActionContext)completion : null);
   }
}
