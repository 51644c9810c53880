/*
 * Property migration built with the value 54 and one display-settings name token; migrate applies
 * the timeline_detail_window_pane_settings key token to the rewriter argument.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class TimelineDetailPaneSettings extends PropertyMigration
{

    @Override
    protected void migrate(DocumentRewriter document, DocumentRewriter rewriter)
    {
        rewriter.apply(new KeyToken("timeline_detail_window_pane_settings", 587));
    }

    public TimelineDetailPaneSettings()
    {
        super(54L, new NameToken[]{new NameToken(228, "float_core.float_document_display_settings")});
    }
}
