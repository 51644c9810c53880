/*
 * An abstract data element carrying a label and an integer kind, set together through
 * setLabelAndKind; they default to an empty label and kind 0. Every class lookup returns the
 * single NamedItemClass descriptor. Every conversion, to data element, context, data object,
 * persistent, tree, observable or value object, group, and clone, goes through toNamedItem.
 * toNamedItem casts this object to NamedItemObject and passes it to the descriptor's convert.
 */
package unnamed;


import com.drarovan.ramona.core.ValueObject;
public abstract class NamedItem2 extends DataElement implements NamedItemType
{

    protected NamedItem2()
    {
    }

    protected final void setLabelAndKind(String label, int kind)
    {
        this.label = label;
        this.kind = kind;
    }

    public NamedItemObject toNamedItem()
    {
        // The cast throws ClassCastException for a subclass that is not a NamedItemObject. Every
        // to-method and clone depends on this call, so they all fail the same way.
        return (NamedItemObject)NamedItemClass.INSTANCE.convert((NamedItemObject)this);
    }

    public NamedItemClass getDescriptor()
    {
        return NamedItemClass.INSTANCE;
    }

    public String getLabel()
    {
        return this.label;
    }

    public int getKind()
    {
        return this.kind;
    }

    @Override
    public DataElementClass getDataElementClass()
    {
        return getDescriptor();
    }

    @Override
    public DataElement toDataElement()
    {
        return toNamedItem();
    }

    @Override
    public Device2 getContextClass()
    {
        return getDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.Context2 toContext()
    {
        return toNamedItem();
    }

    @Override
    public DataObjectClass getDataObjectClass()
    {
        return getDescriptor();
    }

    @Override
    public DataObject toDataObject()
    {
        return toNamedItem();
    }

    @Override
    public PersistentObjectClass getPersistentObjectClass()
    {
        return getDescriptor();
    }

    @Override
    public PersistentObject toPersistentObject()
    {
        return toNamedItem();
    }

    @Override
    public TreeItemClass getTreeItemClass()
    {
        return getDescriptor();
    }

    @Override
    public TreeItem toTreeItem()
    {
        return toNamedItem();
    }

    @Override
    public ObservableObjectClass getObservableObjectClass()
    {
        return getDescriptor();
    }

    @Override
    public ObservableObject toObservableObject()
    {
        return toNamedItem();
    }

    @Override
    public ValueObjectClass getValueObjectClass()
    {
        return getDescriptor();
    }

    @Override
    public ValueObject toValueObject()
    {
        return toNamedItem();
    }

    @Override
    public com.drarovan.ramona.core.Group toGroup()
    {
        return toNamedItem();
    }

    @Override
    public Clip2 getGroupClass()
    {
        return getDescriptor();
    }

    @Override
    public Object clone()
    {
        // clone does not call Object.clone; it returns whatever toNamedItem returns.
        return toNamedItem();
    }

    protected String label = "";
    protected int kind = 0;
    static final boolean assertionsDisabled = !NamedItem2.class.desiredAssertionStatus();

}
