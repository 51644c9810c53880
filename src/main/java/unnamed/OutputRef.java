package unnamed;

/**
 * The output of a device graph's root, as drawn: what the root's inputs connect to.
 */
public class OutputRef extends BaseObject {
}
