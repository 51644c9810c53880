package unnamed;

/**
 * A slot of the hotswap view: the left, center or right sample position.
 */
public interface HotswapSlot {
}
