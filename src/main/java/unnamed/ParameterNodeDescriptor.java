package unnamed;

/**
 * TODO
 */
public class ParameterNodeDescriptor {
}
