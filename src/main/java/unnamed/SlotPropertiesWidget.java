/*
 * Singleton widget descriptor registered under a fixed name and number that inherits from
 * WIDGET_BASE and sits in the "core/detail_editor" category. The model, the view and the group it
 * creates are each a new SlotProperties from createEditor. It also supplies one lazily built,
 * shared selection-properties parameter. INSTANCE is assigned in the static block at the end.
 */
package unnamed;

import java.util.List;

public class SlotPropertiesWidget extends WidgetDescriptor {
    
    public static final SlotPropertiesWidget INSTANCE ;
    
    private SlotPropertiesWidget() {
        super("slot_properties_widget", 2807);
    }
    
    
    @Override
    public void setupPropertyGroup() {
        addSuperType(WIDGET_BASE);
    }
    
    
    @Override
    protected void fillList(List list) {
        super.fillList(list);
    }



    @Override
    public void onRefresh() {
        super.onRefresh();
    }
    
   
    
    @Override
    public Class getAtomClass() {
        return SlotProperties.class;
    }
    
    
    protected SlotProperties createEditor() {
        return new SlotProperties();
    }
    
    
    @Override
    public String getCategory() {
        return "core/detail_editor";
    }
    
    /**
     * Shared by all callers; stays null until getSelectionProperties is first called.
     */
    private static Parameter3 selectionProperties = null;
    @Override
    public Parameter3 getSelectionProperties() {
        if (selectionProperties == null) {
            // Built once on first use with INSTANCE as its owner and marked not_engine; later
            // calls return the same object.
            selectionProperties = new BasicParameter("selection_properties", 9214, INSTANCE, "float_core.slot_properties", "selection_properties", false, 257);
            selectionProperties.setAttribute("not_engine", Boolean.TRUE);
        }
        assert Checks.check(selectionProperties != null);
        return selectionProperties;
    }
    
    @Override
    protected WidgetModel createModel() {
        // createModel, createView and createGroup each build a separate SlotProperties rather than
        // sharing one instance.
        return createEditor();
    }
    
    
    
    @Override
    protected AbstractTimelineBase createView() {
        return createEditor();
    }


    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return createEditor();
    }
    
    
    static {
        INSTANCE = new SlotPropertiesWidget();
    }

            
}
