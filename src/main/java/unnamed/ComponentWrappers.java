package unnamed;

/**
 * TODO
 */
public class ComponentWrappers {
}
