/*
 * Abstract engine base whose overrides return one of two objects. Settings, timeline, state,
 * device, track and clip views come from the EngineModel.INSTANCE singleton. Node, context,
 * modulation, core, base-object and group views, and clone, come from the wrapped engine that
 * asEngine builds. No fields are held, so each call works out its answer again.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import unnamed.engine.EngineState;

public abstract class AbstractEngineBase
    extends EngineParent
    implements EngineInterface

{

    protected AbstractEngineBase()
    {
    }


    protected final void onCreate()
    {
    }


    public EngineCore asEngine()
    {
        // The cast requires the concrete subclass to also be an EngineCore, or it throws
        // ClassCastException; what wrap returns is decided by the singleton.
        return (EngineCore)EngineModel.INSTANCE.wrap( (EngineCore)this );
    }


    public EngineModel getType()
    {
        return EngineModel.INSTANCE;
    }


    @Override
    public EngineSettings getSettings()
    {
        return this.getType();
    }


    @Override
    public EngineParent asNode()
    {
        return this.asEngine();
    }


    @Override
    public Device2 toDevice2()
    {
        return this.getType();
    }


    @Override
    public Context2 asContext2()
    {
        return this.asEngine();
    }


    @Override
    public EngineTimeline getTimeline()
    {
        return this.getType();
    }


    @Override
    public EngineModulation asModulation()
    {
        return this.asEngine();
    }


    @Override
    public EngineState getState()
    {
        return this.getType();
    }


    @Override
    public EngineCore2 asEngineCore2()
    {
        return this.asEngine();
    }


    @Override
    public Track4 asTrack4()
    {
        return this.getType();
    }


    @Override
    public BaseObject asBaseObject()
    {
        return this.asEngine();
    }


    @Override
    public Group asGroup()
    {
        return this.asEngine();
    }


    @Override
    public Clip2 asClip()
    {
        return this.getType();
    }


    @Override
    public Object clone()
    {
        return this.asEngine();
    }
}
