package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An engine seen through its type: each accessor answers either the type or the engine.
 */
public interface EngineInterface
{
    EngineSettings getSettings();

    EngineParent asNode();

    Device2 toDevice2();

    Context2 asContext2();

    EngineTimeline getTimeline();

    EngineModulation asModulation();

    unnamed.engine.EngineState getState();

    EngineCore2 asEngineCore2();

    Track4 asTrack4();

    BaseObject asBaseObject();

    Group asGroup();

    Clip2 asClip();
}
