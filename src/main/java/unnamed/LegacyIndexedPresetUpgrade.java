package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

/**
 * Migration for the indexed value atom preset class at format version 39.
 */
public class LegacyIndexedPresetUpgrade extends PropertyMigration {
   // Marks migrated presets as legacy presets that stored the index as their value.
   @Override
   protected void migrate(DocumentRewriter oldRewriter, DocumentRewriter newRewriter) {
      // The migrated document only gains this flag; nothing is read from the old document.
      KeyToken newPropertyKey = new KeyToken("is_legacy_preset_with_index_as_value", 2003);
      newRewriter.set(newPropertyKey, true);
   }

   public LegacyIndexedPresetUpgrade() {
      super(39L, new NameToken[]{new NameToken(247, "float_core.indexed_value_atom_preset")});
   }
}
