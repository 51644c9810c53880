/*
 * Lazily creates a DeviceHelper from the subclass factory createHelper() on whichever runs first,
 * initialize() or readFrom(). It answers each host getter by returning either the device or the
 * shared session root. The device is not stored: getDevice() resolves this module through
 * SessionRoot.INSTANCE on every call. The context getters all return that singleton.
 */
package unnamed;

import unnamed.browser.LibraryBrowser;

import com.drarovan.base.serial.InvalidDocumentException;

import unnamed.facet.ClipContext;
import com.drarovan.ramona.core.ProjectContext;
public abstract class AbstractDeviceModule extends CoreBase implements DeviceHost {

    /**
     * Returns the resolved device object rather than a copy of this module.
     */
    @Override
    public Object clone() {
        return getDevice();
    }

    protected AbstractDeviceModule() {
    }

    protected final void setup() {
    }

    @Override
    protected void initialize() {
        super.initialize();
        // readFrom() may already have built the helper, so this check keeps initialize() from
        // replacing it or calling init() a second time.
        if (helper == null) {
            helper = createHelper();
            // The helper is initialised with the session's root node and this module as its host.
            helper.init(getContext().getRootNode(), this);
        }
    }

    protected abstract DeviceHelper createHelper();

    @Override
    public void readFrom(com.drarovan.ramona.serial.DocumentReader reader) throws InvalidDocumentException {
        super.readFrom(reader);
        // readFrom can run before initialize(), so the helper is built lazily here; initialize()
        // keeps it if it already exists.
        if (helper == null) {
            // Create the helper here if initialize() has not done so yet.
            helper = createHelper();
            helper.init(getContext().getRootNode(), this);
        }
    }

    public DeviceCore getDevice() {
        // Resolution runs on every call, so each getter that delegates here sees whatever the
        // session currently maps this module to.
        return (DeviceCore) SessionRoot.INSTANCE.resolve((com.drarovan.ramona.core.ModelNode) (Object) this);
    }

    public SessionRoot getContext() {
        return SessionRoot.INSTANCE;
    }

    @Override
    public DeviceHelper getHelper() {
        return helper;
    }

    /**
     * Null until initialize() or readFrom() first runs; getHelper() and getHelperView() return
     * null before then.
     */
    protected DeviceHelper helper;

    @Override
    public DocumentRef getDocumentRef() {
        return getContext();
    }

    @Override
    public DeviceCore getModel() {
        return getDevice();
    }

    @Override
    public TextContext getHostContext() {
        return getContext();
    }

    @Override
    public HelperView getHelperView() {
        return getHelper();
    }

    @Override
    public com.drarovan.ramona.core.ModelNode getRoot() {
        return getDevice();
    }

    @Override
    public SessionContext getSessionContext() {
        return getContext();
    }

    @Override
    public LibraryBrowser getLibraryBrowser() {
        return getDevice();
    }

    @Override
    public ProjectContext getProjectContext() {
        return getContext();
    }

    @Override
    public CoreView getCoreView() {
        return getDevice();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return getDevice();
    }

    @Override
    public ClipContext getClipContext() {
        return getContext();
    }

}
