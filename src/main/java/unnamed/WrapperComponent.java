package unnamed;

/**
 * A component that wraps another one.
 */
public interface WrapperComponent {

    Component getWrapped();
}
