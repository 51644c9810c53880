/*
 * A property migration built with 17 and one name token; migrating only sets the output section
 * name and reads nothing from the input.
 */
package unnamed;

import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class FloatCoreFileFormat extends PropertyMigration {
    @Override
    protected void migrate(DocumentRewriter input, DocumentRewriter output) {
        output.setSectionName("display_settings");
    }

    public FloatCoreFileFormat() {
        super(17L, new NameToken[]{new NameToken(269, "float_core.launch_matrix")});
    }
}
