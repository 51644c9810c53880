package unnamed;

/**
 * Empty subtype of TargetView that has no declarations of its own.
 */
public interface TargetViewBase extends TargetView {

}
