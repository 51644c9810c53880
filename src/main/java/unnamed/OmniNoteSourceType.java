/*
 * Single source type registered under the key omni_note_source_preset, in the routing category,
 * visible and with routing support. It works with SourceDevice: getDeviceGroup hands out the
 * shared SourceDevice instance, while createDeviceGroup builds a new one on each call.
 */
package unnamed;

import java.util.List;

public class OmniNoteSourceType extends SourceTypeBase {
   public static final OmniNoteSourceType INSTANCE = new OmniNoteSourceType();

   private OmniNoteSourceType() {
      super("omni_note_source_preset", 1070);
   }

   @Override
   public void setup() {
      // Uses the default tags of SourceTypeBase as this type's keys.
      this.addKeys(SourceTypeBase.DEFAULT_TAGS);
   }

   @Override
   protected void addKeys(List list) {
      super.addKeys(list);
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public Class getDeviceClass() {
      return SourceDevice.class;
   }

   protected SourceDevice newDevice() {
      return new SourceDevice();
   }

   @Override
   public boolean supportsRouting() {
      return true;
   }

   public SourceDevice getDevice() {
      return SourceDevice.getInstance();
   }

   @Override
   public boolean isHidden() {
      return false;
   }

   @Override
   public String getCategory() {
      return "routing";
   }

   @Override
   public com.drarovan.ramona.core.Group getDeviceGroup() {
      return this.getDevice();
   }

   @Override
   protected com.drarovan.ramona.core.Group createDeviceGroup() {
      return this.newDevice();
   }
}
