/*
 * Migrates a stored object by naming its parameter timelines. It reads the elements of the
 * parameter_timelines property, requires exactly four, and adds a parameter_name value to each by
 * position: pitch, volume, pan, timbre.
 */
package unnamed;

import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectElementCountInToManyRelationshipException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;

import java.util.List;

public class ParameterTimelinesReader extends com.drarovan.base.serial.file.PropertyMigration {

    @Override
    protected void migrate(DocumentRewriter document, DocumentRewriter object)
        throws BadObjectReferenceException, IncorrectElementCountInToManyRelationshipException,
        IncorrectPropertyElementTypeException, MissingPropertyElementException {
        com.drarovan.base.serial.KeyToken propertyKey = new com.drarovan.base.serial.KeyToken("parameter_timelines", 54);
        com.drarovan.base.serial.KeyToken nameKey = new com.drarovan.base.serial.KeyToken("parameter_name", 1407);
        List<DocumentRewriter> timelines = getElements(object, propertyKey);
        int expectedCount = 4;
        int timelineCount = timelines.size();
        // The count is checked before any element is changed, so a list of three elements throws
        // with expected 4 and actual 3 and leaves all three untouched.
        if (timelineCount != expectedCount) {
            throw new IncorrectElementCountInToManyRelationshipException(propertyKey, expectedCount, timelineCount);
        }
        // Position decides the name, so reordering these lines or the stored list renames the
        // timelines.
        timelines.get(0).addProperty(new ValueElement(nameKey, "pitch"));
        timelines.get(1).addProperty(new ValueElement(nameKey, "volume"));
        timelines.get(2).addProperty(new ValueElement(nameKey, "pan"));
        timelines.get(3).addProperty(new ValueElement(nameKey, "timbre"));
    }

    /** Creates a new ParameterTimelinesReader object. */
    public ParameterTimelinesReader() {
        // The superclass receives the number 33 and two named tokens for the note content timeline
        // types.
        super((long)33, new com.drarovan.base.serial.NameToken[]{new com.drarovan.base.serial.NameToken(41, "float_core.note_content_timeline"),
            new com.drarovan.base.serial.NameToken(159, "float_core.audio_note_content_timeline")});
    }

}
