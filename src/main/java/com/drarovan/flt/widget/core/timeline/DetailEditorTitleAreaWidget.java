/*
 * Describes the title-area cell widget of AbstractDocumentWidget and adds two properties to it: a
 * track group with id 9095 and an automation-editor flag with id 9096. Both static property
 * descriptors are created lazily on first use and added in collectProperties. The getters and
 * setters dispatch on the property id. 9095 and 9096 read or write the component's fields, ids
 * 7600–7602, 7598, 7605 and 7661 are read from component state, and any other id goes to the base
 * class. The overloads taking EditorBounds, Component and Context2 cast to AbstractDocumentWidget
 * and delegate.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.Assertions2;
import unnamed.BooleanPropertyType;
import unnamed.BasicParameter;
import unnamed.CellWidget;
import unnamed.Component;
import unnamed.EditorBounds;
import unnamed.PropertyHandle;

public class DetailEditorTitleAreaWidget extends CellWidget {

    public static final DetailEditorTitleAreaWidget INSTANCE6 = new DetailEditorTitleAreaWidget();

    /**
     * These fields are static, so they are shared by every instance, and each stays null until its
     * getter first runs.
     */
    private static PropertyHandle trackGroupSetting = null;
    private static BooleanPropertyType automationEditorSetting = null;

    private DetailEditorTitleAreaWidget() {
        super("detail_editor_title_area_widget", 2917);
    }

    protected DetailEditorTitleAreaWidget(String q, int n) {
        super(q, n);
    }

    @Override
    public void configure() {
        this.setCell(CellWidget.INSTANCE);
    }

    @Override
    protected void collectProperties(List properties) {
        super.collectProperties(properties);
        addProperty(getTrackGroupSetting(), properties);
        addProperty(getAutomationEditorSetting(), properties);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public Class getWidgetClass() {
        return AbstractDocumentWidget.class;
    }

    @Override
    public boolean isTopLevel() {
        return true;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }


    public PropertyHandle getTrackGroupSetting() {
        // The descriptor is created on the first call and reused afterwards. It is owned by
        // INSTANCE6 and carries id 9095, the id setObjectValue and getObjectValue match.
        if (trackGroupSetting == null) {
            trackGroupSetting = new BasicParameter("track_group",
                    9095, INSTANCE6, "float_core.track_group",
                    "track_group", true, 264);
        }
        assert Assertions2.isTrue(trackGroupSetting != null);
        return trackGroupSetting;
    }

    public BooleanPropertyType getAutomationEditorSetting() {
        // This descriptor is created lazily like the track-group one, with id 9096, the id the
        // boolean getter and setter match.
        if (automationEditorSetting == null) {
            automationEditorSetting = new BooleanPropertyType("is_automation_editor",
                    9096, INSTANCE6, null, 264);
        }
        assert Assertions2.isTrue(automationEditorSetting != null);
        return automationEditorSetting;
    }

    protected void setBooleanValue(AbstractDocumentWidget component, int propertyId,
            boolean value) {
        assert Assertions2.isTrue(component != null);
        assert Assertions2.isTrue(propertyId != 0);
        // Only 9096 is handled here, storing into automationEditor; all other ids are passed to
        // the base setter.
        switch (propertyId) {
            case 9096: {
                component.automationEditor = value;
                return;
            }
            default:
                break;
        }
        super.setBooleanValue(component, propertyId, value);
    }


    public boolean getBooleanValue(AbstractDocumentWidget component, int propertyId) {
        assert Assertions2.isTrue(component != null);
        assert Assertions2.isTrue(propertyId != 0);
        switch (propertyId) {
            // Ids 7600–7602 are handled only for reading: the setter has no case for them, so
            // writes to them go to the base class.
            case 7600: {
                return component.isFaderEnabled();
            }
            case 7601: {
                return component.isPanEnabled();
            }
            case 7602: {
                return component.isSendEnabled();
            }
            // Reading 9096 returns the automationEditor field that the setter writes, so a
            // written value is read back.
            case 9096: {
                return component.automationEditor;
            }
            default:
                break;
        }
        return super.getBooleanValue(component, propertyId);
    }


    protected void setObjectValue(AbstractDocumentWidget component, int propertyId,
            Group value) {
        assert Assertions2.isTrue(component != null);
        assert Assertions2.isTrue(propertyId != 0);
        switch (propertyId) {
            case 9095: {
                // The value must be a GroupTrack; any other Group type throws a
                // ClassCastException.
                component.trackGroup = (GroupTrack)value;
                return;
            }
            default:
                break;
        }
        super.setObjectValue(component, propertyId, value);
    }

    public Group getObjectValue(AbstractDocumentWidget component, int propertyId) {
        assert Assertions2.isTrue(component != null);
        assert Assertions2.isTrue(propertyId != 0);
        switch (propertyId) {
            // Ids 7598, 7605 and 7661 read targets from the component; of the ids in this switch,
            // only 9095 is also writable here.
            case 7598: {
                return component.getSelectionTarget();
            }
            case 7605: {
                return component.getColorTarget();
            }
            case 7661: {
                return component.getDisplayTarget();
            }
            case 9095: {
                return (Group)component.getTrackGroup();
            }
            default:
                break;
        }
        return super.getObjectValue(component, propertyId);
    }

    /**
     * This overload and each one below cast the component to AbstractDocumentWidget and delegate,
     * so a component of any other type throws a ClassCastException.
     */
    @Override
    public Group getObjectValue(EditorBounds component, int propertyId) {
        return getObjectValue((AbstractDocumentWidget)component, propertyId);
    }

    @Override
    protected void setObjectValue(EditorBounds component, int propertyId, Group value) {
        setObjectValue((AbstractDocumentWidget)component, propertyId, value);
    }

    @Override
    public Group getObjectValue(Component component, int propertyId) {
        return getObjectValue((AbstractDocumentWidget)component, propertyId);
    }

    @Override
    protected void setObjectValue(Component component, int propertyId, Group value) {
        setObjectValue((AbstractDocumentWidget)component, propertyId, value);
    }

    @Override
    public boolean getBooleanValue(Component component, int propertyId) {
        return getBooleanValue((AbstractDocumentWidget)component, propertyId);
    }

    @Override
    protected void setBooleanValue(Component component, int propertyId, boolean value) {
        setBooleanValue((AbstractDocumentWidget)component, propertyId, value);
    }

    @Override
    protected void setObjectValue(Context2 component, int propertyId, Group value) {
        setObjectValue((AbstractDocumentWidget)component, propertyId, value);
    }

    @Override
    public Group getObjectValue(Context2 component, int propertyId) {
        return getObjectValue((AbstractDocumentWidget)component, propertyId);
    }
    
    @Override
    protected void setBooleanValue(Context2 component, int propertyId, boolean value) {
        setBooleanValue((AbstractDocumentWidget)component, propertyId, value);
    }
    
    @Override
    public boolean getBooleanValue(Context2 component, int propertyId) {
        return getBooleanValue((AbstractDocumentWidget)component, propertyId);
    }

}
