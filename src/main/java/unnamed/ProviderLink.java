package unnamed;

/**
 * Marker interface that adds nothing to LinkBase.
 */
public interface ProviderLink
extends LinkBase {
}
