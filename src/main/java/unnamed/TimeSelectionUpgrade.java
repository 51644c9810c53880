/*
 * Property migration that clears the object reference under key 898 in the rewritten document,
 * then walks the time selection under key 899; the old rewriter is not read.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class TimeSelectionUpgrade extends PropertyMigration {

	@Override
	protected void migrate(final DocumentRewriter oldRewriter,
	        final DocumentRewriter newRewriter) throws IncorrectPropertyElementTypeException,
	        MissingPropertyElementException {

		// Fetched as required, so no null check follows; the reference is cleared before key 899
		// is looked up.
		final ObjectReference reference = (ObjectReference)this.getRequiredProperty(
                newRewriter, new KeyToken(898), ObjectReference.class);
		reference.setTarget((ReferenceTarget) null);

		final TimeSelection timeSelection = (TimeSelection)this.getRequiredProperty(newRewriter, new KeyToken(
                899), TimeSelection.class);

		for (int i = 0; i < timeSelection.size(); i++) {
			timeSelection.get(i);
		}

	}

	public TimeSelectionUpgrade() {
		super(1350291209915L, new NameToken[]{new NameToken(430,
                "float_core.time_selection")});
	}

}
