package unnamed;

/**
 * The fade that fade actions apply.
 */
public interface FadeSpec {
}
