/*
 * Wraps a pack file as application clipboard content with the type name "Pack"; createInsertion
 * returns a PackInsertion that receives this object in two argument positions, together with the
 * insertion point and 0.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.application.ApplicationInsertionPoint;

import java.io.File;

public class PackClipboardSource extends PackSourceBase implements com.drarovan.flt.document.core.iface.clipboard.application.ApplicationClipboardContent {

	final File packFile;

	public PackClipboardSource(final File file) {
		// Both checks run only with assertions on; otherwise any file, including null, is stored.
		assert Asserts.check(file != null);
		assert Asserts.check((FileType2.findByFile(file)) instanceof com.drarovan.flt.packaging.core.PackFileType);
		packFile = file;
	}

	@Override
	public String getTypeName() {
		return "Pack";
	}

	@Override
	public Target3 createInsertion(final ApplicationInsertionPoint point, final HeaderContext headerContext) {
		return new PackInsertion(this, this, point, 0);
	}

}
