package unnamed;

/**
 * What kind of chain a device chain is.
 */
public interface ChainTypeInfo {
}
