package unnamed;

/**
 * TODO
 */
public abstract class ObjectBase<T> {
}
