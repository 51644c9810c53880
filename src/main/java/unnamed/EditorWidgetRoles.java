package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An editor widget instance under each role it is seen in: the widget's type under its type
 * roles, and the widget itself under its instance roles. The widget's own base resolves each.
 */
public interface EditorWidgetRoles {

    WidgetType getWidgetType();

    EditorWidgetInstance getAbstractWidget();

    Device2 getDevice();

    WidgetDefinition getDefinition();

    EditorWidgetInstance getView();

    PeerLayout getLayout();

    PaddedBox getPaddedBox();

    PeerStyle getStyle();

    PeerInput getInput();

    PeerTiming getTiming();

    EditorDelegate getDelegate();

    Group getGroup();

    Clip2 getClip();
}
