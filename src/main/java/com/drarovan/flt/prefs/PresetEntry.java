package com.drarovan.flt.prefs;

import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.flt.document.core.master.device.DeviceSlot;
import com.drarovan.ramona.core.Group;

/**
 * One preset of the library: its name and id, its saved data, whether it is enabled and shown,
 * and the path of the slot it was taken from. Entries are kept as children of a preset folder.
 */
public interface PresetEntry
{
  /** An entry for the preset held by slot of device, named after the device. */
  static PresetEntry fromDeviceSlot(final DeviceSlot slot, final Device device, final Object remapper)
  {
    assert slot != null;
    final Entry entry = new Entry(String.valueOf(device), String.valueOf(slot), null);
    entry.setPath(String.valueOf(slot));
    return entry;
  }

  String getName();

  String getId();

  byte[] getData();

  boolean isEnabled();

  void setVisible(boolean visible);

  String getPath();

  void setPath(String path);

  /** The folder this entry is a child of, or null. */
  Group getParent();

  /** Makes this entry a child of folder under key; setParent(null, null) detaches it. */
  void setParent(Object key, Group folder);

  /**
   * Loads this preset into the target: the saved data is read as a document, and the target reads
   * the document's root object. An entry without data, or data that can't be read, leaves the
   * target as it was.
   */
  default void applyTo(final unnamed.SelectorTarget target)
  {
    final byte[] data = getData();
    if (data == null) {
      return;
    }
    try {
      final Object root = com.drarovan.flt.file.format.DocumentObjects.toObject(
        com.drarovan.flt.file.format.FloatFileFormat.getInstance().readDocument(new java.io.ByteArrayInputStream(data), null));
      target.read(new com.drarovan.ramona.serial.DocumentReader((unnamed.DocumentRewriter) root));
    } catch (final Exception e) {
      // the target keeps its state
    }
  }

  /** A preset entry kept in memory. */
  final class Entry implements PresetEntry
  {
    private final String name;
    private final String id;
    private final byte[] data;
    private boolean visible = true;
    private String path;
    private Group parent;

    public Entry(final String name, final String id, final byte[] data)
    {
      this.name = name;
      this.id = id;
      this.data = data;
    }

    @Override
    public String getName()
    {
      return name;
    }

    @Override
    public String getId()
    {
      return id;
    }

    @Override
    public byte[] getData()
    {
      return data;
    }

    /** An entry is enabled while it has data to apply. */
    @Override
    public boolean isEnabled()
    {
      return data != null;
    }

    @Override
    public void setVisible(final boolean visible)
    {
      this.visible = visible;
    }

    @Override
    public String getPath()
    {
      return path;
    }

    @Override
    public void setPath(final String path)
    {
      this.path = path;
    }

    @Override
    public Group getParent()
    {
      return parent;
    }

    @Override
    public void setParent(final Object key, final Group folder)
    {
      assert (key == null) == (folder == null);
      parent = folder;
    }

    @Override
    public String toString()
    {
      return name + (visible ? "" : " (hidden)");
    }
  }
}
