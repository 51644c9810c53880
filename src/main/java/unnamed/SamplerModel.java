package unnamed;

/**
 * The owner of a sampler's parameters, as the sampler display shows it.
 */
public interface SamplerModel extends ParameterOwner
{
}
