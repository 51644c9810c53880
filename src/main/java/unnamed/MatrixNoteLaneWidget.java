/*
 * Singleton descriptor for AbstractClipEditorTool models that lazily creates its clip, timeline
 * and is_recording parameters and dispatches boolean property access by numeric id. Each typed
 * method (readBoolean, writeBoolean, setBoolean, applyBoolean, addListener, removeListener)
 * handles the ids it knows in a switch and passes every other id to the superclass implementation.
 * The supertype overrides at the end take a generic WidgetModel, PropertyModel or Context2, cast
 * it to AbstractClipEditorTool and forward it, so field, property and attribute access all share
 * the same dispatch tables.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import java.util.List;

public class MatrixNoteLaneWidget
extends WidgetModelDescriptor {
    /**
     * The shared instance uses the private constructor; subclasses supply their own name and id
     * through the protected one.
     */
    public static final MatrixNoteLaneWidget INSTANCE = new MatrixNoteLaneWidget();
    static final boolean assertionsDisabled = !MatrixNoteLaneWidget.class.desiredAssertionStatus();
    /**
     * These parameter caches are static, so one set of parameter objects, each owned by INSTANCE,
     * is shared by every instance, subclasses included.
     */
    private static Parameter3 clipParameter = null;
    private static Parameter3 timelineParameter = null;
    private static BoolSetting recordingParameter = null;

    private MatrixNoteLaneWidget() {
        super("matrix_note_lane_widget", 3094);
    }

    protected MatrixNoteLaneWidget(String name, int id) {
        super(name, id);
    }

    @Override
    public void registerParameters() {
        // Collects into the superclass's shared DEFAULT_PARAMETERS list rather than into a new
        // list.
        this.collectParameters(WidgetModelDescriptor.DEFAULT_PARAMETERS);
    }

    @Override
    protected void collectParameters(List list) {
        // Superclass parameters are added first and is_recording after them, so it lands at the
        // end of this level's contributions.
        super.collectParameters(list);
        this.addParameter(this.getRecordingParameter(), list);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    /**
     * Names the model type this descriptor serves; the routing overrides at the end of the class
     * assume every model passed in is of this type.
     */
    @Override
    public Class getModelClass() {
        return AbstractClipEditorTool.class;
    }

    @Override
    public String getCategoryPath() {
        return "core/matrix";
    }

    @Override
    public Parameter3 getClipParameter() {
        // Created on the first call and reused afterwards, so later calls return the same object.
        if (clipParameter == null) {
            clipParameter = new BasicParameter("clip", 9125, INSTANCE, "float_core.note_clip_event", "clip", true, 387);
        }
        if (!assertionsDisabled && !Assertions2.check(clipParameter != null)) {
            throw new AssertionError();
        }
        return clipParameter;
    }

    @Override
    public Parameter3 getTimelineParameter() {
        if (timelineParameter == null) {
            timelineParameter = new BasicParameter("timeline", 9126, INSTANCE, "float_core.polyphonic_note_timeline", "timeline", true, 387);
            // The not_engine attribute is set only when the parameter is first created.
            timelineParameter.setAttribute("not_engine", Boolean.TRUE);
        }
        if (!assertionsDisabled && !Assertions2.check(timelineParameter != null)) {
            throw new AssertionError();
        }
        return timelineParameter;
    }

    public BoolSetting getRecordingParameter() {
        if (recordingParameter == null) {
            // Its id 9245 is the key that every boolean switch below uses for the recording flag.
            recordingParameter = new BoolSetting("is_recording", 9245, INSTANCE, false, 394);
        }
        if (!assertionsDisabled && !Assertions2.check(recordingParameter != null)) {
            throw new AssertionError();
        }
        return recordingParameter;
    }

    /**
     * Stores raw field values with no setter call: 9245 goes to recording and 10224 to
     * auxiliaryFlag. setBoolean differs: it calls setters and handles 9245, 7600 and 7602.
     */
    protected void writeBoolean(AbstractClipEditorTool abstractClipEditorTool, int id, boolean value) {
        if (!assertionsDisabled && !Assertions2.check(abstractClipEditorTool != null)) {
            throw new AssertionError();
        }
        // An id of 0 is rejected only when assertions are enabled.
        if (!assertionsDisabled && !Assertions2.check(id != 0)) {
            throw new AssertionError();
        }
        switch (id) {
            case 9245: {
                abstractClipEditorTool.recording = value;
                break;
            }
            case 10224: {
                abstractClipEditorTool.auxiliaryFlag = value;
                break;
            }
            default: {
                // The call names super explicitly because the unqualified writeBooleanField is
                // overridden below to come back here, so dropping super would recurse without end.
                // The other default branches rely on the same rule.
                super.writeBooleanField(abstractClipEditorTool, id, value);
            }
        }
    }

    /**
     * Reads five ids through getters (9245, 10224, 7600, 7601, 7602); any other id, including 0
     * when assertions are off, goes to the superclass.
     */
    public boolean readBoolean(AbstractClipEditorTool abstractClipEditorTool, int id) {
        if (!assertionsDisabled && !Assertions2.check(abstractClipEditorTool != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.check(id != 0)) {
            throw new AssertionError();
        }
        switch (id) {
            case 9245: {
                // Recording is read through isRecording, whereas writeBoolean sets the recording
                // field directly.
                return abstractClipEditorTool.isRecording();
            }
            case 10224: {
                return abstractClipEditorTool.hasAuxiliaryFlag();
            }
            // writeBoolean does not list 7600 to 7602, so writes of those ids go to the superclass
            // even though reads are answered here.
            case 7600: {
                return abstractClipEditorTool.isPrimaryOption();
            }
            case 7601: {
                return abstractClipEditorTool.isSecondaryOption();
            }
            case 7602: {
                return abstractClipEditorTool.isTertiaryOption();
            }
        }
        return super.readBooleanField(abstractClipEditorTool, id);
    }

    /**
     * Goes through the model's setters; for example, id 7600 calls setPrimaryOption(value). Ids
     * not listed fall through to the superclass.
     */
    public void setBoolean(AbstractClipEditorTool abstractClipEditorTool, int id, boolean value) {
        if (!assertionsDisabled && !Assertions2.check(abstractClipEditorTool != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.check(id != 0)) {
            throw new AssertionError();
        }
        switch (id) {
            case 9245: {
                abstractClipEditorTool.setRecording(value);
                break;
            }
            case 7600: {
                abstractClipEditorTool.setPrimaryOption(value);
                break;
            }
            case 7602: {
                abstractClipEditorTool.setTertiaryOption(value);
                break;
            }
            default: {
                super.setBooleanProperty(abstractClipEditorTool, id, value);
            }
        }
    }

    /**
     * Only the recording id 9245 is handled here; every other id is applied by the superclass.
     */
    public void applyBoolean(AbstractClipEditorTool abstractClipEditorTool, int id, boolean value) {
        if (!assertionsDisabled && !Assertions2.check(abstractClipEditorTool != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.check(id != 0)) {
            throw new AssertionError();
        }
        switch (id) {
            case 9245: {
                abstractClipEditorTool.applyRecording(value);
                break;
            }
            default: {
                super.applyBooleanProperty(abstractClipEditorTool, id, value);
            }
        }
    }

    /**
     * Registers the listener on the model for ids 9245 and 7600 to 7602; removeListener mirrors
     * this table, so the two must change together.
     */
    public void addListener(AbstractClipEditorTool abstractClipEditorTool, int id, EventListener eventListener) {
        if (!assertionsDisabled && !Assertions2.check(abstractClipEditorTool != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.check(id != 0)) {
            throw new AssertionError();
        }
        switch (id) {
            case 9245: {
                abstractClipEditorTool.addRecordingListener(eventListener);
                break;
            }
            case 7600: {
                abstractClipEditorTool.addPrimaryOptionListener(eventListener);
                break;
            }
            case 7601: {
                abstractClipEditorTool.addSecondaryOptionListener(eventListener);
                break;
            }
            case 7602: {
                abstractClipEditorTool.addTertiaryOptionListener(eventListener);
                break;
            }
            default: {
                super.addPropertyListener(abstractClipEditorTool, id, eventListener);
            }
        }
    }

    public void removeListener(AbstractClipEditorTool abstractClipEditorTool, int id, EventListener eventListener) {
        if (!assertionsDisabled && !Assertions2.check(abstractClipEditorTool != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions2.check(id != 0)) {
            throw new AssertionError();
        }
        switch (id) {
            case 9245: {
                abstractClipEditorTool.removeRecordingListener(eventListener);
                break;
            }
            case 7600: {
                abstractClipEditorTool.removePrimaryOptionListener(eventListener);
                break;
            }
            case 7601: {
                abstractClipEditorTool.removeSecondaryOptionListener(eventListener);
                break;
            }
            case 7602: {
                abstractClipEditorTool.removeTertiaryOptionListener(eventListener);
                break;
            }
            default: {
                super.removePropertyListener(abstractClipEditorTool, id, eventListener);
            }
        }
    }

    // The overrides below route the supertype entry points to the typed methods above.

    @Override
    public boolean readBooleanField(WidgetModel widgetModel, int id) {
        // Casts and forwards; a model that is not an AbstractClipEditorTool throws
        // ClassCastException here before any id is examined.
        return this.readBoolean((AbstractClipEditorTool)widgetModel, id);
    }

    @Override
    protected void writeBooleanField(WidgetModel widgetModel, int id, boolean value) {
        this.writeBoolean((AbstractClipEditorTool)widgetModel, id, value);
    }

    @Override
    public void removePropertyListener(PropertyModel propertyModel, int id, EventListener eventListener) {
        this.removeListener((AbstractClipEditorTool)propertyModel, id, eventListener);
    }

    @Override
    public void addPropertyListener(PropertyModel propertyModel, int id, EventListener eventListener) {
        this.addListener((AbstractClipEditorTool)propertyModel, id, eventListener);
    }

    /**
     * applyBooleanProperty and applyBooleanAttribute both reach applyBoolean, so a change to its
     * id table affects both.
     */
    @Override
    public void applyBooleanProperty(PropertyModel propertyModel, int id, boolean value) {
        this.applyBoolean((AbstractClipEditorTool)propertyModel, id, value);
    }

    @Override
    public void setBooleanProperty(PropertyModel propertyModel, int id, boolean value) {
        this.setBoolean((AbstractClipEditorTool)propertyModel, id, value);
    }

    @Override
    public boolean readBooleanProperty(PropertyModel propertyModel, int id) {
        return this.readBoolean((AbstractClipEditorTool)propertyModel, id);
    }

    @Override
    protected void writeBooleanProperty(PropertyModel propertyModel, int id, boolean value) {
        this.writeBoolean((AbstractClipEditorTool)propertyModel, id, value);
    }

    /**
     * Attribute listeners use the same tables as property listeners, so adding through one entry
     * point and removing through the other reaches the same model method.
     */
    @Override
    public void removeAttributeListener(Context2 context, int id, EventListener eventListener) {
        this.removeListener((AbstractClipEditorTool)context, id, eventListener);
    }

    @Override
    public void addAttributeListener(Context2 context, int id, EventListener eventListener) {
        this.addListener((AbstractClipEditorTool)context, id, eventListener);
    }

    @Override
    public void applyBooleanAttribute(Context2 context, int id, boolean value) {
        this.applyBoolean((AbstractClipEditorTool)context, id, value);
    }

    @Override
    public void setBooleanAttribute(Context2 context, int id, boolean value) {
        this.setBoolean((AbstractClipEditorTool)context, id, value);
    }

    @Override
    protected void writeBooleanAttribute(Context2 context, int id, boolean value) {
        this.writeBoolean((AbstractClipEditorTool)context, id, value);
    }

    @Override
    public boolean readBooleanAttribute(Context2 context, int id) {
        return this.readBoolean((AbstractClipEditorTool)context, id);
    }
}
