/*
 * Opens a modal, centered, non-resizable dialog for editing the texts stored under one key of a
 * localized bundle, with one row per ParameterLabelType. Each row is prefilled from the bundle and
 * uses a line edit with a MaxLengthFilter of 100 for single-line types, or a multi-line editor
 * otherwise, with focus chained from row to row. OK is refused while the name field is empty. On
 * OK every field is written back in one update, and any button closes the dialog.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class LocalizationEditor {

    public static void openEditor(final LocalizedResourceBundle rsb, final String key) {
        final Owner dialog = Owner.create();
        dialog.setTitle(rsb.getName() + ": " + key);

        final CellGrid grid = CellGrid.create();

        grid.getColumnSpacing().setValue(5);
        grid.getRowSpacing().setValue(5);

        int row = 0;
        // Rows are filled in the enum's declaration order starting at 0, so each row index equals
        // its type's ordinal. The validator and the result handler rely on this when they index by
        // ordinal.
        final TextInput[] texts = new TextInput[ParameterLabelType.values().length];

        for (final ParameterLabelType labelType : ParameterLabelType.values()) {
            grid.add(TextLabel.create(labelType.getDisplayName()), 0, row);

            String name = rsb.getText(ItemDescriptor.joinName(key, labelType),
                    false);
            // A missing text shows as an empty field, and on OK it is written back as an empty
            // string.
            if (name == null) {
                name = "";
            }

            if (labelType.isSingleLine()) {
                final LineEdit lineEdit = LineEdit.create(name);
                lineEdit.setInputFilter(new MaxLengthFilter(100));

                texts[row] = lineEdit;
            } else {
                final TextEditor editor = TextEditor.create();
                editor.setText(name);

                texts[row] = editor;
            }

            if (row > 0) {
                ((Component) texts[row - 1]).setNextFocus((Component) texts[row]);
            }

            grid.add((Component) texts[row], 1, row);
            ++row;
        }

        dialog.setContent(grid);
        dialog.setModal(true);
        dialog.setCentered(true);
        dialog.setResizable(false);
        dialog.setButtonValidator((source, buttonIndex) -> {
            // OK Button
            if (buttonIndex == DialogButton.OK.ordinal()) {
                if (texts[ParameterLabelType.NAME.ordinal()].getText().isEmpty()) {
                    return false;
                }
            }

            return true;
        });

        dialog.setResultHandler(result -> {
            final DialogResult buttonResult = (DialogResult) result;
            if (buttonResult.getButtonIndex() == DialogButton.OK.ordinal()) {
                final Map<String, String> map = new HashMap<>();
                for (final ParameterLabelType labelType : ParameterLabelType.values()) {
                    final String k = texts[labelType.ordinal()].getText();
                    map.put(ItemDescriptor.joinName(key, labelType), k);
                }

                // An update failure is logged and shown to the user, and the dialog still closes
                // below.
                try {
                    rsb.update(map);
                } catch (IOException e) {
                    Checks2.log.error("Could not edit localization key " + key, e);
                    AppContext.getInstance().showError("could_not_edit_localization_key", key, ErrorText.describe(e));
                }
            }

            dialog.close();
        });

        dialog.show((Component) null, ObjectViewManager.INSTANCE);
    }
}
