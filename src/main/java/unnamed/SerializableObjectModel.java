/*
 * Exposes one model object at several levels: descriptor accessors beside the object at that
 * level, plus device, context, group and clip views.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A model object that is written into documents.
 */
public interface SerializableObjectModel {
    LevelParameterDescriptor getLevelParameterDescriptor();
    LevelParameter getLevelParameter();
    Device2 getDevice();
    Context2 getContext();
    ParameterNodeDescriptor getParameterNodeDescriptor();
    /**
     * Returns the parameter node typed as a SerializableObject.
     */
    SerializableObject getParameterNode();
    PresetSlotDescriptor getPresetSlotDescriptor();
    PresetSlot getPresetSlot();
    Group getGroup();
    Clip2 getClip();
}
