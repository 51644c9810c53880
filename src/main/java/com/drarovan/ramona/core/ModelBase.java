package com.drarovan.ramona.core;

import unnamed.ModelKey;
import unnamed.QueryBuilder;

/**
 * A model that watches the objects a query names (a root and the attribute paths below it) and
 * hears each update about them in {@link #onUpdate}. The model layer hands updates in through
 * {@link #update}.
 */
public abstract class ModelBase
{
    private final QueryBuilder query;
    private boolean disposed;

    protected ModelBase(final QueryBuilder query)
    {
        this.query = query;
    }

    /** The query this model watches. */
    public QueryBuilder getQuery()
    {
        return query;
    }

    /** Whether the update is about an attribute path this model watches (a null key means the whole query). */
    public boolean watches(final ModelKey key)
    {
        return key == null || query.getPaths().contains(key.getName());
    }

    /** Delivers one update to {@link #onUpdate}, unless the model was disposed. */
    public void update(final ModelKey key, final Group group)
    {
        if (!disposed && watches(key))
            onUpdate(key, group);
    }

    /** Stops the updates. */
    public void dispose()
    {
        disposed = true;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /** Called for each update about the watched objects. */
    protected abstract void onUpdate(ModelKey key, Group group);
}
