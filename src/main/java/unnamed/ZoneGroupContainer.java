package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;
import com.drarovan.flt.document.core.iface.clipboard.sample.ZoneGroupClipboardContent;
import com.drarovan.ramona.core.EditTransaction;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The model of a multisample document: its zones, preview zones and zone groups, its name and
 * descriptive fields, and the edits (actions) that change them. Subclasses implement the edits;
 * this class keeps the state, the listeners and the action bracket.
 */
public abstract class ZoneGroupContainer extends SamplerResource implements MultisampleZoneGroup {
  protected String name = "";
  protected String category = "";
  protected String creator = "";
  protected String keywords = "";
  protected String description = "";
  protected String lastLoadedFilePath = "";
  protected String filePath;
  protected boolean shouldShowPreviewZonesInZoneList;
  protected ZoneGroup ungroupedZonesGroup;
  /** The member the zones are held under. */
  public static final String ZONES = "zones";
  protected List zones = new ArrayList();
  protected List previewZones = new ArrayList();
  protected List groups = new Groups();
  private final List<Object> components = new ArrayList<>();
  private final ChangeSupport nameListeners = new ChangeSupport();
  private final ChangeSupport categoryListeners = new ChangeSupport();
  private final ChangeSupport creatorListeners = new ChangeSupport();
  private final ChangeSupport keywordsListeners = new ChangeSupport();
  private final ChangeSupport descriptionListeners = new ChangeSupport();
  private final ChangeSupport lastLoadedFilePathListeners = new ChangeSupport();
  private final ChangeSupport previewZonesListeners = new ChangeSupport();
  private final ChangeSupport zonePlayedListeners = new ChangeSupport();
  private final ChangeSupport zoneRangesListeners = new ChangeSupport();
  private ValuePair zonePlayed;
  private ProjectDocument document;
  private String actionName;
  private int actionDepth;
  private boolean dirty;
  private boolean initialized;

  // The MultisampleZoneGroup operations, done by the edits below.

  @Override
  public void createZones(String[] sampleNames, ZoneHolder holder, int lowKey, int highKey, int rootKey, boolean stacked, boolean spread, SampleSource source, boolean roundRobin) {
    insertSample(sampleNames, holder, -1, rootKey, highKey - lowKey + 1, stacked, spread, source, roundRobin);
  }

  @Override
  public void createZonesWithOptions(String[] sampleNames, ZoneHolder holder, int lowKey, int highKey, int rootKey, boolean stacked, boolean spread, SampleSource source, boolean roundRobin, Completion completion) {
    insertSampleAsync(sampleNames, holder, -1, rootKey, highKey - lowKey + 1, stacked, spread, source, roundRobin, completion);
  }

  @Override
  public BaseTask insertZone(ZoneGroupClipboardContent content, MultisampleZoneGroupInsertionPoint point, HeaderContext context) {
    return createInsertionAction(content, point, context);
  }

  // The edits.

  public abstract void insertSample(String[] paths, ZoneHolder holder, int index, int key, int keyRange, boolean stacked, boolean spread, SampleSource source, boolean roundRobin);

  public abstract void insertSampleAsync(String[] paths, ZoneHolder holder, int index, int key, int keyRange, boolean stacked, boolean spread, SampleSource source, boolean roundRobin, Completion completion);

  public abstract BaseTask createInsertionAction(ZoneGroupClipboardContent content, MultisampleZoneGroupInsertionPoint point, HeaderContext context);

  protected abstract void moveZones(List list, ZoneGroup group, int index, int key, int velocity, int select, boolean multiplicative, boolean spread);

  public abstract void insertZones(List list, ZoneGroup group, int index, int key, int velocity, int select, boolean multiplicative, boolean spread, EditTransaction transaction);

  protected abstract void setGroupIndex(int playingGroup);

  protected abstract void addSample(String name, SampleInfo info, int key, int keyLow, int keyHigh, int velocityLow, int velocityHigh, ZoneLoopMode loopMode, int sampleStart, int loopStart, int loopStop, int sampleStop);

  public abstract Element2 createInsertionPoint(ClipItem clipItem);

  protected abstract NodeState createNodeState();

