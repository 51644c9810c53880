/*
 * Singleton type for send channels. newInstance and newGroupInstance both build a SendChannel, and
 * the type exposes one property, "effect_channel", with field id 8794. Every field accessor
 * overload casts its argument to SendChannel and goes through getField or setField. Field ids
 * those two do not handle fall back to the inherited base handling.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.Device2;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class EffectChannelSendsType extends CellWidget {
   public static final EffectChannelSendsType SINGLETON = new EffectChannelSendsType();
   /**
    * One instance, shared by all callers and created on the first getSendsProperty call.
    */
   private static PropertyHandle sendsProperty = null;

   private EffectChannelSendsType() {
      super("effect_channel_sends_widget", 2624);
   }

   @Override
   public void initDefaults() {
      this.setCell(INSTANCE);
   }

   @Override
   protected void populate(List properties) {
      super.populate(properties);
      this.addProperty(this.getSendsProperty(), properties);
   }

   @Override
   public void onRefresh() {
      super.onRefresh();
   }

   @Override
   public Class getPanelClass() {
      return SendChannel.class;
   }

   protected SendChannel createSendChannel() {
      return new SendChannel();
   }

   @Override
   public String getResourcePath() {
      return "core/device";
   }

   public PropertyHandle getSendsProperty() {
      // Created on first use; its id 8794 is the one the cases in setField and getField test for.
      if (sendsProperty == null) {
         sendsProperty = new BasicParameter("effect_channel", 8794, SINGLETON, "float_core.channel", "effect_channel", false, 257);
      }

      assert Assertions2.isCodeGenEnabled(sendsProperty != null);
      return sendsProperty;
   }

   protected void setField(SendChannel sendChannel, int field, Group value) {
      assert Assertions2.isCodeGenEnabled(sendChannel != null);
      assert Assertions2.isCodeGenEnabled(field != 0);
      switch(field) {
         case 8794:
            // Writes the field directly, so setChannel's non-null assertion and the bindChannel
            // hook are not involved.
            sendChannel.channel = (Device2)value;
            break;
         default:
            super.setFieldBase(sendChannel, field, value);
      }
   }

   public Group getField(SendChannel sendChannel, int field) {
      assert Assertions2.isCodeGenEnabled(sendChannel != null);
      assert Assertions2.isCodeGenEnabled(field != 0);
      switch(field) {
         // Ids 7598, 7605 and 7661 read the parent, child and owner groups. setField has no cases
         // for them, so writes to these ids go to the base handling.
         case 7598:
            return sendChannel.getParentGroup();
         case 7605:
            return sendChannel.getChildGroup();
         case 7661:
            return sendChannel.getOwnerGroup();
         case 8794:
            return (Group)sendChannel.getChannel();
         default:
            return super.getFieldBase(sendChannel, field);
      }
   }

   @Override
   protected AbstractTimelineBase newInstance() {
      return this.createSendChannel();
   }

   @Override
   public Group getFieldBase(EditorBounds bounds, int field) {
      // This overload and the ones below throw ClassCastException for any object that is not a
      // SendChannel.
      return this.getField((SendChannel)bounds, field);
   }

   @Override
   protected void setFieldBase(EditorBounds bounds, int field, Group value) {
      this.setField((SendChannel)bounds, field, value);
   }

   @Override
   public Group getFieldBase(Component component, int field) {
      return this.getField((SendChannel)component, field);
   }

   @Override
   protected void setFieldBase(Component component, int field, Group value) {
      this.setField((SendChannel)component, field, value);
   }

   @Override
   protected void setFieldBase(Context2 context, int field, Group value) {
      this.setField((SendChannel)context, field, value);
   }

   @Override
   public Group readField(Context2 context, int field) {
      return this.getField((SendChannel)context, field);
   }

   @Override
   protected Group newGroupInstance() {
      return this.createSendChannel();
   }
}
