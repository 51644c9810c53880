/*
 * Renames one property in the target document as a migration step. It looks the property up by a
 * key token with id 0x263 and renames it to a name token with id 571, keeping the same text. The
 * constructor passes the superclass the number 44 and a single name token.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class ArrangementLoopMigration extends PropertyMigration
{

	@Override
	protected void migrate(DocumentRewriter source, DocumentRewriter target) throws BadObjectReferenceException,
			IncorrectPropertyElementTypeException, MissingPropertyElementException
	{
		// The source document is not read; only the target is changed, and the lookup is called
		// with false as its third argument.
		findProperty(target,
				new KeyToken("arrangement_loop_region_timeline", 0x263), false)
				.renameTo(new NameToken(571, "arrangement_loop_region_timeline"));

	}

	public ArrangementLoopMigration()
	{
		super(44L, new NameToken[] { new NameToken(121, "float_core.arrangement_timeline") });
	}

}
