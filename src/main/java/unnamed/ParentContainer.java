package unnamed;

/**
 * TODO
 */
public class ParentContainer {
}
