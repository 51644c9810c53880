/*
 * Answers every accessor from one of two sources: the shared NumericFieldWidgetSpec instance for
 * the spec-like types, and the widget obtained by binding this object through that spec for the
 * component-like types. getDeviceInstance does the binding by casting this to NumericFieldWidget
 * and then to Context2 before calling bind, so every instance-returning accessor calls bind again.
 * A subclass that is not a NumericFieldWidget throws ClassCastException from any of those
 * accessors.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class WidgetBase extends ComponentBase implements Described {

   protected WidgetBase() {}

   public NumericFieldWidget getDeviceInstance() {
      // The NumericFieldWidget cast runs first and fails before bind is reached; the Context2 cast
      // picks which bind overload is called.
      return (NumericFieldWidget)NumericFieldWidgetSpec.INSTANCE.bind((Context2)(NumericFieldWidget)this);
   }

   public NumericFieldWidgetSpec getDescriptor() {
      return NumericFieldWidgetSpec.INSTANCE;
   }

   @Override
   public void validate() throws InvariantFailedException {
      // Adds no checks of its own; any InvariantFailedException comes from the base class.
      super.validate();
   }

   @Override
   public WidgetSpec getSpec() {
      return this.getDescriptor();
   }

   @Override
   public ComponentBase getComponentBase() {
      return this.getDeviceInstance();
   }

   @Override
   public Device2 getDevice() {
      return this.getDescriptor();
   }

   @Override
   public ComponentContext getContext() {
      return this.getDescriptor();
   }

   @Override
   public ItemSpec getItemSpec() {
      return this.getDescriptor();
   }

   @Override
   public SpecBase getSpecBase() {
      return this.getDeviceInstance();
   }

   @Override
   public UnitBase getUnitBase() {
      return this.getDescriptor();
   }

   @Override
   public ControlBase getControlBase() {
      return this.getDeviceInstance();
   }

   @Override
   public ViewSpec getViewSpec() {
      return this.getDescriptor();
   }

   @Override
   public AbstractParameterControl getParameterControl() {
      return this.getDeviceInstance();
   }

   @Override
   public NodeSpec getNodeSpec() {
      return this.getDescriptor();
   }

   @Override
   public KeySpec getKeySpec() {
      return this.getDeviceInstance();
   }

   @Override
   public PeerInput getPeerInput() {
      return this.getDescriptor();
   }

   @Override
   public Component getComponent() {
      return this.getDeviceInstance();
   }

   @Override
   public PeerTiming getPeerTiming() {
      return this.getDescriptor();
   }

   @Override
   public EditorDelegate getEditorDelegate() {
      return this.getDeviceInstance();
   }

   @Override
   public Group getGroup() {
      return this.getDeviceInstance();
   }

   @Override
   public Clip2 getClip() {
      return this.getDescriptor();
   }

   @Override
   public Object clone() {
      // Copies nothing: it returns what getDeviceInstance returns, and Object.clone is never
      // called.
      return this.getDeviceInstance();
   }

   /** The empty field list: a widget type reset to it lays out no fields. */
   public static final java.util.List NONE = java.util.Collections.emptyList();
}
