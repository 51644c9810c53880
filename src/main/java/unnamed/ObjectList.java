package unnamed;

/**
 * TODO
 */
public class ObjectList {
}
