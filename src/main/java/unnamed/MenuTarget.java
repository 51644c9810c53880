package unnamed;

/**
 * What a menu's entries act on.
 */
public interface MenuTarget extends FixedLengthModel {
}
