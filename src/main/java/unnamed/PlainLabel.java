package unnamed;

/**
 * TODO
 */
public class PlainLabel {
}
