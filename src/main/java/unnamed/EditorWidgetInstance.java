package unnamed;

/**
 * The base of an editor widget instance: the box a widget type creates for its node. It names the
 * widget's type, and itself, under each role the widget is seen in (EditorWidgetRoles); the
 * widget's own base resolves each of them.
 */
public abstract class EditorWidgetInstance extends PaddedBox implements EditorWidgetRoles {

    protected EditorWidgetInstance() {
    }
}
