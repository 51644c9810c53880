/*
 * Single modulator file type for polyphonic modulators. It adds its MIME types, a resource key and
 * a keyword tag to those of ModulatorFileType.
 */
package unnamed;

import java.util.List;

public class PolyphonicModulatorType extends ModulatorFileType {
   public static final String[] MIME_TYPES = new String[]{"application/drarovan-polyphonic-modulator", "drarovan/polyphonic-modulator"};
   private static final PolyphonicModulatorType INSTANCE = new PolyphonicModulatorType();

   public static PolyphonicModulatorType getInstance4() {
      return INSTANCE;
   }

   protected PolyphonicModulatorType() {
   }

   @Override
   public String[] getMimeTypes() {
      return MIME_TYPES;
   }

   @Override
   protected void addResourceKeys(List list) {
      // The type's own key goes ahead of the inherited keys, while the polyphonic tag below goes
      // after the inherited tags.
      list.add("device_modulator_polyphonic");
      super.addResourceKeys(list);
   }

   @Override
   protected void addKeywordTags(List list) {
      super.addKeywordTags(list);
      list.add("polyphonic");
   }
}
