/*
 * Declares what an audio event model offers: loading its state from a document reader, and
 * reacting to refresh, context, source and change notices. It also maps between beats, timeline
 * positions and source positions through a tempo map, adjusts trims and bounds, and finds
 * neighbouring events and the objects that hold them. Several lookups come in previous and next
 * pairs that take the same useLaneOrder flag, so callers choose the ordering on each call.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.document.core.iface.AutomationMarker;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import java.io.IOException;

/**
 * The model of an audio event of a clip: its timing, warping, sound and neighbours.
 */
public interface AudioEventModel {
    void refreshState();

    /**
     * Unlike deserialize, this declares only InvalidDocumentException, so callers need to handle
     * just that one checked type.
     */
    void readState(DocumentReader reader) throws InvalidDocumentException;

    /**
     * Callers must catch or declare every listed checked exception. The binary and json packages
     * both define an UnknownTypeIdentifierException, and the json and ramona serial packages both
     * define a ValueOutOfRangeException. Only one class per simple name can be imported, so one of
     * each pair is written fully qualified.
     */
    void deserialize(DocumentReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException;

    void onContextChanged(Group group);

    AutomationMarker getStretchSettings();

    boolean isReversed();

    WarpMode getStretchMode();

    boolean isRaw();

    int getLatency();

    int getIndex();

    LaneModel getEventType();

    void onSourceChanged(AudioSource source);

    void onChange();

    WarpMap getTimeMap();

    String getSourceName();

    void normalizeBounds();

    /**
     * The tempo map and the timeline context are passed on each call, so the result depends on
     * whichever ones the caller supplies.
     */
    double computeTimelinePosition(TempoMap tempoMap, TimelineContext timeline, double beat);

    void resizeStart(double newStart, boolean adjustContent, TempoMap tempoMap, double beat, int flags, WarpHolder holder);

    double getContentStart();

    /**
     * computeBeat and toSourcePosition have the same shape: a value, the tempo map, and the
     * absolute start that the value is measured against.
     */
    double computeBeat(double offset, TempoMap tempoMap, double absoluteStart);

    double toSourcePosition(double position, TempoMap tempoMap, double absoluteStart);

    void setLeftTrim(double value);

    void setLeftBoundary(double value);

    void setRightTrim(double value);

    void setRightTrimAmount(double value);

    double getHandleSpan(double position);

    double getRightHandleSpan(double position);

    /**
     * The flag chooses whether lane order is used; getNextEvent, getPreviousEvent, getNextRegion
     * and getPreviousRegion take the same flag.
     */
    AudioClipEvent findPreviousNeighbor(boolean useLaneOrder);

    AudioClipEvent findNextNeighbor(boolean useLaneOrder);

    /**
     * Results go into the given collector; nothing is returned.
     */
    void collectSnapPoints(Project project, SnapPointCollector collector);

    boolean isLocked();

    /**
     * Both the old and new positions arrive with the anchor, so an implementation can tell which
     * way the anchor was crossed.
     */
    void onAnchorCrossed(double anchor, double oldPosition, double newPosition, TempoMap tempoMap);

    void initializeFrom(TimelineContext timeline);

    void initializeFromEvent(TimelineContext timeline);

    boolean isTimeStretched();

    boolean acceptsLane(int lane, ClipEditorBase editor);

    boolean supportsParameter(StretchParameter parameter);

    ParameterHost getNextEvent(boolean useLaneOrder);

    ParameterHost getPreviousEvent(boolean useLaneOrder);

    EventIndex getTimeMapHolder();

    TrackHolder getTrackHolder();

    AudioClipEvent getNextRegion(boolean useLaneOrder);

    AudioClipEvent getPreviousRegion(boolean useLaneOrder);

    ZeroIndexFactory getTimeUnitOwner();

    WarpContainer getWarpContainer();

    AudioClipContainer getWarpHolder();
}
