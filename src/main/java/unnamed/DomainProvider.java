package unnamed;

/**
 * Provides the resolver of the values in its domain.
 */
public interface DomainProvider {

    ValueResolver getResolver();
}
