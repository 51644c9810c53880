/*
 * Platform handle base whose initFromPlatform runs base initialization, then copies the platform's
 * handle data.
 */
package unnamed;

public abstract class AbstractPlatformHandle extends PlatformHandleBase
{
    protected AbstractPlatformHandle() {
    }

    protected final void initFromPlatform(PlatformSource platform) {
        super.initHandle();
        setHandleData(platform.getHandleData());
    }
}
