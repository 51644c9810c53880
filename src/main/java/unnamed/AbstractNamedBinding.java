/*
 * Base class for a named binding that keeps an owner, a name and an enabled flag, and answers most
 * interface accessors with one of two objects: the abstract peer or the delegate. Folder, core
 * object, copy, details, validator, group and clone calls return getPeer(). Result, text context,
 * layout, page, metrics and clip calls return getDelegate(). The value source is the owner, which
 * a subclass fills through setup after construction.
 */
package unnamed;

import java.io.File;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.flt.widget.core.timeline.MetricsSource;

public abstract class AbstractNamedBinding extends FolderView implements NamedBinding {

    /**
     * Until setup runs, the owner is null, the name is empty and the binding is disabled.
     */
    protected AbstractNamedBinding() {
        this.name = "";
        this.enabled = false;
    }

    /**
     * Call this once from a subclass right after construction. The owner must be non-null, though
     * this is checked only when assertions are on. The name is stored as given.
     */
    protected final void setup(final BindingOwner owner, final String name, final boolean enabled) {
        assert AssertSupport.check(owner != null);
        this.owner = owner;
        this.name = name;
        this.enabled = enabled;
    }

    public abstract AbstractFileTarget getPeer();

    /**
     * The base form has no delegate, so every accessor that routes through here throws
     * IllegalStateException unless a subclass overrides this method.
     */
    public BindingDelegate getDelegate() {
        throw new IllegalStateException();
    }

    @Override
    public BindingOwner getOwner() {
        return owner;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ResultBase getResult() {
        return this.getDelegate();
    }

    @Override
    public FolderView getFolder() {
        return this.getPeer();
    }

    @Override
    public Device2 getTextContext() {
        return this.getDelegate();
    }

    @Override
    public Context2 getCoreObject() {
        return this.getPeer();
    }

    @Override
    public LayoutSource getLayout() {
        return this.getDelegate();
    }

    @Override
    public FolderCopy getCopy() {
        return this.getPeer();
    }

    @Override
    public PageHandle getPage() {
        return this.getDelegate();
    }

    @Override
    public DetailsView getDetails() {
        return this.getPeer();
    }

    @Override
    public MetricsSource getMetrics() {
        return this.getDelegate();
    }

    @Override
    public AbstractValidator getValidator() {
        return this.getPeer();
    }

    @Override
    public Group getGroup() {
        return this.getPeer();
    }

    @Override
    public Clip2 getClip() {
        return this.getDelegate();
    }

    @Override
    public Object clone() {
        return this.getPeer();
    }

    @Override
    public ValueSource getValueSource() {
        return this.getOwner();
    }

    protected BindingOwner owner;
    protected String name;
    protected boolean enabled;

  // Hooks its subclass overrides.

  public abstract File getFile();

  /** The path below the binding's name: the name given by setName, as a file target opens it. */
  protected String relativePath;

  /**
   * The superclass stores the name first, and relativePath is then set to the same string so the
   * two stay in step.
   */
  @Override
  public void setName(final String name) {
    super.setName(name);
    this.relativePath = name;
  }
}
