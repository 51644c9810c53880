package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The base of an editor widget instance: the box a widget type creates for its node. It names the
 * widget's type, and itself, under each role the widget is seen in; the widget's own base resolves
 * each of them.
 */
public abstract class EditorWidgetInstance extends PaddedBox {

    protected EditorWidgetInstance() {
    }

    public abstract WidgetType getWidgetType();

    public abstract EditorWidgetInstance getAbstractWidget();

    public abstract Device2 getDevice();

    public abstract WidgetDefinition getDefinition();

    public abstract TimelineEditorView getView();

    public abstract PeerLayout getLayout();

    public abstract PaddedBox getPaddedBox();

    public abstract PeerStyle getStyle();

    public abstract PeerInput getInput();

    public abstract PeerTiming getTiming();

    public abstract EditorDelegate getDelegate();

    public abstract Group getGroup();

    public abstract Clip2 getClip();
}
