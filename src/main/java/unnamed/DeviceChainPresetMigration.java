/*
 * Property migration at step 23 that writes the identifier "CHAIN" into the device chain preset
 * element. The change is made on the output document only.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class DeviceChainPresetMigration extends PropertyMigration {
    /**
     * Only the output rewriter is touched; the input is not read. Both tokens pair a key name with
     * a numeric id.
     */
    @Override
    protected void migrate(final DocumentRewriter input, final DocumentRewriter output) throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException {
        ((ValueElement) this.getElement(output, new KeyToken("device_chain_preset", 841), false)
                .getProperty(new KeyToken("identifier", 697))).setValue((Object) "CHAIN");
    }

    public DeviceChainPresetMigration() {
        // Registers step 23 with the base migration, together with the one name token this
        // migration is tied to.
        super(23L, new NameToken[] { new NameToken(399, "float_common_atoms.device_chain_component_preset") });
    }
}
