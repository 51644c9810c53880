package unnamed;

/**
 * TODO
 */
public class LabelView {
}