  protected abstract void insertZoneGroup(String name);

  protected abstract void deleteZoneGroup(ZoneGroup group);

  protected abstract void deleteZoneGroups(List list);

  protected abstract void groupZones(List list);

  protected abstract void changeZoneProperty(String property);

  protected abstract void commit();

  public abstract void readFrom(DocumentNode document, FileContext context) throws InvalidDocumentException;

  public abstract void writeTo(DocumentNode document, FileContext context);

  public abstract void resetState();

  public abstract String getTypeName();

  public abstract NamedValue findSampleByName(String name);

  public abstract void onSettingsChanged(boolean changed, Map settings);

  protected abstract void saveMultisample(String filePath);

  protected abstract void sortByKeyThenVelocity();

  protected abstract void sortByKeyThenRange();

  protected abstract void sortByVelocityThenKey();

  protected abstract void sortByVelocityThenRange();

  protected abstract void sortByRangeThenKey();

  protected abstract void sortByRangeThenVelocity();

  protected abstract void sortByName();

  protected abstract void shiftKeyRange(List list, int offset);

  protected abstract void shiftVelocityRange(List list, int offset);

  protected abstract void shiftSelectRange(List list, int offset);

  public abstract ContainerState serializeState(PresetRef presetRef);

  protected abstract History getHistory();

  public abstract DocumentNode toDocumentNode(PresetRef presetRef);

  /** Called after a zone was added to the container. */
  protected void onZoneAdded(Zone zone) {
  }

  /** Called when a property of the container, or of one of its groups, changed. */
  protected void onPropertyChanged(Object marker, Object value, Group group) {
    markDirty(true);
  }

  // Set-up and state.

  protected void initBase() {
    ungroupedZonesGroup = null;
  }

  protected void setupState() {
    dirty = false;
  }

  protected void finishInit() {
    initialized = true;
    ZoneFinder.register(this);
  }

  /** True once set up (finishInit ran). */
  protected boolean isConsistent() {
    return initialized;
  }

  protected void clearState() {
    zones.clear();
    previewZones.clear();
    groups.clear();
    dirty = false;
  }

  protected void prepareLoad() {
    actionDepth = 0;
  }

  protected void refreshState() {
    zoneRangesListeners.fire();
  }

  protected void markDirty(boolean dirty) {
    this.dirty = dirty;
  }

  public boolean isDirty() {
    return dirty;
  }

  /** The first attached component of type, or null. */
  public Object findComponent(Class type) {
    for (Object component : components) {
      if (type.isInstance(component)) {
        return component;
      }
    }
    return null;
  }

  public void addComponent(Object component) {
    components.add(component);
  }

  public ProjectDocument getDocument() {
    return document;
  }

  public void setDocument(ProjectDocument document) {
    this.document = document;
  }

  // The action bracket: edits between startAction and endAction form one undoable action.

  protected void startAction(String name) {
    if (actionDepth++ == 0) {
      actionName = name;
    }
  }

  /** Starts the action unless one is running already; false when it could not start. */
  protected boolean beginAction(String name, Set zonesToTrack) {
    if (actionDepth > 0) {
      return false;
    }
    startAction(name);
    return true;
  }

  protected void endAction() {
    if (actionDepth > 0 && --actionDepth == 0) {
      final List<Zone> batch = new ArrayList<>(batchedZones);
      batchedZones.clear();
      for (Zone zone : batch) {
        appendZone(zone);
      }
      actionName = null;
      markDirty(true);
    }
  }

  public String getActionName() {
    return actionName;
  }

  public void beginAttributeChange(String attribute) {
    changeZoneProperty(attribute);
  }

  public void endAttributeChange() {
    commit();
  }

  // Zones.

  public List getZones() {
    return zones;
  }

  public int getZoneCount() {
    return zones.size();
  }

  public Zone getZone(int index) {
    return (Zone) zones.get(index);
  }

  public Zone getZoneAt(int index) {
    return getZone(index);
  }

  public int indexOf(ZoneProvider zone) {
    return zones.indexOf(zone);
  }

  public int indexOfZone(ZoneProvider zone) {
    return zones.indexOf(zone);
  }

