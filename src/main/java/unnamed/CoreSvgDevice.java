/*
 * Core pack device built through create(), which initializes the base with a fixed name and the
 * given file, settings and project manager, checks for updates, builds and asserts validity.
 * Configuration registers the PackLibrary instance under the default content type. Port requests
 * for any content type are answered with CoreContent made for this device.
 */
package unnamed;

import java.io.File;

public class CoreSvgDevice extends AbstractNodeBase3
{
    public static CoreSvgDevice create(final File file, final IncludeSettings historyTransactionFactory, final ProjectManager projectContext)
    {
        final CoreSvgDevice device = new CoreSvgDevice();
        device.initialize(file, historyTransactionFactory, projectContext);
        device.build();
        assert Checks.verify(device.isValid());
        return device;
    }


    protected CoreSvgDevice()
    {
    }


    protected final void initialize(final File file, final IncludeSettings historyTransactionFactory, final ProjectManager projectContext)
    {
        super.initializeBase("Northwind", file, historyTransactionFactory, true, false, projectContext);
        this.checkForUpdates();
    }


    @Override
    protected void configure()
    {
        this.registerPort(PackLibrary.getInstance(), ContentType.DEFAULT);
    }


    @Override
    public PackType getKind()
    {
        return PackType.CORE;
    }


    @Override
    public boolean isRaw()
    {
        return false;
    }


    @Override
    public Content createPortFor(final ContentType type)
    {
        // Routes the generic port request to createPort, so callers get a CoreContent.
        return this.createPort(type);
    }


    public CoreContent createPort(final ContentType type)
    {
        return CoreContent.create(this, type);
    }


    @Override
    public ManagerListener getListener(final ProjectManager projectContext)
    {
        // Only asserts on the data directory; with assertions off, the manager's listener is
        // returned with no check.
        assert Checks.verify(projectContext.getDataDir());
        return projectContext.getListener();
    }


    @Override
    public String getIconPath()
    {
        return "packs/drarovan_small.svg";
    }
}
