package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the model objects that are modules of a device: a timeline base that is also a context,
 * so that it answers for the facets it carries.
 */
public abstract class ModuleBase2 extends PanelWidget implements Context2
{
  protected ModuleBase2()
  {
  }

  /** The parameter owner the module is attached to, or null. */
  private ParameterOwner owner;

  /** Attaches the module to the parameter owner whose values it shows. */
  protected void attach(ParameterOwner host)
  {
    this.owner = host;
  }

  protected void detach(ParameterOwner host)
  {
    if (this.owner == host) {
      this.owner = null;
    }
  }

  public ParameterOwner getOwner()
  {
    return owner;
  }

  /** The host the module is attached to: the same parameter owner, as the modules name it. */
  public ParameterOwner getHost()
  {
    return owner;
  }

  /** Shows the paintable (a component, or null for none) as the module's content. */
  public void setPaintable(Paintable paintable)
  {
    setContent(paintable);
  }

  public void setListener(Paintable paintable)
  {
    setPaintable(paintable);
  }

  /** Moves the module to the parameter owner: detached from the one it shows, attached to this one. */
  public void setOwner(ParameterOwner newOwner)
  {
    if (newOwner == this.owner) {
      return;
    }
    if (this.owner != null) {
      detach(this.owner);
    }
    if (newOwner != null) {
      attach(newOwner);
    }
  }
}
