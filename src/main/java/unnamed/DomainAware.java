package unnamed;

/**
 * Marker type adding nothing to DomainProvider.
 */
public interface DomainAware extends DomainProvider {
}
