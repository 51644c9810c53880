package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A widget described by a shared spec: each accessor gives either the spec or the widget bound to
 * it, seen at one of its levels.
 */
public interface Described {
    void validate() throws InvariantFailedException;

    WidgetSpec getSpec();

    ComponentBase getComponentBase();

    Device2 getDevice();

    ComponentContext getContext();

    ItemSpec getItemSpec();

    SpecBase getSpecBase();

    UnitBase getUnitBase();

    ControlBase getControlBase();

    ViewSpec getViewSpec();

    AbstractParameterControl getParameterControl();

    NodeSpec getNodeSpec();

    KeySpec getKeySpec();

    PeerInput getPeerInput();

    Component getComponent();

    PeerTiming getPeerTiming();

    EditorDelegate getEditorDelegate();

    Group getGroup();

    Clip2 getClip();
}
