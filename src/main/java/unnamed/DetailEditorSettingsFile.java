/*
 * Migration step built with version 4 and one name token; it renames the document root to
 * detail_editor_settings and changes nothing else.
 */
package unnamed;

import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class DetailEditorSettingsFile extends PropertyMigration {

	public DetailEditorSettingsFile() {
		super(4L, new NameToken[] {new NameToken(0, "float_core.timeline_detail_window_pane_settings")});
	}

	@Override
	protected void migrate(DocumentRewriter oldFile, DocumentRewriter newFile) {
		newFile.setRootName("detail_editor_settings");
	}

}
