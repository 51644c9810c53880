package unnamed;

/**
 * TODO
 */
public class TaggerFactory {
}
