package unnamed;

/**
 * A value linked to a parameter of some owner.
 */
public interface ParameterLinked {

  ParameterOwner getParameterOwner();

  void setParameterOwner(ParameterOwner owner);
}
