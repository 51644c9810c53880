package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An object that holds a UUID, seen at each level of the model: the object it is at each level,
 * and the context that describes it.
 */
public interface UuidHolder extends UuidElement {

    ModelNodeBase asNode();

    Context2 asContext();

    ModelNodeBase asAction();

    Group asGroup();

    Wav contextAsWav();

    Device2 contextAsDevice();

    DestinationIoBusPreset contextAsPreset();

    Clip2 contextAsClip();
}