  /** The index of the provider's zone, the channel its markers carry. */
  public int getZoneIndex(ZoneProvider provider) {
    return indexOfZone(provider.getZone());
  }

  public List getZoneList() {
    return getZones();
  }

  /** Inserts the zones into the target holder (a zone group), outside any transaction of the caller. */
  public void insertZones(List zones, ZoneHolder target, int index, int key, int velocity, int select, boolean multiplicative, boolean spread) {
    insertZones(zones, (ZoneGroup) target, index, key, velocity, select, multiplicative, spread, null);
  }

  /** As insertZones, then tells the completion, if any, that the zones are in. */
  public void insertZonesWithOptions(List zones, ZoneHolder target, int index, int key, int velocity, int select, boolean multiplicative, boolean spread, Completion completion) {
    insertZones(zones, target, index, key, velocity, select, multiplicative, spread);
    if (completion != null) {
      completion.onComplete();
    }
  }

  public void appendZone(Zone zone) {
    insertZone(zone, zones.size());
  }

  /** Inserts the zone at index; the zone is in this multisample from then on. */
  public void insertZone(Zone zone, int index) {
    zones.add(index, zone);
    zone.attach(ZONES, this);
    onZoneAdded(zone);
  }

  public void removeZone(Zone zone, boolean notify) {
    zones.remove(zone);
    zone.attach(null, null);
    if (notify) {
      zoneRangesListeners.fire();
    }
  }

  /** Writes the zone at the index to the message. */
  public void writeEntry(com.drarovan.ramona.core.MessageWriter writer, int index) {
    writer.write(getZone(index));
  }

  /** Takes the zone at the index out of the container, telling the range listeners when notify is set. */
  public void detachZone(Zone zone, int index, boolean notify) {
    assert zones.get(index) == zone;
    zones.remove(index);
    zone.attach(null, null);
    if (notify) {
      zoneRangesListeners.fire();
    }
  }

  /** Empties the group list (the list id of the groups calls it; a multisample ungroups its zones first). */
  protected void clearZones() {
    groups.clear();
  }

  public void clearZoneList() {
    for (final Object zone : zones) {
      ((Zone) zone).attach(null, null);
    }
    zones.clear();
  }

  public List getPreviewZones() {
    return previewZones;
  }

  public int getPreviewZoneCount() {
    return previewZones.size();
  }

  public Zone getPreviewZoneAt(int index) {
    return (Zone) previewZones.get(index);
  }

  public void clearPreviewZoneList() {
    previewZones.clear();
  }

  // Zone groups.

  /** The zone groups, a list that tells its observers (the group strip) of each group added or taken out. */
  private static final class Groups extends ArrayList implements MessageList {
    private final List<BooleanValue2> observers = new ArrayList<>();

    @Override
    public boolean isListenable() {
      return true;
    }

    @Override
    public void addObserver(BooleanValue2 observer) {
      observers.add(observer);
      observer.addedAsListenerTo(this);
    }

    @Override
    public void removeObserver(BooleanValue2 observer) {
      if (observers.remove(observer)) {
        observer.aboutToRemoveAsListenerFrom(this);
      }
    }

    @Override
    public void add(int index, Object group) {
      super.add(index, group);
      for (BooleanValue2 observer : new ArrayList<>(observers)) {
        observer.insertedItems(this, index, 1);
      }
    }

    @Override
    public boolean remove(Object group) {
      final int index = indexOf(group);
      if (index < 0) {
        return false;
      }
      for (BooleanValue2 observer : new ArrayList<>(observers)) {
        observer.aboutToRemoveItems(this, index, 1);
      }
      super.remove(index);
      return true;
    }

    @Override
    public void clear() {
      for (BooleanValue2 observer : new ArrayList<>(observers)) {
        observer.aboutToRemoveItems(this, 0, size());
      }
      super.clear();
    }
  }

  public List getZoneGroups() {
    return groups;
  }

  public List getGroups() {
    return groups;
  }

  public int getGroupCount() {
    return groups.size();
  }

  public ZoneGroup getZoneGroup(int index) {
    return (ZoneGroup) groups.get(index);
  }

