package unnamed;

/**
 * A one-line text input; an input filter, when set, cuts what is typed (for example to a maximum
 * length).
 */
public class LineEdit extends TextInput {
    private MaxLengthFilter inputFilter;

    protected LineEdit() {
    }

    public static LineEdit create(final String text) {
        final LineEdit edit = new LineEdit();
        edit.setText(text);
        return edit;
    }

    public MaxLengthFilter getInputFilter() {
        return inputFilter;
    }

    /** Takes the filter and applies it to the text already there. */
    public void setInputFilter(final MaxLengthFilter filter) {
        this.inputFilter = filter;
        setText(getText());
    }

    @Override
    public void setText(final String text) {
        super.setText(inputFilter != null && text != null ? inputFilter.filter(text) : text);
    }
}
