package unnamed;

/**
 * TODO
 */
public class ObjectListBinding {
}
