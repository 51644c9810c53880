package unnamed;

public interface ModulationOwnerHandle
    extends ModelSource
{
  @Override
  NamedDataItem getMapper();

  @Override
  default Descriptor getOwnerDescriptor(){
    return getMapper();
  }
}
