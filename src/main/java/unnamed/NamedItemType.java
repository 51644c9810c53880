package unnamed;

/**
 * A named item: a data element with a label and a kind, saved with its document and observable.
 */
public interface NamedItemType extends PersistentObject, ObservableObject
{
  DataElementClass getDataElementClass();

  DataElement toDataElement();

  DataObjectClass getDataObjectClass();

  TreeItemClass getTreeItemClass();

  ValueObjectClass getValueObjectClass();
}
