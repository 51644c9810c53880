package unnamed;

/**
 * TODO
 */
public interface DomainProvider {
}
