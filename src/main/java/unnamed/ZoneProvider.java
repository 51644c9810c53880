package unnamed;

import com.drarovan.ramona.core.ValueRef;

/**
 * A zone of a multisample, or something that stands for one: its key, velocity and select
 * ranges, the group holding it, and the parameters that editors bind to.
 */
public interface ZoneProvider {

  /** Zone indices run from 0 to 127. */
  static boolean isValidIndex(int index) {
    return index >= 0 && index < 128;
  }

  /** Select values run from 0 to 127. */
  static boolean isValidSelectParam(int value) {
    return value >= 0 && value < 128;
  }

  Zone getZone();

  /** The multisample the zone belongs to. */
  MultisampleZoneGroup getContainer();

  void setHolder(ZoneHolder group);

  /** The sample entry the zone plays. */
  SampleEntry getEntry();

  /** The entry of a zone's sample: its metadata holds the file the zone plays. */
  interface SampleEntry {
    /** The metadata of the entry: the sample content, whose file source is the zone's file. */
    SampleLoopModel.SampleContent getMeta();
  }

  /** The nearest object of the type that the zone lies in (its project, its node), or null. */
  <T> T findInstance(Class<T> type);

  int getKeyLow();

  void setKeyLow(int key);

  int getKeyHigh();

  void setKeyHigh(int key);

  int getVelocityLow();

  void setVelocityLow(int velocity);

  int getVelocityHigh();

  void setVelocityHigh(int velocity);

  int getSelectLow();

  void setSelectLow(int select);

  int getSelectHigh();

  void setSelectHigh(int select);

  ValueRef getLow();

  ValueRef getHigh();

  ValueRef getLowCrossfade();

  ValueRef getHighCrossfade();

  ValueRef getRootKey();

  ValueRef getLowKey();

  ValueRef getHighKey();

  ValueRef getHighVelocity();

  ValueRef getFadeInLength();

  ValueRef getFadeOutLength();

  ValueRef getFadeInCurve();

  ValueRef getFadeOutCurve();

  PanParameter getPan();

  /** The binder that ties an editor's controls to this zone's parameters. */
  ParamBinder getBinder();

  /** Pastes the named clipboard content into this zone, then completes. */
  void paste(String name, Completion completion);

  void addNameObserver(EventHandler observer);

  void removeNameObserver(EventHandler observer);

  void addColorObserver(EventHandler observer);

  void removeColorObserver(EventHandler observer);

  void addMuteObserver(EventHandler observer);

  void removeMuteObserver(EventHandler observer);

  void addSoloObserver(EventHandler observer);

  void removeSoloObserver(EventHandler observer);

  void addArmObserver(EventHandler observer);

  void removeArmObserver(EventHandler observer);

  void addSelectionObserver(EventHandler observer);

  void removeSelectionObserver(EventHandler observer);

  void addActivationObserver(EventHandler observer);

  void removeActivationObserver(EventHandler observer);

  void addVolumeObserver(EventHandler observer);

  void removeVolumeObserver(EventHandler observer);

  void addSendObserver(EventHandler observer);

  void removeSendObserver(EventHandler observer);

  void addTypeObserver(EventHandler observer);

  void removeTypeObserver(EventHandler observer);

  void addExistsObserver(EventHandler observer);

  void removeExistsObserver(EventHandler observer);

  void addIndexObserver(EventHandler observer);

  void removeIndexObserver(EventHandler observer);
}
