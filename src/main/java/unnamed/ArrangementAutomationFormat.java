/*
 * A property migration tagged 43L with one name token (271, float_core.automation_lane) whose
 * migrate step adds two keys, 1215 and 1216, to the rewritten document.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class ArrangementAutomationFormat extends PropertyMigration
{
    public ArrangementAutomationFormat()
    {
        super(43L, new NameToken[] {
            new NameToken(271, "float_core.automation_lane")
        });
    }

    @Override
    protected void migrate(DocumentRewriter oldDocument, DocumentRewriter newDocument)
    {
        newDocument.addKey(new KeyToken("arrangement_clip_automation_timelines", 1215));
        newDocument.addKey(new KeyToken("matrix_clip_automation_timelines", 1216));
    }
}
