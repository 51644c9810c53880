package unnamed;

import java.util.List;

/**
 * A pad of a drum machine: the device chain it plays, which pastes and drops fill.
 */
public interface DrumPad {

  /** The device of the pad's chain. */
  TrackContainer getDevice();

  /** The item the pad's chain holds, or null when empty. */
  NestedDeviceChain getItem();

  boolean holds(TrackContainer device);

  <T> T findAncestor(Class<T> type);

  /** Inserts devices into the pad's chain, replacing what is there when replace is set. */
  void insertDevices(List devices, boolean replace);

  void insertDevices(List devices, boolean replace, Completion completion);

  void insertLayers(List layers, boolean replace, Completion completion);

  void replaceLayers(List layers, boolean replace, Completion completion);

  /** Puts the given items (files, clips) onto the pad. */
  void paste(List items);

  /** Puts the files with the given names onto the pad. */
  void pasteNames(String[] names, Completion completion);

  /** Puts a sample onto the pad, into chain. */
  void paste(Object sample, NestedDeviceChain chain, boolean replace);

  void paste(Object sample, NestedDeviceChain chain, boolean replace, Completion completion);

  /** Empties the pad. */
  void reset();
}
