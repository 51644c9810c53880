/*
 * Base for a tree of control surface objects, each holding its host and an optional parent, with
 * the root built by the package-private host constructor. Non-root objects register with the host
 * when they are built and may check, through the control surface context, that they are being
 * created during driver init or setup. The methods fall into three groups: thread-asserting
 * helpers that hand runnables to the context, argument checks that delegate to HostApiBase, and an
 * observer list whose Connectable members are attached to and detached from matching objects.
 * Parent links support ancestor lookup and the slash-separated strings built by toString and
 * getPath.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.api.Color;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.ProfileDevice;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import unnamed.Assertions3;
import unnamed.ClipRangeException;
import unnamed.Connectable;
import unnamed.ControlSurfaceCommand;
import unnamed.ControlSurfaceContext;
import unnamed.ControlSurfaceEvent;
import unnamed.HostApiBase;
import unnamed.QueuedValueObserver;
import unnamed.Result;
import unnamed.ScriptInputGrabber;
import unnamed.TimedControlSurfaceEvent;
import unnamed.VisualizationWidgetFactory;

public abstract class ControlSurfaceObject {

   /**
    * Static, so one grabber is shared by every object in the process; the setter asserts the
    * application thread but neither accessor synchronizes.
    */
   public static ScriptInputGrabber getControlSurfaceScriptInputGrabber() {
      return CONTROL_SURFACE_SCRIPT_INPUT_GRABBER;
   }

   public static void setControlSurfaceScriptInputGrabber(ScriptInputGrabber grabber) {
      assert Assertions3.check(StudioApplication.getInstance().isApplicationThread());
      CONTROL_SURFACE_SCRIPT_INPUT_GRABBER = grabber;
   }

   /**
    * Child constructor: the host comes from the parent, and the host is told about this object
    * before any subclass field initializer or constructor body has run. With assertions enabled,
    * only true is accepted for invalidateSelector.
    */
   protected ControlSurfaceObject(final ControlSurfaceObject parent, boolean invalidateSelector) {
      assert Assertions3.check(parent != null);
      assert Assertions3.check(parent.getHost() != null);
      assert Assertions3.check(invalidateSelector);
      mParent = parent;
      mHost = parent.getHost();
      mHost.controlSurfaceObjectCreated(this);
      mKey = null;
   }

   /**
    * INIT runs the context's init check and DRIVER_SETUP its setup check. Registration with the
    * host has already happened in the delegated constructor, so a failed check comes after
    * controlSurfaceObjectCreated.
    */
   protected ControlSurfaceObject(final ControlSurfaceObject parent, final AllowedCreationTime time) {
      this(parent, true);
      assert Assertions3.check(time != null);
      switch (time) {
         case INIT: {
            checkIsInitializingDriver();
            break;
         }

         case DRIVER_SETUP: {
            checkIsSettingUpDriver();
            break;
         }
      }
   }

   /**
    * Defaults to INIT, so plain child objects must be created while the driver is initializing.
    */
   protected ControlSurfaceObject(final ControlSurfaceObject parent) {
      this(parent, ControlSurfaceObject.AllowedCreationTime.INIT);
   }

   /**
    * Only a RootControlSurfaceObject may use this constructor; unlike the child constructors, it
    * does not call controlSurfaceObjectCreated.
    */
   ControlSurfaceObject(final DrarovanStudioHost host) {
      assert Assertions3.check(host != null);
      assert Assertions3.check(this instanceof RootControlSurfaceObject);
      mHost = host;
      mParent = null;
      mKey = null;
   }

   public DrarovanStudioHost getHost() {
      return mHost;
   }

   public final String getKey() {
      return mKey;
   }

   /**
    * Comes from the host's control surface unless a subclass overrides it; returnArrayItem bases
    * its bounds behaviour on this value.
    */
   public int getRequiredApiVersion() {
      return getControlSurface().getApiVersion();
   }

   /**
    * The key can be set once only, must be non-empty, and may be set only during driver init;
    * toString shows it in parentheses after the class name.
    */
   public final void setKey(final String key) {
      assert Assertions3.check(mKey == null);
      assert Assertions3.check(key != null);
      assert Assertions3.check(!key.isEmpty());
      assert Assertions3.check(isInitializingDriver());
      mKey = key;
   }

   public ControlSurfaceContext getControlSurface() {
      return mHost.getControlSurface();
   }

   public Result getControlSurfaceState() {
      assert Assertions3.check(isDocumentThread());
      return getControlSurface().getResult();
   }

   public ProfileDevice getPreferences() {
      assert Assertions3.check(isDocumentThread());
      return getControlSurface().getProfile();
   }

   /**
    * Called on the control surface thread; the runnable is not run here but later, when the posted
    * ControlSurfaceEvent runs. execWithTime differs only in posting a TimedControlSurfaceEvent.
    */
   protected final void exec(final Runnable runnable) {
      assert Assertions3.check(isControlSurfaceThread());
      assert Assertions3.check(runnable != null);
      this.postEvent(new ControlSurfaceEvent(this) {
         @Override
         protected void run() {
            runnable.run();
         }
      });
   }

   protected TimerTask scheduleTimerTaskOnDocumentThread(final Runnable runnable, long delay) {
      assert Assertions3.verify(isDocumentThread());
      assert Assertions3.verify(runnable != null);
      return this.getControlSurface().scheduleTask(runnable, delay);
   }

   protected final void execWithTime(final Runnable runnable) {
      assert Assertions3.check(isControlSurfaceThread());
      assert Assertions3.check(runnable != null);
      this.postEvent(new TimedControlSurfaceEvent(this) {
         @Override
         protected void run() {
            runnable.run();
         }
      });
   }
   
   /**
    * Identical to runLater: both hand the runnable to runOnEventThread.
    */
   protected final void runAtEndOfEvent(final Runnable runnable) {
      assert Assertions3.check(isDocumentThread());
      assert Assertions3.check(runnable != null);

      this.getControlSurface().runOnEventThread(runnable);
   }

   protected final void runLater(final Runnable runnable) {
      assert Assertions3.check(isDocumentThread());
      assert Assertions3.check(runnable != null);

      this.getControlSurface().runOnEventThread(runnable);
   }

   /**
    * With a key object the runnable goes through schedule; without one, queueCallback(Runnable)
    * uses post instead.
    */
   protected void queueCallback(final Object o, final Runnable runnable) {
      assert Assertions3.check(isDocumentThread());
      this.getControlSurface().schedule(o, runnable);
   }

   protected void queueCallback(final Runnable runnable) {
      assert Assertions3.check(isDocumentThread());
      this.getControlSurface().post(runnable);
   }

   /**
    * The mirror of queueCallback for callers that are not on the document thread; it uses
    * postLater.
    */
   protected void queueCallbackFromNonDocumentThread(final Runnable runnable) {
      assert Assertions3.check(!isDocumentThread());
      this.getControlSurface().postLater(runnable);
   }

   /**
    * The set is created on first use, so getChildren returns null until a child is added, and
    * adding the same child twice keeps one entry.
    */
   public void addChild(final ControlSurfaceObject child) {
      assert Assertions3.check(isControlSurfaceThread());
      assert Assertions3.check(getControlSurface() != null);
      if (mChildren == null) {
         mChildren = new HashSet(1);
      }
      mChildren.add(child);
   }

   public Set getChildren() {
      return mChildren;
   }

   /**
    * Observers can only be added during driver init, on the control surface thread and not the
    * document thread. The list keeps duplicates, and the observer is told through added(this) only
    * after it is stored.
    */
   protected void addObserver(final QueuedValueObserver observer) {
      assert Assertions3.check(isControlSurfaceThread());
      assert Assertions3.check(!isDocumentThread());
      assert Assertions3.check(observer != null);
      checkIsInitializingDriver();
      if (mObservers == null) {
         mObservers = new ArrayList(1);
      }
      mObservers.add(observer);
      observer.added(this);
   }

   protected final void checkIsSettingUpDriver() {
      this.getControlSurface().checkInSetup();
   }

   protected final void checkIsInitializingDriver() {
      this.getControlSurface().checkInInit();
   }

   /**
    * Unlike the two-argument overload, which passes an empty message, this variant makes no thread
    * assertion.
    */
   protected final void deprecated(final int major, final int minor, final String message) {
      this.getHost().deprecated(major, minor, message);
   }

   protected final void deprecatedFail(final int major, final int minor, final String message) {
      assert Assertions3.check(isControlSurfaceThread());
      this.getHost().deprecatedFail(major, minor, message);
   }

   protected final void deprecated(final int major, final int minor) {
      assert Assertions3.check(isControlSurfaceThread());
      this.deprecated(major, minor, "");
   }

   protected final void newSince(final int major) {
      assert Assertions3.check(isControlSurfaceThread());
      this.getHost().newSince(major);
   }

   protected final void betaApi() {
      assert Assertions3.verify(isControlSurfaceThread());
      this.getHost().betaApi();
   }

   protected final void notNull(final Object obj, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.notNull(obj, name);
   }

   protected final void notEmpty(final String obj, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.notEmpty(obj, name);
   }

   protected final void isFinite(final double value, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.isFinite(value, name);
   }

   protected final void inRange(final double value, final double min, final double max, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.inRange(value, min, max, name);
   }

   protected final void inRange(final int value, final int min, final int max, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.inRange(value, min, max, name);
   }

   protected final void atLeast(final double value, final double min, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.atLeast(value, min, name);
   }

   protected final void atLeast(final int value, final int min, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.atLeast(value, min, name);
   }

   protected final void greaterThan(final double value, final double min, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.greaterThan(value, min, name);
   }

   protected final void greaterThan(final int value, final int min, final String name) {
      assert Assertions3.check(isControlSurfaceThread());
      HostApiBase.greaterThan(value, min, name);
   }
   
   /**
    * Throws ClipRangeException for any index outside 0..length-1; for example, length 3 and index
    * 3 gives "Invalid index 3: index must be >= 0 and <= 2", and an empty array reports "<= -1".
    */
   protected final void validIndex(final Object[] array, final int index) {
      assert Assertions3.check(isControlSurfaceThread());
      if (index >= 0 && index < array.length) {
         return;
      }
      throw new ClipRangeException("Invalid index " + index + ": index must be >= 0 and <= " + (array.length - 1));
   }

   /**
    * The null check runs before any colour component is read; each component is reported under a
    * derived name, such as "color.getAlpha()" for name "color".
    */
   protected final void validColor(final Color c, final String name) {
      this.notNull(c, name);
      this.inRange(c.getRed(), 0.0, 1.0, name + ".getRed()");
      this.inRange(c.getGreen(), 0.0, 1.0, name + ".getGreen()");
      this.inRange(c.getBlue(), 0.0, 1.0, name + ".getBlue()");
      this.inRange(c.getAlpha(), 0.0, 1.0, name + ".getAlpha()");
   }

   protected final Enum convertEnumValue(final Enum value, final Enum[] allValues, final String objectName) {
      assert Assertions3.verify(isControlSurfaceThread());
      return HostApiBase.convertEnumValue(value, allValues, objectName);
   }

   /**
    * Under API version 1 an out-of-range index yields null: for length 2 and index 5, the result
    * is null. Any other version indexes the array directly, so the same call throws
    * ArrayIndexOutOfBoundsException.
    */
   protected final Object returnArrayItem(final Object[] array, final int index) {
      assert Assertions3.check(isControlSurfaceThread());
      assert Assertions3.check(array != null);
      if (getRequiredApiVersion() == 1 && (index < 0 || index >= array.length)) {
         return null;
      }
      return array[index];
   }

   /**
    * Returns the live internal list, or an immutable empty list if no observer was ever added.
    */
   public List getObservers() {
      assert Assertions3.check(isDocumentThread());
      if (mObservers == null) {
         return Collections.emptyList();
      }
      return mObservers;
   }

   protected void postEvent(final ControlSurfaceCommand event) {
      assert Assertions3.check(isControlSurfaceThread());
      assert Assertions3.check(event != null);
      mHost.getControlSurface().postEvent(event);
   }

   /**
    * "Document thread" means the context's event thread; "control surface thread" is its session
    * thread.
    */
   public boolean isDocumentThread() {
      return mHost.getControlSurface().isOnEventThread();
   }

   public boolean isControlSurfaceThread() {
      return mHost.getControlSurface().isOnSessionThread();
   }

   public boolean isInitializingDriver() {
      assert Assertions3.check(isControlSurfaceThread());
      return getControlSurface().isInInit();
   }

   /**
    * An observer is connected only if it is Connectable and its object class is the same as, or a
    * supertype of, the object's runtime class; other observers are skipped. The assertion allows a
    * Group only if it has no processor or its processor is active.
    */
   protected void connectObservers(final Object object) {
      assert Assertions3.check(object != null);
      assert Assertions3.check(!(object instanceof Group) || ProcessorLookup.getProcessor((Group) object) == null || ProcessorLookup.getProcessor((Group) object).isActive());
      if (mObservers != null) {
         for (final QueuedValueObserver o : (List<QueuedValueObserver>) mObservers) {
            if (o instanceof Connectable) {
               final Connectable target = (Connectable) o;
               if (target.getObjectClass().isAssignableFrom(object.getClass())) {
                  target.connectTo(object);
               }
            }
         }
      }
   }

   /**
    * Mirrors connectObservers with the same class match, calling disconnectFrom instead.
    */
   protected void disconnectObservers(final Object object) {
      assert Assertions3.check(!(object instanceof Group) || ProcessorLookup.getProcessor((Group) object) == null || ProcessorLookup.getProcessor((Group) object).isActive());
      if (mObservers != null) {
         for (final QueuedValueObserver o : (List<QueuedValueObserver>) mObservers) {
            if (o instanceof Connectable) {
               final Connectable target = (Connectable) o;
               if (target.getObjectClass().isAssignableFrom(object.getClass())) {
                  target.disconnectFrom(object);
               }
            }
         }
      }
   }

   /**
    * The loop does not stop at the first match; it keeps the last one, so the result is the
    * outermost VisualizationWidgetFactory from this object up to the root. If both this object and
    * its grandparent qualify, the grandparent is returned.
    */
   public VisualizationWidgetFactory getObjectWithVisualizations() {
      VisualizationWidgetFactory result = null;
      ControlSurfaceObject parent;
      for (parent = this; parent != null; parent = parent.getParent()) {
         if (parent instanceof VisualizationWidgetFactory) {
            result = (VisualizationWidgetFactory) parent;
         }
      }
      return result;
   }

   public ControlSurfaceObject getParent() {
      return mParent;
   }

   /**
    * Only the parent reference changes: the host stays the same, and neither parent's children set
    * is updated.
    */
   void changeParent(final ControlSurfaceObject newParent) {
      mParent = newParent;
   }

   /**
    * Starts at the parent, so this object itself is never returned; the nearest matching ancestor
    * wins, and null means none matched.
    */
   public Object getAncestorOfType(final Class type) {
      ControlSurfaceObject parent = mParent;
      while (parent != null) {
         if (type.isAssignableFrom(parent.getClass())) {
            return parent;
         }
         parent = parent.getParent();
      }
      return null;
   }

   /**
    * Builds the string root-first by prepending each level. For a root of class Root and a child
    * of class Track with key "t1", the Track pass gives "Track(t1)", then the Root pass gives
    * "/Track(t1)" and then "Root/Track(t1)".
    */
   @Override
   public String toString() {
      final StringBuilder result = new StringBuilder();
      ControlSurfaceObject parent;
      for (ControlSurfaceObject current = this; current != null; current = parent) {
         final String part = current.getName();
         parent = current.getParent();
         if (result.length() > 0) {
            result.insert(0, '/');
         }
         if (current.mKey != null && !current.mKey.isEmpty()) {
            result.insert(0, ')');
            result.insert(0, current.mKey);
            result.insert(0, '(');
         }
         result.insert(0, part);
      }
      return result.toString();
   }

   /**
    * Same walk as toString but without keys, for example "Root/Track". Names are simple class
    * names, so an anonymous subclass contributes an empty segment.
    */
   public String getPath() {
      final StringBuilder result = new StringBuilder();
      ControlSurfaceObject parent;
      for (ControlSurfaceObject current = this; current != null; current = parent) {
         final String part = current.getName();
         parent = current.getParent();
         if (result.length() == 0) {
            result.append(part);
         } else {
            result.insert(0, '/');
            result.insert(0, part);
         }
      }
      return result.toString();
   }

   private String getName() {
      return this.getClass().getSimpleName();
   }
   private static ScriptInputGrabber CONTROL_SURFACE_SCRIPT_INPUT_GRABBER;

   /**
    * Raw types; both collections stay null until the first addChild or addObserver.
    */
   protected Set mChildren;
   protected List mObservers;
   private String mKey;
   private ControlSurfaceObject mParent;
   private final DrarovanStudioHost mHost;

   /**
    * Chooses which context check the two-argument constructor runs.
    */
   protected enum AllowedCreationTime {
      INIT,

      DRIVER_SETUP
   }

}
