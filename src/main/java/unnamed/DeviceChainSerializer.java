/*
 * Migrates a device chain component element by adding a nested device chain slot key, setting
 * must_have_device_chain to true, and copying the name into title. The constructor passes 50L and
 * the component's name token to PropertyMigration.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class DeviceChainSerializer extends PropertyMigration
{
  private static final NameToken nestedDeviceChainSlotKey = new NameToken(587, "float_core.nested_device_chain_slot");
  private static final KeyToken mustHaveDeviceChainKey = new KeyToken("must_have_device_chain", 2270);
  private static final KeyToken titleKey = new KeyToken("title", 2314);
  private static final KeyToken nameKey = new KeyToken("name", 835);

  @Override
  protected void migrate(DocumentRewriter source, DocumentRewriter target) throws IncorrectPropertyElementTypeException,
    MissingPropertyElementException
  {
    target.writeKey(nestedDeviceChainSlotKey);
    target.writeFlag(mustHaveDeviceChainKey, true);
    // The name is read from target, not source. A missing or mistyped element raises one of the
    // declared exceptions, and a value that is not a String fails the cast below.
    ValueElement chain = (ValueElement) read(target, nameKey, ValueElement.class);
    target.writeString(titleKey, (String) chain.getValue());
  }

  public DeviceChainSerializer()
  {
    super(50L, new NameToken[] {
      new NameToken(397, "float_common_atoms.device_chain_component")
    });
  }
}