  public ZoneGroup getGroupAt(int index) {
    return getZoneGroup(index);
  }

  public int indexOfGroup(ZoneHolder group) {
    return groups.indexOf(group);
  }

  public void addZoneGroup(ZoneGroup group) {
    addGroup(group, groups.size());
  }

  protected void placeZoneGroup(ZoneGroup group, int index) {
    groups.remove(group);
    groups.add(Math.min(Math.max(index, 0), groups.size()), group);
  }

  /** Takes group out of the container through detachZoneGroup, which a multisample extends. */
  protected void removeZoneGroup(ZoneGroup group, boolean notify) {
    detachZoneGroup(group, groups.indexOf(group), notify);
  }

  /** Takes the group at index out of the container, telling the range listeners when notify is set. */
  protected void detachZoneGroup(ZoneGroup group, int index, boolean notify) {
    groups.remove(group);
    if (notify) {
      zoneRangesListeners.fire();
    }
  }

  /** The holder that stands for the zones in no group (zones store it as null). */
  public ZoneParameterGroup.DefaultHolder getHolder() {
    if (defaultHolder == null) {
      defaultHolder = new ZoneParameterGroup.DefaultHolder(this);
    }
    return defaultHolder;
  }

  private ZoneParameterGroup.DefaultHolder defaultHolder;

  public ZoneGroup getUngroupedZonesGroup() {
    return ungroupedZonesGroup;
  }

  public void insertGroup(String name) {
    insertZoneGroup(name);
  }

  public void deleteGroup(ZoneGroup group) {
    deleteZoneGroup(group);
  }

  public void deleteGroups(List list) {
    deleteZoneGroups(list);
  }

  public void createGroupFromZones(List list) {
    groupZones(list);
  }

  // Edits under the names of the document's actions.

  public void addSampleWithPlaymode(String name, Sample sample, int key, int keyLow, int keyHigh, int velocityLow, int velocityHigh, LoopMode loopMode, int sampleStart, int loopStart, int loopStop, int sampleStop) {
    final SampleInfo info = SampleInfo.fromFile(new com.drarovan.flt.document.file.LocalFileLocation(sample.getFile().getOwner(), name));
    addSample(name, info, key, keyLow, keyHigh, velocityLow, velocityHigh, loopMode == LoopMode.OFF ? ZoneLoopMode.OFF : ZoneLoopMode.LOOP, sampleStart, loopStart, loopStop, sampleStop);
  }

  public void previewInsertZone(int index) {
    setGroupIndex(index);
  }

  public void previewInsertZones(List list, ZoneGroup group, int index, int key, int velocity, int select, boolean stacked, boolean spread) {
    insertZones(list, group, index, key, velocity, select, stacked, spread, null);
  }

  public void saveMultisampleAs(String path) {
    saveMultisample(path);
    setLastLoadedFilePath(path);
  }

  public void sortByKeyVelocitySelect() {
    sortByKeyThenVelocity();
  }

  public void sortByKeySelectVelocity() {
    sortByKeyThenRange();
  }

  public void sortByVelocityKeySelect() {
    sortByVelocityThenKey();
  }

  public void sortByVelocitySelectKey() {
    sortByVelocityThenRange();
  }

  public void sortBySelectKeyVelocity() {
    sortByRangeThenKey();
  }

  public void sortBySelectVelocityKey() {
    sortByRangeThenVelocity();
  }

  public void shiftKeys(List list, int offset) {
    shiftKeyRange(list, offset);
  }

  public void shiftVelocities(List list, int offset) {
    shiftVelocityRange(list, offset);
  }

  public void shiftSelects(List list, int offset) {
    shiftSelectRange(list, offset);
  }

  // Descriptive fields. The set methods notify listeners; the apply methods only store.

  public String getName() {
    return name;
  }

  public void setName(String name) {
    applyName(name);
    nameListeners.fire();
  }

  public void applyName(String name) {
    this.name = name;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    applyCategory(category);
    categoryListeners.fire();
  }

  public void applyCategory(String category) {
    this.category = category;
  }

  public String getCreator() {
    return creator;
  }

  public void setCreator(String creator) {
    applyCreator(creator);
    creatorListeners.fire();
  }

