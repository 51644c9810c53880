/*
 * Singleton type describing DeviceState objects. It creates new DeviceState instances, builds the
 * device_contents parameter on first use, and reads or writes members of a DeviceState by numeric
 * member id. Each typed getValue, setValue and getMemberValue overload casts its argument to
 * DeviceState and funnels into two methods. Those two handle the device member directly and pass
 * other ids to the base type.
 */
package unnamed;

import java.util.List;

public class PluginDeviceContents extends PeerLayout {

   public final static PluginDeviceContents INSTANCE;

   private PluginDeviceContents() {
      super("plugin_device_contents_widget", 3233);
   }

   @Override
   public void addDefaults() {
      collectChildren(PeerLayout.DEFAULT_MEMBERS);
   }

   @Override
   protected void collectChildren(final List list) {
      super.collectChildren(list);
      // Adds the device_contents parameter after the inherited children.
      collectChildren(getParameter(), list);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getValueClass() {
      return DeviceState.class;
   }

   protected DeviceState newInstance() {
      return new DeviceState();
   }

   @Override
   public String getName() {
      return "core/device";
   }

   public BasicParameter getParameter() {
      // Built on first use because it refers to INSTANCE, which the static block must already have
      // set.
      if (parameter == null) {
         parameter = new BasicParameter("device_contents", 9393, //$NON-NLS-1$
            PluginDeviceContents.INSTANCE, "float_core.plugin_device_contents", "device_contents",
            false, 257);
      }
      assert Assertions2.isCodeGenEnabled(parameter != null);
      return parameter;
   }


   protected void setMemberValue(DeviceState state, int memberId, com.drarovan.ramona.core.Group value) {
      assert Assertions2.isCodeGenEnabled(state != null);
      assert Assertions2.isCodeGenEnabled(memberId != 0);
      switch (memberId) {
         // Only the device member is written here; its id matches the one given to the parameter
         // in getParameter.
         case 9393:
            state.device = (Device) value;
            break;
         default:
            super.setValue(state, memberId, value);
            break;
      }
   }

   public com.drarovan.ramona.core.Group getValue(DeviceState state, int memberId) {
      assert Assertions2.isCodeGenEnabled(state != null);
      assert Assertions2.isCodeGenEnabled(memberId != 0);
      switch (memberId) {
         case 9393:
            return (com.drarovan.ramona.core.Group) state.getDevice();
         // The input, sidechain and output groups can be read, but setMemberValue does not write
         // them, so a set on one of these ids goes to the base type.
         case 7598:
            return state.getInputGroup();
         case 7661:
            return state.getSidechainGroup();
         case 7605:
            return state.getOutputGroup();
         default:
            return super.getValue((EditorBounds) state, memberId);
      }
   }

   @Override
   protected PaddedBox newPadded() {
      // newPadded, newStyle and create all return a fresh DeviceState, so every construction path
      // yields the same class.
      return newInstance();
   }

   @Override
   protected EditorStyle newStyle() {
      return newInstance();
   }

   @Override
   public com.drarovan.ramona.core.Group getValue(EditorBounds bounds, int memberId) {
      // Throws ClassCastException if the bounds is not a DeviceState.
      return getValue((DeviceState) bounds, memberId);
   }

   @Override
   protected void setValue(EditorBounds bounds, int memberId, com.drarovan.ramona.core.Group value) {
      setMemberValue((DeviceState) bounds, memberId, value);
   }


   @Override
   public com.drarovan.ramona.core.Group getValue(Component component, int memberId) {
      return getValue((DeviceState) component, memberId);
   }

   @Override
   protected void setValue(Component component, int memberId, com.drarovan.ramona.core.Group value) {
      setMemberValue((DeviceState) component, memberId, value);
   }

   @Override
   protected void setValue(com.drarovan.ramona.core.Context2 context, int memberId, com.drarovan.ramona.core.Group value) {
      setMemberValue((DeviceState) context, memberId, value);
   }

   @Override
   public com.drarovan.ramona.core.Group getMemberValue(com.drarovan.ramona.core.Context2 context, int memberId) {
      return getValue((DeviceState) context, memberId);
   }

   @Override
   protected com.drarovan.ramona.core.Group create() {
      return newInstance();
   }

   static {
      INSTANCE = new PluginDeviceContents();
      parameter = null;
   }

   private static BasicParameter parameter;
}
