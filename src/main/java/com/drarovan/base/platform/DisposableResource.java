package com.drarovan.base.platform;

import unnamed.PlatformAssertions;

/**
 * Base class for resources with a capacity that can be disposed exactly once.
 * Disposing the same resource twice fails the assertion in {@link #dispose()}.
 */
public abstract class DisposableResource
{
    static
    {
        Platform.ensureLoaded();
    }

    protected DisposableResource(final int capacity)
    {
        assert PlatformAssertions.check(capacity > 0);
        this.capacity = capacity;
    }

    /**
     * @return the logical capacity of this resource.
     */
    public int getCapacity()
    {
        return this.capacity;
    }

    /**
     * @return true if this object has been disposed.
     */
    public boolean isDisposed()
    {
        return this.disposed;
    }

    /**
     * This sets the {@link #disposed} flag to true.
     */
    public void dispose()
    {
        assert PlatformAssertions.check(!isDisposed());
        this.disposed = true;
    }

    private final int capacity;

    private boolean disposed;
}
