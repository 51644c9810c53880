package unnamed;

/**
 * A parameter as a track hands it out when it is looked up by its label (Track2.findParameter).
 */
public interface ParameterHandle
{
}
