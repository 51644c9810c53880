package unnamed;

/**
 * TODO
 */
public class PropertyQuery {
}
