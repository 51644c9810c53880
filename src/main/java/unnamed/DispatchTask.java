/*
 * Runs synchronously, handing its fixed target and a completion to the child store of its owning
 * selection context.
 */
package unnamed;

class DispatchTask extends BaseTask
{
    DispatchTask(SelectionContext owner, Session session, Element2 context, int flags, Target3 target)
    {
        super(session, context, flags);
        this.owner = owner;
        this.target = target;
    }

    public void dispatch(Completion completion)
    {
        owner.getChildStore().dispatch(target, completion);
    }

    @Override
    public boolean isAsync()
    {
        return false;
    }

    @Override
    protected void dispatch(final Callback2 callback)
    {
        // The base callback is cast to Completion, so passing any other Callback2 type throws
        // ClassCastException here.
        dispatch((Completion) callback);
    }

    final Target3 target;
    final SelectionContext  owner;
}
