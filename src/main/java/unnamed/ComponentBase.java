/*
 * Abstract document component that creates a helper and attaches it to its context's scope, either
 * in initialize or, if that has not run, after reading from a document. The state and host
 * contexts both come from getContext, while the group, core and clone views all return the owner.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.DocumentReader;

/**
 * Base class for component documents. A component document's context is obtained via its getter.
 */
public abstract class ComponentBase extends EditorBounds implements DocumentComponent
{
    protected ComponentHelper helper;

    protected ComponentBase()
    {}

    protected final void onSetUp()
    {
    }

    @Override
    protected void initialize()
    {
        super.initialize();
        // The helper is made after super.initialize() finishes, and any helper already set is
        // replaced here.
        helper = createHelper();
        helper.attach(getContext().getScope(), this);
    }

    @Override
    public void readFrom(DocumentReader reader) throws InvalidDocumentException
    {
        super.readFrom(reader);
        // A component that was already initialized keeps its helper; one that was only read gets
        // its helper here, attached the same way initialize does it.
        if(helper == null) {
            helper = createHelper();
            helper.attach(getContext().getScope(), this);
        }
    }

    public abstract ComponentOwner getOwner();

    public ComponentContext getContext()
    {
        // Throws unless a subclass overrides it, and initialize, readFrom (when it creates the
        // helper), getStateContext and getHostContext all call it.
        throw new IllegalStateException();
    }

    /**
     * Creates the helper that is attached to this component's context.
     * @return The new helper
     */
    protected abstract ComponentHelper createHelper();

    /**
     * @return nullable.
     */
    public ComponentHelper getHelper()
    {
        return helper;
    }

    @Override
    public Clip2 getStateContext()
    {
        return getContext();
    }

    @Override
    public Group toGroup()
    {
        return getOwner();
    }

    @Override
    public Device2 getHostContext()
    {
        return getContext();
    }

    @Override
    public Context2 asCore()
    {
        return getOwner();
    }

    @Override
    public Object clone()
    {
        return getOwner();
    }
}
