package unnamed;

/**
 * A text input of several lines.
 */
public class TextEditor extends TextInput {

    protected TextEditor() {
    }

    public static TextEditor create() {
        return new TextEditor();
    }
}
