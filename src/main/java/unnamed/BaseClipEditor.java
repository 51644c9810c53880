package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.EditTransaction;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModifiableObject;
import com.drarovan.ramona.core.UpdateQueue;
import com.drarovan.ramona.serial.DocumentReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Base of clips as edited: start, end, looping and content.
 */
public abstract class BaseClipEditor extends Group {

    public void onInit() {
    }

    public void readFrom( DocumentReader reader ) throws InvalidDocumentException {
    }

    public void onGroupChanged( Group newGroup ) {
    }

    protected abstract Descriptor createDescriptor();

    protected void rename( String newName ) {
    }

    public abstract void addExpressionEdit( String aName, double aValue, int channel, int i0, double value );

    protected abstract void collectNotesWithMap( List notes, NoteFilter filter, double startTime, double endTime, int channel, int key, boolean absoluteTime, boolean local, boolean translate, RenderSink sink, double offset, double scale, Object map );

    protected abstract void collectNotes( List dest, NoteFilter filter, double startTime, double endTime, int primary, int secondary, boolean absoluteTime, boolean local, RenderSink sink, double offset, double topLevel, Object map );

    public abstract void collectClipEvents( List dest, Lane lane, double startTime, double endTime, double start, AbstractNoteEditor nels, double scaleX, boolean absoluteTime );

    public abstract void collectClipEventsForward( List dest, Lane lane, double startTime, double endTime, double start, AbstractNoteEditor nels, double scaleX, boolean absoluteTime );

    public abstract void insertNote( double startTime, double endTime, int key, int channel, float initVelocity, RenderSink sink );

    public abstract void addVelocityEdit( double time, double velocity, int channel, int key, float value );

    public abstract void addNote( InstrumentNote note, RenderSink sink, int primary, int secondary );

    protected abstract void deleteNotesInRange( double startTime, double endTime, int primary, int secondary );

    public abstract AbstractLaneContainer getClip();

    public double getMinLength() {
        return 0.0;
    }

    public double getMaxLength() {
        return 0.0;
    }

    public void onReset() {
    }

    protected void onLoaded( boolean dry ) {
    }

    protected abstract void runCommand( String aName, double aValue, int optional, int mode, ListTarget items, Completion callback );

    protected abstract void copyAutomationFrom( Locator paramTo, ClipEditorBase sourceClip, Locator paramFrom, boolean copyOnly );

    public abstract void addAutomationSegment( ContentNode automationFrom, double parameterFrom, double startFrom, ContentNode automationTo, double parameterTo, double endTo, WarpMode2 warpMode );

    public abstract void removeAutomationSegment( ContentNode automationFrom, double parameterFrom, double startFrom, ContentNode automationTo, double parameterTo, double endTo, WarpMode2 warpMode );

    public abstract void addAutomationPoint( ContentNode automation, PresetCollection paramFrom, double positionFrom, double parameterFrom, AutomationItem targetAutomation, double parameterTo, double positionTo, WarpMode2 warpMode );

    public abstract void removeAutomationPoint( ContentNode automation, PresetCollection paramFrom, double positionFrom, double parameterFrom, AutomationItem targetAutomation, double parameterTo, double positionTo, WarpMode2 warpMode );

    protected abstract void insertNoteExpressions( String aName, double[] times, double[] values, double[] curves, boolean translate, double value, RenderSink sink );

    protected abstract void setNoteExpressions( String aName, double[] times, double[] values, double[] curves, boolean isRelative, double indexOffset );

    protected abstract void quantizeNotes( double amount, Object group );

    protected void onUpdate( Color3 value ) {
    }

    public abstract EditableRange getEditableRange();
}
