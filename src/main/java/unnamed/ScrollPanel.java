package unnamed;

/**
 * TODO
 */
public class ScrollPanel {
}
