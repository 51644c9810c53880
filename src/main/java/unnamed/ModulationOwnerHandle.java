/*
 * Narrows getMapper to NamedDataItem and makes the owner descriptor default to that same mapper.
 */
package unnamed;

public interface ModulationOwnerHandle
    extends ModelSource
{
  @Override
  NamedDataItem getMapper();

  @Override
  default NamedDataItem getOwnerDescriptor(){
    return getMapper();
  }
}
