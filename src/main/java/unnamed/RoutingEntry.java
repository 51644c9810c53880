package unnamed;

/**
 * One route of a modulation source: the parameter owner it goes to and the index of the
 * parameter there.
 */
public interface RoutingEntry {

  int getIndex();

  ParameterOwner getOwner();
}
