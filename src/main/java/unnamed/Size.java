package unnamed;

/**
 * TODO
 */
public class Size {
}
