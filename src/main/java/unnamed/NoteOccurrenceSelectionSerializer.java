/*
 * A property migration, constructed with 36L and a single name token, whose migrate step declares
 * the selected_items and cursor keys on the writer context, then adds a time-selection rule for
 * the first key and an object-reference rule, wrapping null, for the second.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.PropertyMigration;

public class NoteOccurrenceSelectionSerializer extends PropertyMigration
{
    public NoteOccurrenceSelectionSerializer() {
        super(36L, new NameToken[] { new NameToken(169, "float_core.note_occurrence_selection") });
    }
    
    @Override
    protected void migrate(final DocumentRewriter readerContext, final DocumentRewriter writerContext) {
        final KeyToken selected_items = new KeyToken("selected_items", 603);
        final KeyToken cursor = new KeyToken("cursor", 602);
        writerContext.declareKey(selected_items);
        writerContext.declareKey(cursor);
        writerContext.addRule(new TimeSelection(selected_items));
        writerContext.addRule(new ObjectReference(cursor, new ReferenceWrapper(null)));
    }
}
