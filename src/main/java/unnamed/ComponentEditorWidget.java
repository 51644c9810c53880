/*
 * A singleton class descriptor built with the key component_editor and id 2516. It takes
 * ContainerWidgetClass as its superclass, adds no fields beyond the inherited ones, names
 * ComponentEditor as its instance class, and reports the core package path.
 */
package unnamed;

import java.util.List;

public class ComponentEditorWidget extends ContainerWidgetClass
{
    public static final ComponentEditorWidget INSTANCE = new ComponentEditorWidget();

    private ComponentEditorWidget()
    {
        super("component_editor", 2516);
    }

    @Override
    public void initSuperclass()
    {
        setSuperclass(ContainerWidgetClass.INSTANCE);
    }
    @Override
    protected void collectFields(List list)
    {
        super.collectFields(list);
    }

    @Override
    public void completeInitialization()
    {
        super.completeInitialization();
    }

    @Override
    public Class getInstanceClass()
    {
        return  ComponentEditor.class;
    }

    @Override
    public String getPackagePath()
    {
        return "core";
    }
}
