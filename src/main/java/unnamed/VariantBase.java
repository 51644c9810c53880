package unnamed;

/**
 * TODO
 */
public abstract class VariantBase {
}
