/*
 * A listener that creates a record view for a context and is told when records are added, removed
 * or updated in a session; add and remove also receive a clipboard source.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import java.util.List;

public interface RecordListener extends ListenerBase {
    RecordView createView(final Context2 context);
    
    void addRecords(final RecordSession session, final ModulationClipboardSource source, final RecordView view, final List records);
    
    void removeRecords(final RecordSession session, final ModulationClipboardSource source, final RecordView view, final List records);
    
    void updateRecords(final RecordSession session, final RecordView view, final List records);
}
