package unnamed;

import com.drarovan.ramona.core.ProjectContext;
import unnamed.facet.ClipContext;
import com.drarovan.base.serial.InvalidDocumentException;

/**
 * Base of the core objects of a session: they are set up by initialize and read their state from
 * a document. Subclasses add what they set up and read.
 */
public abstract class CoreBase extends com.drarovan.ramona.core.Gig {

    private boolean initialized;

    protected void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Reads the object's state from reader; this level has none of its own. */
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws InvalidDocumentException {
    }

  // Hooks its subclass overrides.

  public abstract DeviceHelper getHelper();

  public abstract DocumentRef getDocumentRef();

  /** The model the core stands for: for a device module, the device it resolves to. */
  public abstract com.drarovan.ramona.core.Gig getModel();

  public abstract TextContext getHostContext();

  public abstract HelperView getHelperView();

  public abstract com.drarovan.ramona.core.ModelNode getRoot();

  public abstract SessionContext getSessionContext();

  public abstract unnamed.browser.LibraryBrowser getLibraryBrowser();

  public abstract ProjectContext getProjectContext();

  public abstract CoreView getCoreView();

  public abstract com.drarovan.ramona.core.Group getGroup();

  public abstract ClipContext getClipContext();
}
