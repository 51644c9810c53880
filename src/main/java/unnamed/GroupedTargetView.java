package unnamed;

/**
 * Empty interface extending GroupView with no declarations of its own.
 */
public interface GroupedTargetView extends GroupView {

}
