package unnamed;

/**
 * A text field that edits a model value: it shows the model's text, follows each change of the
 * model, and writes the edited text back to it.
 */
public class TextEditField extends TextField {
    private final ValueCell model;

    protected TextEditField(final ValueCell model) {
        this.model = model;
        setText(model.getValue());
        model.addListener(event -> setText(model.getValue()));
    }

    public static TextEditField create(final ValueCell model) {
        return new TextEditField(model);
    }

    public ValueCell getModel() {
        return model;
    }

    /** Ends an edit: the text becomes the model's value. */
    public void commit(final String text) {
        model.setValue(text);
        setText(text);
    }
}
