/*
 * Base for view elements: getWidget casts this object to ViewElement and resolves it through the
 * ViewType singleton, and the facet overrides answer with either that widget or the singleton.
 * getModel reads the device type from the superclass and returns it as a SendIdentity, and the
 * getDeviceType override returns that same object. It also holds an input flag and a build step
 * that sets up the layout before finishing the build.
 */
package unnamed;

import unnamed.facet.EventContext;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractViewWidget extends ViewBase implements ViewApi
{
    public ViewElement getWidget()
    {
        return (ViewElement) ViewType.INSTANCE.lookup( (ViewElement) this );
    }

    public ViewType getType()
    {
        return ViewType.INSTANCE;
    }

    public SendIdentity getModel()
    {
        // Calls super.getDeviceType directly; calling the override on the next line would recurse
        // back into getModel without end.
        return (SendIdentity) super.getDeviceType();
    }

    @Override public DeviceType getDeviceType() {return (this.getModel());}

    @Override public Object clone() {return (this.getWidget());}

    @Override public EventContext getEventContext() {return (this.getType());}

    protected AbstractViewWidget() {}

    protected final void seal()
    {

    }

    @Override public ViewBase asUnit() {return (this.getWidget());}

    @Override public Device2 getDeviceContext() {return (this.getType());}

    @Override public Context2 asCore() {return (this.getWidget());}

    @Override public TimingInfo getTiming() {return (this.getType());}

    @Override public EditorRef getEditorDelegate() {return (this.getWidget());}

    @Override public TypeRef getTypeRef() {return (this.getType());}

    @Override public Timeline getTimeline() {return (this.getWidget());}

    @Override public Group toGig() {return (this.getWidget());}

    @Override public Clip2 getStateContext() {return (this.getType());}

  // Hooks its subclass overrides.

  public abstract String getSignature();

  protected abstract String getTitle();

  /**
   * False until setInput is called.
   */
  private boolean input;

  /** Marks the device as the input side; init sets it before seal. */
  protected void setInput(boolean input) {this.input = input;}

  public boolean isInput() {return (this.input);}

  /** Lays the view out: starts the layout and ends the build, so the node is registered. */
  protected void build()
  {
    setupLayout();
    finishBuild();
  }
}
