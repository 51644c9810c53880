package unnamed;

import unnamed.facet.TrackContainer;

import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base for plugin windows; the container is always treated as a NodeContext.
 */
public abstract class AbstractPluginWindow
   extends DeviceBasePanel
   implements WindowListener {

   protected AbstractPluginWindow() {
   }

   protected final void onInit() {
   }

   /** Attaches the window's controls to the modulators of the window's model object (its device). */
   protected abstract void attachModulators(ModelObject object);

   /**
    * Attaches one slot of a control to a modulator source of the device: the slot follows the
    * source's value (and writes back to it where both can be set). A missing slot or source
    * attaches nothing.
    */
   protected void attachModulators(final Object slot, final Object source) {
      if (slot instanceof Listenable && source instanceof Listenable) {
         bind(slot, (Listenable) source);
      }
   }

   /** Detaches the window's controls from the modulators of the model object. */
   protected abstract void detachModulators(ModelObject object);

   public PluginWindowNode asPluginWindow() {
      return (PluginWindowNode) WindowType.INSTANCE.wrap((com.drarovan.ramona.core.Context2) this);
   }


   public WindowType getWindowType() {
      return WindowType.INSTANCE;
   }


   public NodeContext getNodeContext() {
      // Casts the container, so it must be a NodeContext or the call throws ClassCastException.
      return (NodeContext) super.getContainer();
   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
   }


   @Override
   public TrackContainer getContainer() {
      // Narrows getContainer to the NodeContext view of the container.
      return getNodeContext();
   }


   @Override
   public WindowBase getBaseType() {
      // Type-facing accessors return the WindowType singleton, while instance-facing ones return
      // the wrapped PluginWindowNode.
      return getWindowType();
   }


   @Override
   public DeviceBasePanel asDeviceBasePanel() {
      return asPluginWindow();
   }


   @Override
   public Device2 asDevice2() {
      return getWindowType();
   }


   @Override
   public com.drarovan.ramona.core.Context2 asContext2() {
      return asPluginWindow();
   }


   @Override
   public PeerLayout getPeerLayout() {
      return getWindowType();
   }


   @Override
   public PaddedBox asPaddedBox() {
      return asPluginWindow();
   }


   @Override
   public PeerStyle asPeerStyle() {
      return getWindowType();
   }


   @Override
   public EditorStyle asEditorStyle() {
      return asPluginWindow();
   }


   @Override
   public PeerBounds asPeerBounds() {
      return getWindowType();
   }


   @Override
   public EditorBounds asEditorBounds() {
      return asPluginWindow();
   }


   @Override
   public PeerInput asPeerInput() {
      return getWindowType();
   }


   @Override
   public Component asComponent() {
      return asPluginWindow();
   }


   @Override
   public PeerTiming asPeerTiming() {
      return getWindowType();
   }


   @Override
   public EditorDelegate asEditorDelegate() {
      return asPluginWindow();
   }


   @Override
   public com.drarovan.ramona.core.Group asGroup() {
      return asPluginWindow();
   }


   @Override
   public Clip2 asClip2() {
      return getWindowType();
   }


   @Override
   public Object clone() {
      // Returns the wrapped window, not a copy of this object.
      return asPluginWindow();
   }
}
