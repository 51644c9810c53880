/*
 * Mandatory document migration that splits one item selection into three new selections by an
 * integer read from each item.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class SerialPropertyUpgrader extends PropertyMigration {

  @Override
  protected void migrate(DocumentRewriter documentRewriter, DocumentRewriter documentRewriter2) throws IncorrectPropertyElementTypeException, MissingPropertyElementException {
    // May be null; the three new selections are still added and stay empty.
    final TimeSelection itemSelection = (TimeSelection) findProperty(documentRewriter2, new KeyToken(3433), TimeSelection.class, false);
    final TimeSelection lowVelSelection = new TimeSelection(new KeyToken(5066));
    documentRewriter2.addProperty(lowVelSelection);
    final TimeSelection middleVelSelection = new TimeSelection(new KeyToken(5067));
    documentRewriter2.addProperty(middleVelSelection);
    final TimeSelection highVelSelection = new TimeSelection(new KeyToken(5068));
    documentRewriter2.addProperty(highVelSelection);
    if (itemSelection != null) {
      for (int i = 0; i < itemSelection.size(); i++) {
        final ReferenceTarget referenceTarget = itemSelection.get(i);
        // Entries that are not ReferenceWrapper are skipped.
        if (referenceTarget instanceof ReferenceWrapper) {
          final DocumentRewriter item = ((ReferenceWrapper) referenceTarget).getTarget();
          // Value 0 sends the item to lowVelSelection, 1 to middleVelSelection and 2 to
          // highVelSelection; any other value leaves it out. For example, items reading 0, 2 and 5
          // end up in the low selection, the high selection and no selection.
          int velSel = readInt(item, new KeyToken(4690));
          switch (velSel) {
            case 0:
              lowVelSelection.add(item);
              break;
            case 1:
              middleVelSelection.add(item);
              break;
            case 2:
              highVelSelection.add(item);
              break;
          }
        }
      }
    }
  }

  @Override
  protected boolean isMandatory() {
    return true;
  }

  public SerialPropertyUpgrader() {
    super(1372340751632L, new NameToken[] {new NameToken(718)});
  }
}
