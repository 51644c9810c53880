/*
 * Gives a project document one type and one way of copying across every interface it inherits.
 * Each type getter returns the single ProjectDocumentType.INSTANCE. Each copy method, clone
 * included, returns asDocument's copy made by that type. Child access is narrowed so that children
 * are read as ProjectItem.
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.List;

public abstract class ProjectBridge extends DocumentObjectBase implements Persistable
{

    protected ProjectBridge()
    {
    }

    protected final void onInit()
    {
    }

    public ProjectDocument asDocument()
    {
        // The cast of this to ProjectDocument throws ClassCastException for any subclass that is
        // not a ProjectDocument. The copy itself is made by the shared type instance, not by a
        // constructor.
        return (ProjectDocument)ProjectDocumentType.INSTANCE.copy((CoreObject)(ProjectDocument)this);
    }

    public ProjectDocumentType asLegacy()
    {
        return ProjectDocumentType.INSTANCE;
    }

    @Override
    public List children()
    {
        return super.children();
    }

    public ProjectItem getItem(int index)
    {
        // The base class's child is cast, so every child reached here must be a ProjectItem.
        return (ProjectItem)super.childAt(index);
    }

    @Override
    public void checkInvariants()
        throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override
    public ObjectBaseType getObjectBaseType()
    {
        return asLegacy();
    }

    @Override
    public DocumentObjectBase copyObjectBase()
    {
        return asDocument();
    }

    @Override
    public Device2 getCoreObjectType()
    {
        return asLegacy();
    }

    @Override
    public CoreObject copyCoreObject()
    {
        return asDocument();
    }

    @Override
    public ElementType getElementType()
    {
        return asLegacy();
    }

    @Override
    public Element copyElement()
    {
        return asDocument();
    }

    @Override
    public NodeType getNodeType()
    {
        return asLegacy();
    }

    @Override
    public Node copyNode()
    {
        return asDocument();
    }

    @Override
    public Item childAt(int index)
    {
        // getItem reads super.childAt, so this override does not call itself, and both child
        // accessors return the same object.
        return getItem(index);
    }

    @Override
    public ItemType getItemType()
    {
        return asLegacy();
    }

    @Override
    public Item copyItem()
    {
        return asDocument();
    }

    @Override
    public EntityType getEntityType()
    {
        return asLegacy();
    }

    @Override
    public Entity copyEntity()
    {
        return asDocument();
    }

    @Override
    public CoreValue copyCoreValue()
    {
        return asDocument();
    }

    @Override
    public Clip2 getCoreValueType()
    {
        return asLegacy();
    }

    @Override
    public Object clone()
    {
        return asDocument();
    }
}
