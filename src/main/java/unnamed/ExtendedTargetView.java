package unnamed;

/**
 * Empty subtype of TargetViewBase; implementers take on only that contract.
 */
public interface ExtendedTargetView extends TargetViewBase {

}
