package unnamed;

/**
 * Describes one section of a device chain's panel.
 */
public interface SectionDescriptor {
}
