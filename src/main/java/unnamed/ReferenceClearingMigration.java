/*
 * Property migration that clears the object reference under key 2202 in the rewritten document
 * when its target is a ReferenceWrapper whose document has class id 205. A missing property, any
 * other target type, a wrapper without a document or a different class id leaves the reference as
 * it is, and the old rewriter is never read.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class ReferenceClearingMigration extends PropertyMigration {

	@Override
	protected void migrate(final DocumentRewriter oldRewriter,
	        final DocumentRewriter newRewriter) throws IncorrectPropertyElementTypeException,
	        MissingPropertyElementException {
		ObjectReference sourceRef = (ObjectReference)this.getProperty(
                newRewriter, new KeyToken(2202), ObjectReference.class, false);
		if (sourceRef == null) {
			return;
		}

		ReferenceTarget target = sourceRef.getTarget();
		if (!(target instanceof ReferenceWrapper)) {
			return;
		}
		ReferenceWrapper wrapper = (ReferenceWrapper)target;

		DocumentRewriter backRewriter = wrapper.getDocument();
		if (backRewriter == null) {
			return;
		}

		if (backRewriter.getClassInfo().getId() != 205) {
			return;
		}

		sourceRef.setTarget((ReferenceTarget) null);
	}

	public ReferenceClearingMigration() {
		super(1397049804194L, new NameToken[]{new NameToken(576)});
	}

}
