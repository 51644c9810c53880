package unnamed;

/**
 * One part of a modulation routing's work; undoing the routing detaches and disposes it.
 */
public interface ModulationAction
{
  void detach();

  void dispose();
}
