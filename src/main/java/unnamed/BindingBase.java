package unnamed;

/**
 * TODO
 */
public interface BindingBase {
}
