/*
 * Base class for device content that carries file metadata and reports per-device state. After
 * reading from a document, readFrom attaches a text resolver loaded from the matching device file.
 * getMetaData and setMetaData share one properties map: setMetaData fills typed fields and
 * replaces the map, and getMetaData overwrites it with the current getter values before returning
 * it. reportState and findMeterSource publish values taken from the enclosing DeviceParams and its
 * chain device, with fixed defaults when there is no chain device.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DeviceFileContext;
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
import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.file.format.DeviceMetaData;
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

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

import unnamed.VoiceStack;
import unnamed.IntegerSetting;
import unnamed.TextResolver;
import unnamed.UndoRegistry;
import unnamed.BaseHandle;
import unnamed.Asserts;
import unnamed.BooleanSetting2;
import unnamed.MeterSource;
import unnamed.CacheFile;

abstract public class Canvas extends Source implements com.drarovan.base.serial.file.MetaDataHolder {
  protected Canvas() {}

  /**
   * Runs the superclass preparation before initIdentity; being final, subclasses cannot reorder or
   * skip these two steps.
   */
  protected final void setIdentity(UUID uuid, String s) {
    super.prepareIdentity();
    initIdentity(uuid, s);
  }

  @Override
  public void readFrom(DocumentReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    super.readFrom(reader);
    // The resolver is replaced on every read, and it falls back to TextResolver.EMPTY when the
    // device file cannot be found or read, so a failed lookup never leaves it unset.
    setTextResolver(loadLocalization());
  }

  /**
   * Prefers the device file of the current file context; only when there is none does it look the
   * file up by deviceUuid and open it. The logged message includes contentName and source, and
   * source may still be null if the failure happened before it was assigned.
   */
  private TextResolver loadLocalization() {
    CacheFile source = null;
    try {
      source = DeviceFileContext.current();
      if (source == null) {
        File file = UndoRegistry.findDeviceFile(deviceUuid);
        if (file != null) {
          source = CacheFile.open(file);
        }
      }
      // The assertion only runs with assertions enabled; the check below makes a missing source
      // fall through to the empty resolver instead of failing.
      assert Asserts.check(source != null);
      if (source != null) {
        return (TextResolver) UndoRegistry.getInstance().loadTextResolver(source.getContent());
      }
    } catch (DeviceNotFoundException | IOException e) {
      Asserts.log.error("Error loading localization provider for auxiliary device contents " + contentName + " from device file " + source, e);
    }
    return TextResolver.EMPTY;
  }

  /**
   * Each call overwrites the standard keys with current getter values but keeps any other keys
   * copied in by setMetaData, and returns the live map rather than a copy, so changes made by the
   * caller persist.
   */
  @Override
  public Map getMetaData() {
    putMetaData(properties);
    return properties;
  }

  public abstract DeviceId getDeviceId();

  /**
   * Writes eight keys; device_id is stored as the string form of the device id, and the other
   * values are stored as the getters return them.
   */
  protected void putMetaData(Map map) {
    map.put("creator", getCreator());
    map.put("comment", getComment());
    map.put("device_description", getDescription());
    map.put("tags", getTags());
    map.put("device_name", getDeviceName());
    map.put("device_id", getDeviceId().toString());
    map.put("device_uuid", getDeviceUuid());
    map.put("device_category", getCategory());
  }

  /**
   * All six reads run before the map is touched, so if a read throws, the old properties stay in
   * place while the fields read before the failure keep their new values.
   */
  @Override
  public void setMetaData(Map map) throws InvalidMetaDataValueException, MissingMetaDataValueException {
    deviceName = DeviceMetaData.readDeviceName(map);
    creator = DeviceMetaData.readCreator(map);
    comment = DeviceMetaData.readComment(map);
    contentName = DeviceMetaData.readContentName(map);
    deviceUuid = DeviceMetaData.readDeviceUuid(map);
    category = DeviceMetaData.readCategory(map);
    // Clearing first drops keys that are absent from the new map; getMetaData later overlays its
    // standard keys onto this copy.
    properties.clear();
    properties.putAll(map);
  }

  /**
   * Assumes the params object is a DeviceParams; any other type fails the cast.
   */
  public DeviceParams getDeviceParams() {
    return (DeviceParams) getParams();
  }

  @Override
  public void reportState(boolean debounce, BiConsumer consumer) {
    super.reportState(debounce, consumer);
    // Per-device values come from the nearest DeviceParams ancestor, not from this object's own
    // params.
    final DeviceParams parameter = (DeviceParams) findAncestor(DeviceParams.class);
    consumer.accept("PER_VOICE", parameter.getPerVoice());
    consumer.accept("DEVICE_NAME", parameter.getDeviceNameValue());
    consumer.accept("USER_DEVICE_NAME", parameter.getUserDeviceNameValue());
    consumer.accept("COLOR", getColorValue());

    // Without a chain device, only a stack size of 1 and true mono are reported; CAN_BE_POLYPHONIC
    // and ALLOCATED_VOICES are omitted.
    final ChainDevice chainDevice = parameter.getChainDevice();
    if (chainDevice != null) {
      final VoiceStack voiceStack = chainDevice.getVoiceStack();
      if (voiceStack != null) {
        consumer.accept("VOICE_STACK", voiceStack.getStackSize());
      } else {
        // A chain device with no voice stack still reports a stack size of 1, matching the
        // no-chain-device default.
        consumer.accept("VOICE_STACK", new IntegerSetting(1));
      }
      consumer.accept("CAN_BE_POLYPHONIC", new BooleanSetting2(chainDevice.canBePolyphonic()));
      final BaseHandle sourceState = chainDevice.getSourceState();
      // ALLOCATED_VOICES and TRUE_MONO are sent only for a polyphonic source state, so in this
      // branch a non-polyphonic state reports no TRUE_MONO at all.
      if (sourceState instanceof PolyphonicState) {
        PolyphonicState polyphonicState = (PolyphonicState) sourceState;
        consumer.accept("ALLOCATED_VOICES", polyphonicState.getAllocatedVoices());
        consumer.accept("TRUE_MONO", polyphonicState.getTrueMono());
      }
    } else {
      consumer.accept("VOICE_STACK", new IntegerSetting(1));
      consumer.accept("TRUE_MONO", new BooleanSetting2(true));
    }
  }

  @Override
  public MeterSource findMeterSource(String streamId) {
    // PER_VOICE is the same key reportState uses for the per-voice value; streamId must not be
    // null because equals is called on it.
    if (streamId.equals("PER_VOICE")) {
      final DeviceParams parameter = (DeviceParams) findAncestor(DeviceParams.class);
      return parameter.getPerVoice();
    } else {
      return super.findMeterSource(streamId);
    }
  }

  /**
   * Starts empty, so a getMetaData call before any setMetaData returns only the keys written by
   * putMetaData.
   */
  private final Map properties = new HashMap();
}
