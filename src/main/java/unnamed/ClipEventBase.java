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
 * The base of the events of clips: the hooks that change an event's timing and sound.
 */
public abstract class ClipEventBase extends com.drarovan.ramona.core.Group {
    protected void updatePosition(double position) {
    }

    protected void clampLength(double newLength) {
    }

    protected void onReversedChanged(double value) {
    }

    protected void setRawOffset(double value) {
    }

    protected void setRightBoundary(double value) {
    }

    protected void onDurationChanged(double value) {
    }

    protected void onOffsetChanged(double value) {
    }

    protected void setPitch(double value) {
    }

    protected void setGainValue(double value) {
    }

    protected void setFadeInCurve(FadeShape shape) {
    }

    protected void setFadeOutCurve(FadeShape shape) {
    }

    protected void setVolume(double value) {
    }

    protected void setPan(double value) {
    }

    protected void drawWaveform(Object target, double x, double y, double width, double height) {
    }

    protected void setEnvelopePoints(double[] positions, double[] values) {
    }

    protected void setStretchRatio(double ratio) {
    }

    protected void moveStart(WarpPoint point) {
    }

    protected boolean supportsWarp() {
        return false;
    }
}
