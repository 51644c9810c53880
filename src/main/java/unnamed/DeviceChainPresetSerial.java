/*
 * Migrates a device-chain preset document to the nested-chain slot format, for the version and
 * type given to the superclass. The document is retyped, and its chain preset and optional mixer
 * preset move into a new nested preset document. That nested document is then stored back under
 * its own key. Each nested document created here is remembered, so a later pass over it returns at
 * once.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

import java.util.HashSet;
import java.util.Set;

public class DeviceChainPresetSerial extends PropertyMigration
{
  public DeviceChainPresetSerial()
  {
    super(51L, new NameToken[] { new NameToken(399, "float_common_atoms.device_chain_component_preset") });
  }

  // moves the chain and mixer presets into a newly created nested preset object
  @Override
  protected void migrate(DocumentRewriter oldDoc, DocumentRewriter newDoc) throws IncorrectPropertyElementTypeException, MissingPropertyElementException
  {
    if (this.visited.contains(newDoc)) {
      return;
    }

    newDoc.setType(slotPresetToken);
    ObjectReference chainPreset = (ObjectReference)readProperty(newDoc, devicePresetKey, ObjectReference.class);
    // Read with a false argument so that it can be absent; a null result is handled below.
    ObjectReference mixerPreset = (ObjectReference)readProperty(newDoc, mixerPresetKey, ObjectReference.class, false);

    DocumentRewriter nestedDoc = new DocumentRewriter(nestedPresetToken);
    this.visited.add(nestedDoc);

    nestedDoc.add(new ValueElement(identifierKey, ""));
    // Removed from the outer document before being added to the nested one, so it ends up in only
    // one of them.
    newDoc.remove(chainPreset);

    nestedDoc.add(chainPreset);

    if (mixerPreset != null) {
      newDoc.remove(mixerPreset);
      nestedDoc.add(mixerPreset);
    }

    newDoc.put(nestedPresetKey, nestedDoc);
  }

  private static final NameToken slotPresetToken = new NameToken(590, "float_core.nested_device_chain_slot_preset");
  private static final NameToken nestedPresetToken = new NameToken(399, "float_core.nested_device_chain_preset");
  private static final KeyToken devicePresetKey = new KeyToken("device_chain_preset", 841);
  private static final KeyToken mixerPresetKey = new KeyToken("mixer_preset", 2085);
  private static final KeyToken nestedPresetKey = new KeyToken("nested_device_chain_preset", 2273);
  private static final KeyToken identifierKey = new KeyToken("identifier", 697);
  private Set visited = new HashSet();
}
