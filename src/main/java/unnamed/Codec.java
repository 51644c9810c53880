package unnamed;

/**
 * TODO
 */
public class Codec {
}
