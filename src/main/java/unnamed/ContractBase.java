package unnamed;

/**
 * Base of the contracts a device declares it fulfils.
 */
public interface ContractBase {
}
