package unnamed;

/**
 * The domain a parameter host's values are laid out in: the tempo mapping that its marker
 * values are mapped forward and back through.
 */
public interface HostDomain {
    MappingRange getMapping();
}
