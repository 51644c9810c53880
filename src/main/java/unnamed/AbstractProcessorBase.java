/*
 * Abstract processor base that routes each override to one of two objects. Type info, device,
 * folder result, result, status, page handle, search result and clip come from the
 * ProcessorModel.INSTANCE singleton. Parent, context, state, folder view, folder copy, info,
 * validator, group and clone come from the wrapped object that asProcessor builds. It keeps no
 * state, so results depend only on the singleton and this instance.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractProcessorBase
    extends ProcessorParent
    implements ProcessorInterface
{

    protected AbstractProcessorBase()
    {
    }


    /**
     * Final and empty, so subclasses cannot hook into this step.
     */
    protected final void prepare()
    {
    }


    public ProcessorCore asProcessor()
    {
        // Casting this to ProcessorCore means a subclass that is not one throws ClassCastException
        // here, and so does every method that routes through asProcessor.
        return (ProcessorCore)ProcessorModel.INSTANCE.wrap( (ProcessorCore)this );
    }


    public ProcessorModel getProcessorType()
    {
        return ProcessorModel.INSTANCE;
    }


    @Override
    public ProcessorTypeInfo getTypeInfo()
    {
        return this.getProcessorType();
    }


    @Override
    public ProcessorParent asProcessorParent()
    {
        return this.asProcessor();
    }


    @Override
    public Device2 toDevice2()
    {
        return this.getProcessorType();
    }


    @Override
    public Context2 asContext2()
    {
        return this.asProcessor();
    }


    @Override
    public FolderResult getFolderResult()
    {
        return this.getProcessorType();
    }


    @Override
    public ProcessorState getState()
    {
        return this.asProcessor();
    }


    @Override
    public ResultBase getResult()
    {
        return this.getProcessorType();
    }


    @Override
    public FolderView asFolderView()
    {
        return this.asProcessor();
    }


    @Override
    public ProcessorStatus getStatus()
    {
        return this.getProcessorType();
    }


    @Override
    public FolderCopy asFolderCopy()
    {
        return this.asProcessor();
    }


    @Override
    public PageHandle getPageHandle()
    {
        return this.getProcessorType();
    }


    @Override
    public ProcessorInfo getInfo()
    {
        return this.asProcessor();
    }


    @Override
    public SearchResultWidget getSearchResult()
    {
        return this.getProcessorType();
    }


    @Override
    public AbstractValidator asValidator()
    {
        return this.asProcessor();
    }


    @Override
    public Group asGroup()
    {
        return this.asProcessor();
    }


    @Override
    public Clip2 asClip()
    {
        return this.getProcessorType();
    }


    @Override
    public Object clone()
    {
        return this.asProcessor();
    }
}
