package unnamed;

/**
 * A module as the panels that show it see it.
 */
public interface ModuleModel {

  // The accessors AbstractModule answers: itself, or the object it stands for, at each level of its chain.
  ModuleBase2Type getModuleBase2Type();

  ModuleBase2 asModuleBase2();

  AtomType getAtomType();

  ProcessingElementType getProcessingElementType();

  ProcessingElement asProcessingElement();

  NamedElementType getNamedElementType();

  NamedElement asNamedElement();

  ParameterOwnerType getParameterOwnerType();

  ParameterOwner asParameterOwner();

  ModelElementType getModelElementType();

  ModelElement asModelElement();

  ObjectType getObjectType();

  /** The width the module asks for when it is laid out. */
  long getPreferredWidth();

  /** The height the module asks for when it is laid out. */
  long getPreferredHeight();

  /** The size of the module: the larger of its preferred width and height. */
  long getSize();
}