  public void applyCreator(String creator) {
    this.creator = creator;
  }

  public String getKeywords() {
    return keywords;
  }

  public void setKeywords(String keywords) {
    applyKeywords(keywords);
    keywordsListeners.fire();
  }

  public void applyKeywords(String keywords) {
    this.keywords = keywords;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    applyDescription(description);
    descriptionListeners.fire();
  }

  public void applyDescription(String description) {
    this.description = description;
  }

  public String getLastLoadedFilePath() {
    return lastLoadedFilePath;
  }

  public void setLastLoadedFilePath(String path) {
    applyLastLoadedFilePath(path);
    lastLoadedFilePathListeners.fire();
  }

  public void applyLastLoadedFilePath(String path) {
    this.lastLoadedFilePath = path;
  }

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public boolean shouldShowPreviewZonesInZoneList() {
    return shouldShowPreviewZonesInZoneList;
  }

  public void setShouldShowPreviewZonesInZoneList(boolean show) {
    shouldShowPreviewZonesInZoneList = show;
    previewZonesListeners.fire();
  }

  /** The settings that say how the zones are displayed: this container itself. */
  public ZoneGroupContainer getDisplaySettingsGig() {
    return this;
  }

  public ValuePair getZonePlayedValue() {
    return zonePlayed;
  }

  /** The zone groups selected in the multisample's editors (the strip, the drop area). */
  private final ItemSelection groupSelection = pickedGroups();

  /** A selection whose items are the groups picked, as an item selection's items are. */
  private static ItemSelection pickedGroups() {
    final ItemSelection picked = new ItemSelection(new ArrayList());
    picked.addListener(event -> {
      if (!picked.getItems().equals(picked.getSelectedItems())) {
        picked.setItems(picked.getSelectedItems());
      }
    });
    return picked;
  }
  private final MultisampleClipboardSource clipboardSource = new MultisampleClipboardSource(groupSelection);

  /** The container holds its own group selection. */
  @Override
  public ZoneGroupContainer getOwner() {
    return this;
  }

  @Override
  public SelectionSource getSelectionSource() {
    return groupSelection;
  }

  @Override
  public ClipboardSampleSource getClipboardSource() {
    return clipboardSource;
  }

  /** The input the zone lists follow: the value of the zone being played. */
  @Override
  public Object getInput() {
    return getZonePlayedValue();
  }

  public void setZonePlayedValue(ValuePair played) {
    zonePlayed = played;
    zonePlayedListeners.fire();
  }

  public void addNameListener(EventListener listener) {
    nameListeners.add(listener);
  }

  public void removeNameListener(EventListener listener) {
    nameListeners.remove(listener);
  }

  public void addCategoryListener(EventListener listener) {
    categoryListeners.add(listener);
  }

  public void removeCategoryListener(EventListener listener) {
    categoryListeners.remove(listener);
  }

  public void addCreatorListener(EventListener listener) {
    creatorListeners.add(listener);
  }

  public void removeCreatorListener(EventListener listener) {
    creatorListeners.remove(listener);
  }

  public void addKeywordsListener(EventListener listener) {
    keywordsListeners.add(listener);
  }

  public void removeKeywordsListener(EventListener listener) {
    keywordsListeners.remove(listener);
  }

  public void addDescriptionListener(EventListener listener) {
    descriptionListeners.add(listener);
  }

  public void removeDescriptionListener(EventListener listener) {
    descriptionListeners.remove(listener);
  }

  public void addLastLoadedFilePathListener(EventListener listener) {
    lastLoadedFilePathListeners.add(listener);
  }

  public void removeLastLoadedFilePathListener(EventListener listener) {
    lastLoadedFilePathListeners.remove(listener);
  }

  public void addShouldShowPreviewZonesListener(EventListener listener) {
    previewZonesListeners.add(listener);
  }

  public void removeShouldShowPreviewZonesListener(EventListener listener) {
    previewZonesListeners.remove(listener);
  }

  public void addZonePlayedListener(EventListener listener) {
    zonePlayedListeners.add(listener);
  }

  public void removeZonePlayedListener(EventListener listener) {
    zonePlayedListeners.remove(listener);
  }

