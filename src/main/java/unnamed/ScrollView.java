package unnamed;

/**
 * TODO
 */
public class ScrollView {
}
