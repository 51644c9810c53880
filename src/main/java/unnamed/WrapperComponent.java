package unnamed;

/**
 * TODO
 */
public interface WrapperComponent {
}
