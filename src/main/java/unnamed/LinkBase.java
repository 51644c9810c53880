package unnamed;

/**
 * Marker type that ProviderLink extends; it declares no members.
 */
public interface LinkBase {
}
