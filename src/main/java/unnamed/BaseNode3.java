package unnamed;

/**
 * Styled component that the padded boxes derive from.
 */
public abstract class BaseNode3 extends EditorStyle {

    protected BaseNode3() {
    }
}
