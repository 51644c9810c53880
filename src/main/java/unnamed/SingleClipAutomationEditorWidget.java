/*
 * Defines the single shared type of the single clip automation editor, named "core/detail_editor"
 * and not detachable. Its padded-box, editor-style and group creators each return a fresh
 * SingleClipAutomationWidget on every call.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * Type of the single clip automation editor
 */
public class SingleClipAutomationEditorWidget extends WidgetType
{

    /**
     * This is the only instance, and EditorWidgetBase resolves its widgets through it.
     */
    public static final SingleClipAutomationEditorWidget INSTANCE = new SingleClipAutomationEditorWidget();

    private SingleClipAutomationEditorWidget()
    {
        super("single_clip_automation_editor_widget", 2923);
    }

    @Override
    public void initDefaults()
    {
        addItems(DEFAULT_ITEMS);
    }

    @Override
    protected void addItems(final List list)
    {
        super.addItems(list);
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    public Class getNodeClass()
    {
        return SingleClipAutomationWidget.class;
    }

    protected SingleClipAutomationWidget newWidget()
    {
        return new SingleClipAutomationWidget();
    }

    @Override
    public boolean isDetachable()
    {
        return false;
    }

    @Override
    public String getName()
    {
        return "core/detail_editor";
    }

    // Subtype creators
    @Override
    protected PaddedBox createPaddedBox()
    {
        return newWidget();
    }

    @Override
    protected EditorStyle createEditorStyle()
    {
        return newWidget();
    }

    @Override
    protected Group createGroup()
    {
        return newWidget();
    }

}
