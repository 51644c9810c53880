package unnamed;

/**
 * TODO
 */
public abstract class CoreBase {
}
