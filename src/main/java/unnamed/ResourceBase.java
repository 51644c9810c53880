package unnamed;

/**
 * A resource of a sampler, such as a multisample, whose relationships a resource type reads.
 */
public interface ResourceBase {
}
