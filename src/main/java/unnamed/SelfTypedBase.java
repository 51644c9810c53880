/*
 * A core base whose accessor overrides all lead to one of two values. The Factory singleton serves
 * as the factory view, factory base, factory kind and factory type. The object that Factory
 * creates from this instance serves as the core, base, core object, core item and gig. getCore
 * calls create on each use, and clone returns that created object rather than a copy.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

public abstract class SelfTypedBase extends CoreBase implements CoreHolder
{
    protected SelfTypedBase() {
    }
    
    protected final void reset() {
    }
    
    public SelfTypedBase getCore() {
        // The cast chain requires this object to be a CoreType and a Context2 at run time, and the
        // created object to be a SelfTypedBase.
        return (SelfTypedBase) Factory.INSTANCE.create((Context2) (CoreType) this);
    }
    
    public Factory getFactory() {
        return Factory.INSTANCE;
    }
    
    @Override
    public FactoryView getFactoryView() {
        return this.getFactory();
    }
    
    @Override
    public CoreBase getBase() {
        return this.getCore();
    }
    
    @Override
    public Device2 getFactoryBase() {
        return this.getFactory();
    }
    
    @Override
    public Context2 getCoreObject() {
        return this.getCore();
    }
    
    @Override
    public FactoryKind getFactoryKind() {
        return this.getFactory();
    }
    
    @Override
    public CoreItem getCoreItem() {
        return this.getCore();
    }
    
    @Override
    public Gig getGig() {
        return this.getCore();
    }
    
    @Override
    public Clip2 getFactoryType() {
        return this.getFactory();
    }
    
    @Override
    public Object clone() {
        return this.getCore();
    }
}
