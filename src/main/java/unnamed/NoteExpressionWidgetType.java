/*
 * Singleton widget type whose editor class is DetailEditorPanel. buildRows adds DEFAULT_ROWS.
 * createEditor, createTimeline and createGroup each return a new panel from createDetailEditor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class NoteExpressionWidgetType extends PropertiesWidgetType {

    public static final NoteExpressionWidgetType INSTANCE = new NoteExpressionWidgetType();

    private NoteExpressionWidgetType() {
        super("note_expression_event_selection_properties_widget", 2536);
    }


    @Override
    public void buildRows() {
        addRows(DEFAULT_ROWS);
    }


    @Override
    protected void addRows(List list) {
        super.addRows(list);
    }


    @Override
    public void reset() {
        super.reset();
    }


    @Override
    public Class getEditorClass() {
        return DetailEditorPanel.class;
    }


    protected DetailEditorPanel createDetailEditor() {
        // Uses the bare constructor, so the panel has not gone through initialize or
        // finishCreation, which DetailEditorPanel.create runs.
        return new DetailEditorPanel();
    }


    @Override
    public String getPath() {
        return "core/detail_editor";
    }


    @Override
    protected PanelBase createEditor() {
        return createDetailEditor();
    }


    @Override
    protected PaddedBox createTimeline() {
        return createDetailEditor();
    }


    @Override
    protected Group createGroup() {
        return createDetailEditor();
    }
}
