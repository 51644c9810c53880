/*
 * Migration that adds a child rewriter to the result under a fixed key; the child holds a
 * TimeSelection and the string MODULATORS. The constructor passes a fixed numeric value and three
 * name tokens to the base.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class ModulatorsSerializer extends PropertyMigration
{
	@Override
	protected void migrate(DocumentRewriter root, DocumentRewriter result) {
		final DocumentRewriter child = new DocumentRewriter(new NameToken(1887));
		final TimeSelection selection = new TimeSelection(new KeyToken(6726));
		child.add(selection);
		child.setString(new KeyToken(697), "MODULATORS");
		result.setChild(new KeyToken(6389), child);
	}

	public ModulatorsSerializer() {
		super(1459938481947L, new NameToken[] { new NameToken(420),
				new NameToken(64), new NameToken(421) });
	}
}