  public void addZoneRangesChangedListener(EventListener listener) {
    zoneRangesListeners.add(listener);
  }

  public void removeZoneRangesChangedListener(EventListener listener) {
    zoneRangesListeners.remove(listener);
  }

  /** The listeners of one property. */
  private static final class ChangeSupport {
    private List<EventListener> listeners = Collections.emptyList();

    void add(EventListener listener) {
      final List<EventListener> copy = new ArrayList<>(listeners);
      copy.add(listener);
      listeners = copy;
    }

    void remove(EventListener listener) {
      final List<EventListener> copy = new ArrayList<>(listeners);
      copy.remove(listener);
      listeners = copy;
    }

    void fire() {
      for (EventListener listener : listeners) {
        listener.eventOccurred(null);
      }
    }
  }

  // The list fields as the type accessor of the container reads and writes them by index.

  private final List zoneBindings = new ArrayList();
  private final List previewZoneBindings = new ArrayList();
  private final List groupBindings = new ArrayList();

  public int indexOfPreviewZone(Zone zone) {
    return previewZones.indexOf(zone);
  }

  public void addZone(Zone zone, int index) {
    insertZone(zone, index);
  }

  public void addPreviewZone(Zone zone, int index) {
    previewZones.add(index, zone);
  }

  /** Inserts the group at index; the group is in this multisample from then on. */
  public void addGroup(ZoneGroup group, int index) {
    groups.add(index, group);
    group.setOwner(this);
  }

  /** Inserts the zone at index; with notify the listeners of the zone ranges are told. */
  public void insertZone(Zone zone, int index, boolean notify) {
    insertZone(zone, index);
    if (notify) {
      zoneRangesListeners.fire();
    }
  }

  public void insertPreviewZone(Zone zone, int index, boolean notify) {
    addPreviewZone(zone, index);
    if (notify) {
      zoneRangesListeners.fire();
    }
  }

  public void insertGroup(ZoneGroup group, int index, boolean notify) {
    addGroup(group, index);
    if (notify) {
      zoneRangesListeners.fire();
    }
  }

  public void bindZones(ListBinding binding) {
    zoneBindings.add(binding);
  }

  public void unbindZones(ListBinding binding) {
    zoneBindings.remove(binding);
  }

  public void bindPreviewZones(ListBinding binding) {
    previewZoneBindings.add(binding);
  }

  public void unbindPreviewZones(ListBinding binding) {
    previewZoneBindings.remove(binding);
  }

  public void bindGroups(ListBinding binding) {
    groupBindings.add(binding);
  }

  public void unbindGroups(ListBinding binding) {
    groupBindings.remove(binding);
  }

  /** A change of the zones' ranges: the listeners of the zone ranges are told. */
  public void setZoneRangesChangedValue(ZoneRangesChangedEvent event) {
    zoneRangesListeners.fire();
  }

  public int indexOfZone(Zone zone) {
    return zones.indexOf(zone);
  }

  /** The group's name as a label value; it reads the current name each time. */
  public Object getLabelValue() {
    return new LabelValue() {
      @Override
      public String toString() {
        return getName();
      }
    };
  }

  @Override
  public ZoneHolder getUnselectedZone() {
    return ungroupedZonesGroup;
  }

  @Override
  public void createGroup(String name) {
    insertGroup(name);
  }

  private final SampleSnapGrid grid = new SampleSnapGrid();

  /** Whether positions in the group's samples snap to their analysis; one setting for the group. */
  @Override
  public SampleSnapGrid getGrid() {
    return grid;
  }

  /** Zones gathered while a batch of inserts runs; they are added together when it ends. */
  private final List<Zone> batchedZones = new ArrayList<>();

  /** Gathers a zone of the running batch of inserts instead of adding it now. */
  protected void addToBatch(Zone zone) {
    batchedZones.add(zone);
  }

  /** Gives the provider's zone the sample to play; the listeners of the zone ranges are told. */
  protected void setProviderSample(ZoneProvider provider, SampleHolder sample) {
    provider.getZone().setSample(sample.toZoneSample());
    zoneRangesListeners.fire();
  }
}
