package unnamed;

/**
 * A label whose value is its text.
 */
public interface TextValue extends LabelValue {

    String getText();

    @Override
    default Object getValue() {
        return getText();
    }
}
