/*
 * Migrates stored properties: it reads an int from the root and copies it into a child element
 * only when the child lacks that entry. A value already present is kept, so running the migration
 * twice changes nothing.
 */
package unnamed;

import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class ArrangerSerializer extends PropertyMigration {
	@Override
	protected void migrate(DocumentRewriter oldRoot, DocumentRewriter root) throws BadObjectReferenceException,
			IncorrectPropertyElementTypeException, MissingPropertyElementException {
		int value = readInt(root, new KeyToken(457));
		DocumentRewriter child = readChild(root, new KeyToken(702), false);
		if (child.get(6958) == null) {
			child.put(new KeyToken(6958), value);
		}
	}

	public ArrangerSerializer() {
		super(1479291673515L,
				new NameToken[] { new NameToken(1405), new NameToken(1227), new NameToken(1229), new NameToken(180) });
	}
}
