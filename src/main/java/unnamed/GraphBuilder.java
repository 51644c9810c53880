package unnamed;

/**
 * TODO
 */
public class GraphBuilder {
}
