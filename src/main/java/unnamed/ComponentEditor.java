package unnamed;

/**
 * The component editor widget, a container of the widgets that edit one component; its type is
 * ComponentEditorWidget.
 */
public class ComponentEditor extends ContainerWidget
{
}
