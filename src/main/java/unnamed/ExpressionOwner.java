package unnamed;

/**
 * An object that expressions are evaluated against: the reference they see it by, and the type
 * (as text context and as descriptor context) whose names they may use.
 */
public interface ExpressionOwner
{
  com.drarovan.ramona.core.ReferenceBase getReference();

  TextContext getTextContext();

  DescriptorContext getDescriptorContext();
}
