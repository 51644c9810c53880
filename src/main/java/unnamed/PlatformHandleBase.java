package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A value that wraps data of the platform: it keeps the data it was given until it is released.
 */
public abstract class PlatformHandleBase extends ValueBase
{
    private Object handleData;
    private boolean released;

    protected PlatformHandleBase() {
    }

    /** Starts a new handle, not yet released and without data. */
    protected void initHandle() {
        handleData = null;
        released = false;
    }

    public Object getHandleData() {
        return handleData;
    }

    protected void setHandleData(Object handleData) {
        this.handleData = handleData;
    }

    public boolean isReleased() {
        return released;
    }

    /** Drops the platform data; the handle is of no further use. */
    public void release() {
        handleData = null;
        released = true;
    }

    public abstract AbstractPlatformHandle asPlatformHandle();

    public abstract Group asGroup();


    /** Points the selector at the source the handle resolves in the view context. */
    public abstract void update(SourceSelector2 target, ViewContext context);
}
