package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An object that provides cores of the model, seen at each level: the core it is at each level,
 * and the descriptor of the core.
 */
public interface CoreProvider {

    unnamed.facet.CoreBase asCoreBase();

    AbstractPlatformHandle asPlatformHandle();

    Context2 asDeviceRef();

    NoteCore asNoteCore();

    Group asGroup();

    Device2 asTypeRef();

    AutomationCore asAutomationCore();

    Clip2 asClip();
}
