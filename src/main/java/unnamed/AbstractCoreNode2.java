/*
 * Base for nodes that present themselves as automation: getAutomation casts this object to
 * TempoAutomationLane and has AutomationFactory.INSTANCE wrap it, and the overrides return either
 * that wrapper or the factory itself under each interface type. Subclasses supply getValue,
 * setValue and applyValue and may override the empty edit hooks.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractCoreNode2 extends CoreNodeBase implements NodeInterface {

    protected AbstractCoreNode2() {
    }

    protected final void initialize() {
    }

    public TempoAutomationLane getAutomation() {
        // The double cast throws ClassCastException unless the subclass is a TempoAutomationLane;
        // each call asks the factory to wrap again.
        return (TempoAutomationLane) AutomationFactory.INSTANCE.wrap((Context2) (TempoAutomationLane) this);
    }

    @Override
    public NodeSpec getSpec() {
        return getFactory();
    }

    public AutomationFactory getFactory() {
        return AutomationFactory.INSTANCE;
    }

    @Override
    public CoreNodeBase asNode() {
        return getAutomation();
    }

    @Override
    public Device2 getDevice() {
        return getFactory();
    }

    @Override
    public Context2 getContext() {
        return getAutomation();
    }

    @Override
    public PropertyType getPropertyType() {
        return getFactory();
    }

    @Override
    public NodeTarget getTarget() {
        return getAutomation();
    }

    @Override
    public Group getGroup() {
        return getAutomation();
    }

    @Override
    public Clip2 getClip() {
        return getFactory();
    }

    @Override
    public Object clone() {
        return getAutomation();
    }

  // Hooks its subclass overrides.

  protected void onEditStart()
  {
  }

  protected void onEditEnd()
  {
  }

  protected void onEditCancel()
  {
  }

  public abstract double getValue(com.drarovan.ramona.core.ObjectModel model);

  protected abstract void setValue(double val);

  protected abstract void applyValue(com.drarovan.ramona.core.Group c, double val);
}
