/*
 * Passes a tree-group result or an error to a target on behalf of a wrapped callback. A result
 * arrives as an untyped object, is cast to a list that must hold exactly one TypedTreeGroup, and
 * that group goes with the callback to the target's deliver.
 */
package unnamed;

import java.util.List;

class CallbackAdapter2 implements Callback2
{
    final TypedTreeGroup target;
    final Callback2 callback;

    CallbackAdapter2 (final TypedTreeGroup target, final Callback2 callback)
    {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onError (final Exception exception)
    {
        // The wrapped callback is cast to Requester, so it must implement that type as well.
        target.reportError ((Requester) callback, exception);
    }

    public void dispatchResult (final List<TypedNode> data)
    {
        assert AssertUtil2.check (data != null);
        assert AssertUtil2.check (data.size () == 1);
        final TypedNode childData = data.get (0);
        assert AssertUtil2.check (childData != null);
        assert AssertUtil2.check (childData instanceof TypedTreeGroup);
        target.deliver (callback, (TypedTreeGroup) childData);
    }

    @Override
    public void onResult( final Object data )
    {
        dispatchResult ((List<TypedNode>) data );
    }


}
