/*
 * Migrates the selected_note_parameter value in the arranger and matrix detail edit settings from
 * capitalized names to lowercase keys; for example, Panning becomes pan.
 */
package unnamed;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;
import com.drarovan.base.serial.file.PropertyMigration;

public class SelectedNoteParameterUpgrader extends PropertyMigration {
    @Override
    protected void migrate(DocumentRewriter element, DocumentRewriter settings) throws IncorrectPropertyElementTypeException, MissingPropertyElementException {
        ValueElement parameter = (ValueElement) getChildElement(settings, new KeyToken("selected_note_parameter", 447), ValueElement.class);
        // The stored value must be a non-null String; any value other than the four listed is left
        // as it is.
        String str = (String) parameter.getValue();
        if (str.equals("Timbre")) {
            parameter.setValue("timbre");
        } else if (str.equals("Panning")) {
            parameter.setValue("pan");
        } else if (str.equals("Volume")) {
            parameter.setValue("volume");
        } else if (str.equals("Pitch")) {
            parameter.setValue("pitch");
        }
    }

    public SelectedNoteParameterUpgrader() {
        // Registered under 34 for the two named settings elements.
        super(34L, new NameToken[]{new NameToken(161, "float_core.arranger_detail_edit_settings"), new NameToken(38, "float_core.matrix_detail_edit_settings")});
    }
}
