/*
 * A property migration identified by a fixed numeric id and two name tokens. Its migrate step
 * writes just the settings key token to the destination and reads nothing from the source.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class FloatEditSettingsSerial extends PropertyMigration
{

   @Override protected void migrate(final DocumentRewriter source,
         final DocumentRewriter destination)
   {
      destination.writeTag(settingsTag);
   }

   private static final KeyToken settingsTag = new KeyToken(433);

   public FloatEditSettingsSerial()
   {
      super(1347637797898L, new NameToken[]{
            new NameToken(161, "float_core.arranger_detail_edit_settings"),
            new NameToken(38, "float_core.matrix_detail_edit_settings") });
   }
}
