package unnamed;

/**
 * A text shown as the label of an item, such as a choice of a menu.
 */
public interface DisplayText extends LabelValue {
}
