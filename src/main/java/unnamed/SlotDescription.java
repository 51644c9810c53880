package unnamed;

/**
 * Describes a slot of a track node: the parameter owner it belongs to and its index there.
 */
public interface SlotDescription {
  ParameterOwner getOwner();

  int getIndex();
}
