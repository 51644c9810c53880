package unnamed;

/**
 * A control whose value can be set from typed text.
 */
public interface TextValueTarget {
    void setValueFromText(String text);
}
