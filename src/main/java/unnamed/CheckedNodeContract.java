package unnamed;

public interface CheckedNodeContract {

  // The accessors AbstractCheckedNode answers: itself, or the object it stands for, at each level of its chain.
  CheckedDescriptorBase asDescriptor();

  TypeDescriptor getTextContext();

  com.drarovan.ramona.core.ObjectInstance getContext();

  CheckedNodeView asComponent();

  ObjectDescriptor getObjectDescriptor();
}
