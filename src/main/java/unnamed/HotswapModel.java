package unnamed;

/**
 * What the multisample hotswap view browses: the samples that can be swapped in.
 */
public interface HotswapModel {
}
