package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;
import com.drarovan.flt.document.core.iface.clipboard.sample.ZoneGroupClipboardContent;

import java.util.Collection;

public interface MultisampleZoneGroup extends ZoneGroupBase, SampleTimeBase {

  /**
   * Returns the single group shared by all providers, or null if any has no group or two differ.
   * An empty collection also gives null.
   */
  static MultisampleZoneGroup commonGroupOf(Collection<? extends ZoneProvider> zoneProviderCollection) {
    MultisampleZoneGroup zoneGroup = null;

    for(ZoneProvider zoneProvider : zoneProviderCollection) {
      MultisampleZoneGroup group = zoneProvider.getContainer();
      if(group == null) {
        // One provider without a group means there is no common group.
        return null;
      }

      if(zoneGroup == null) {
        zoneGroup = group;
      } else if(zoneGroup != group) {
        return null;
      }
    }

    return zoneGroup;
  }

  /**
   * Same rule as commonGroupOf, applied to zone holders.
   */
  static MultisampleZoneGroup commonGroupOfHolders(Collection<? extends ZoneHolder> zoneHolderCollection) {
    MultisampleZoneGroup zoneGroup = null;

    for(ZoneHolder zoneHolder : zoneHolderCollection) {
      MultisampleZoneGroup group = zoneHolder.getGroup();
      if(group == null) {
        return null;
      }

      if(zoneGroup == null) {
        zoneGroup = group;
      } else if(zoneGroup != group) {
        return null;
      }
    }

    return zoneGroup;
  }

  /**
   * Creates zones for the named samples in holder across lowKey..highKey with the given root key.
   */
  void createZones(String[] sampleNames, ZoneHolder holder, int lowKey, int highKey, int rootKey, boolean firstOption, boolean secondOption, SampleSource source, boolean thirdOption);

  /**
   * Same as createZones, but also reports to completion.
   */
  void createZonesWithOptions(String[] sampleNames, ZoneHolder holder, int lowKey, int highKey, int rootKey, boolean firstOption, boolean secondOption, SampleSource source, boolean thirdOption, Completion completion);

  BaseTask insertZone(ZoneGroupClipboardContent content, MultisampleZoneGroupInsertionPoint zoneGroupInsertionPoint, HeaderContext context);

  int getZoneCount();

  int indexOf(ZoneProvider zone);

  int indexOfZone(ZoneProvider zone);

  /** The number of zone groups. */
  int getGroupCount();

  /** The zone group at the index, in the order the group strip shows them. */
  ZoneHolder getGroupAt(int index);

  /** The index of the zone group, -1 when it is not one of this multisample's groups. */
  int indexOfGroup(ZoneHolder group);

  /** The index of the provider's zone, the channel its markers carry. */
  int getZoneIndex(ZoneProvider provider);

  /** The zones, as a list to show. */
  Object getZoneList();

  /** The input the zone lists follow: the value of the zone being played (null before one plays). */
  Object getInput();

  /** The multisample that holds the group selection its editors share: the container itself. */
  ZoneGroupContainer getOwner();

  /** The selection of zone groups that the multisample's editors follow. */
  SelectionSource getSelectionSource();

  /** The clipboard sample source of the multisample: its group selection and the samples' origin. */
  ClipboardSampleSource getClipboardSource();

  /** The groups of zones, as a list to show. */
  Object getGroups();

  /** Inserts copies (or moves) of the zones at the holder, shifted by the key, velocity and select offsets. */
  void insertZones(java.util.List zones, ZoneHolder target, int flags, int dx, int dy, int dz, boolean preserve, boolean copy);

  void insertZonesWithOptions(java.util.List zones, ZoneHolder target, int flags, int dx, int dy, int dz, boolean preserve, boolean copy, Completion completion);

  /** The nearest object of the type that holds this group, such as its document. */
  <T> T findInstance(Class<T> type);

  /** Whether the group may not be edited (its project is read-only). */
  boolean isReadOnly();

  /** The group's label, as a LabelValue to show. */
  Object getLabelValue();

  /** The content a drag of the group carries: the group itself. */
  default MultisampleZoneGroup getContent() {
    return this;
  }

  /** The handle a drag helper moves: the group. */
  default Object getHandle() {
    return this;
  }

  /** The holder of the zones that are in no group (shown as the "unselected" item of the group strip). */
  ZoneHolder getUnselectedZone();

  /** Adds a new, empty zone group with the given name. */
  void createGroup(String name);

  /** The component of the type that the group is or belongs to (its sample resource, say); null when there is none. */
  default Object getComponent(Class type) {
    return type.isInstance(this) ? this : findInstance(type);
  }
}
