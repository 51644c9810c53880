package unnamed;

/**
 * Empty interface beneath PooledTargetView that declares no members.
 */
public interface PooledBooleanView extends PooledTargetView {

}
