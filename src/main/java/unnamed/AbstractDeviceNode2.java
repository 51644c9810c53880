/*
 * Base for nodes that hold a Device. setDevice stores it, onAttach passes it to the
 * onDeviceAttached hook, and dispose passes it to onDeviceDetached before clearing it and
 * disposing the base. The node also acts as an evaluation scope: it caches an eval context that
 * binds device_contents to a Reference on this node. Each as* accessor returns either the shared
 * PluginDeviceContents type or this node wrapped by that type as a DeviceState.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NodeListener;

public abstract class AbstractDeviceNode2
   extends PaddedBox
   implements DeviceNode2Access {

   protected AbstractDeviceNode2() {
   }


   protected final void setDevice(Device device) {
      assert Assertions2.isCodeGenEnabled(device != null);
      // Storing the device does not call onDeviceAttached; only onAttach does, so a device set
      // after attach reaches the hook only on the next attach.
      this.device = device;
   }

   @Override
   public void onAttach() {
      super.onAttach();
      if (device != null) {
         onDeviceAttached(device);
      }

   }

   @Override
   public void dispose() {
      assert Assertions2.isCodeGenEnabled(!isInUse());
      if (device != null) {
         // The detach hook runs before the field is cleared so subclasses still see the device,
         // and the base is disposed last.
         onDeviceDetached(device);
         device = null;
      }
      super.dispose();
   }


   public DeviceState getDeviceState() {
      return (DeviceState) PluginDeviceContents.INSTANCE.wrap((com.drarovan.ramona.core.Context2) this);
   }


   public PluginDeviceContents getDeviceType() {
      return PluginDeviceContents.INSTANCE;
   }


   @Override
   public com.drarovan.ramona.core.GroupContext getParentGroup() {
      // Builds a new Reference on each call, so the node must be attached, as createContext
      // asserts.
      return createContext();
   }


   protected void onDeviceAttached(Device device) {
      assert device != null;
   }


   protected void onDeviceDetached(Device device) {
      assert device != null;
   }

   public Device getDevice() {
      return device;
   }


   public com.drarovan.ramona.core.Reference createContext() {
      assert Assertions2.isCodeGenEnabled(isAttached());
      com.drarovan.ramona.core.Reference reference = new com.drarovan.ramona.core.Reference(this,
         getDeviceType().getParameter());
      return reference;
   }


   @Override
   public boolean supportsEvaluation() {
      return true;
   }


   @Override
   public com.drarovan.ramona.expression.eval.EvalContext getEvalContext() {
      assert isReady();
      assert supportsEvaluation();
      // The eval context is created lazily and cached until resetEvalContext drops it.
      if (evalContext == null) {
         evalContext = createEvalContext();
      }
      return evalContext;
   }

   @Override
   protected void resetEvalContext() {
      assert supportsEvaluation();
      super.resetEvalContext();
      evalContext = null;
   }

   @Override
   protected void populateEvalContext(com.drarovan.ramona.expression.eval.EvalContext context) {
      super.populateEvalContext(context);
      // Every context populated here exposes this node under the name device_contents.
      context.set("device_contents", createContext());
   }


   @Override
   public void validate() throws InvariantFailedException {
      super.validate();
      // An initialized node must hold a device by now; an uninitialized one may still have none.
      assert Assertions2.isCodeGenEnabled(isInitialized() ? getDevice() != null
         : true);
   }


   @Override
   public PeerLayout getPeerLayout() {
      // The accessors below split two ways: type-level forms return the PluginDeviceContents
      // singleton, and instance-level forms return this node wrapped as a DeviceState.
      return getDeviceType();
   }


   @Override
   public PaddedBox asPaddedBox() {
      return getDeviceState();
   }


   @Override
   public Device2 asDevice2() {
      return getDeviceType();
   }


   @Override
   public com.drarovan.ramona.core.Context2 asContext2() {
      return getDeviceState();
   }


   @Override
   public PeerStyle asPeerStyle() {
      return getDeviceType();
   }


   @Override
   public EditorStyle asEditorStyle() {
      return getDeviceState();
   }


   @Override
   public PeerBounds asPeerBounds() {
      return getDeviceType();
   }


   @Override
   public EditorBounds asEditorBounds() {
      return getDeviceState();
   }


   @Override
   public PeerInput asPeerInput() {
      return getDeviceType();
   }


   @Override
   public Component asComponent() {
      return getDeviceState();
   }


   @Override
   public PeerTiming asPeerTiming() {
      return getDeviceType();
   }


   @Override
   public EditorDelegate asEditorDelegate() {
      return getDeviceState();
   }


   @Override
   public com.drarovan.ramona.core.Group asGroup() {
      return getDeviceState();
   }


   @Override
   public Clip2 asClip2() {
      return getDeviceType();
   }


   @Override
   public Object clone() {
      // Returns the same wrapped view as getDeviceState; no field of this node is copied here.
      return getDeviceState();
   }

   
   /**
    * Set by setDevice and cleared by dispose; null while no device is held.
    */
   protected Device device;  


   /**
    * Cache for getEvalContext; resetEvalContext sets it back to null.
    */
   private com.drarovan.ramona.expression.eval.EvalContext evalContext;


}
