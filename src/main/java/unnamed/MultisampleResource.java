/*
 * Describes the multisample container type to the model framework through one shared instance. It
 * lazily builds and caches one descriptor for each string, boolean, list, object, event and action
 * member of MultisampleContainer, and routes generic, id-keyed calls to the matching container
 * members. Each descriptor carries an integer id, and that same id is the case label the dispatch
 * switches match on, so a descriptor and its routing must change together. addParameters(List)
 * lists the descriptors after the inherited ones, and each ModelObject override casts its argument
 * and forwards to a typed overload whose switch hands unknown ids to the superclass. The caches
 * are static fields shared by the whole class, and reset() does not clear them.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;
import java.util.List;

/**
 * Keeps no per-container state: every container-specific method takes the MultisampleContainer as
 * an explicit argument, so the single INSTANCE serves every container.
 */
public class MultisampleResource
    extends SamplerResourceType
{
    /**
     * Private, so INSTANCE is the only object of this class; it hands the superclass the type name
     * multisample_resource and a number whose use lies inside the superclass, and it reads none of
     * the descriptor caches.
     */
    private MultisampleResource()
    {
        super("multisample_resource", 531);
    }


    /**
     * True when this class runs with assertions off, because desiredAssertionStatus reports
     * whether they are on. Every guard in this file starts with !assertionsDisabled, so with
     * assertions off the condition short-circuits and neither FloatCore.isCodeGenEnabled nor the
     * AssertionError is reached. With assertions on, each guard passes its checked condition to
     * FloatCore.isCodeGenEnabled and throws when that returns false.
     */
    static final boolean assertionsDisabled = !unnamed.MultisampleResource.class.desiredAssertionStatus
        ();

    // Created before the parameter caches below are reset to null.
    public static final MultisampleResource INSTANCE = new MultisampleResource();

    /**
     * Cache for the descriptor that nameParameter returns; null until the first call. Each cache
     * field below works the same way: one getter fills it on first use and returns that same
     * object afterwards, so all callers share one descriptor per member.
     */
    private static StringParameter nameSetting = null;

    private static StringParameter categorySetting = null;

    private static StringParameter creatorSetting = null;

    private static StringParameter keywordsSetting = null;

    private static StringParameter descriptionSetting = null;

    private static StringParameter lastLoadedFilePathSetting = null;

    /**
     * Descriptor for the main zone list; its id 1898 is the case the list dispatch methods map to
     * the container's zones.
     */
    private static AuthorizedUsersProperty zones = null;

    /**
     * Descriptor for a second zone list kept apart from zones only by its id 2736 in the dispatch
     * switches.
     */
    private static AuthorizedUsersProperty previewZones = null;

    /**
     * Cache for the single boolean member this type defines, id 10065.
     */
    private static BoolSetting shouldShowPreviewZonesInZoneList = null;

    /**
     * Uses the same property class as zones, but its getter builds it with GroupType elements
     * under id 9762.
     */
    private static AuthorizedUsersProperty groups = null;

    /**
     * Single-object descriptor, id 9805, read and written through getGig and setGigField.
     */
    private static ObjectProperty ungroupedZonesGroup = null;

    /**
     * Declared as ObjectProperty, but getDisplaySettings stores a DisplaySettingsParameter in it.
     */
    private static ObjectProperty displaySettings = null;

    /**
     * Event descriptor with an empty parameter list, not an action, even though it sits among the
     * action caches.
     */
    private static EventProperty zoneRangesChanged = null;

    /**
     * The only action cache whose descriptor has a result type other than
     * TransferStarter.instance().
     */
    private static ActionSetting findZones = null;

    private static ActionSetting previewInsertZone = null;

    private static ActionSetting previewInsertZones = null;

    private static ActionSetting insertZones = null;

    private static ActionSetting addSampleWithPlaymode = null;

    private static ActionSetting insertGroup = null;

    private static ActionSetting deleteGroup = null;

    private static ActionSetting deleteGroups = null;

    private static ActionSetting groupZones = null;

    private static ActionSetting beginAttributeChange = null;

    private static ActionSetting endAttributeChange = null;

    private static ActionSetting saveMultisample = null;

    private static ActionSetting sortZonesByKeyVelocitySelect = null;

    private static ActionSetting sortZonesByKeySelectVelocity = null;

    private static ActionSetting sortZonesByVelocityKeySelect = null;

    private static ActionSetting sortZonesByVelocitySelectKey = null;

    private static ActionSetting sortZonesBySelectKeyVelocity = null;

    private static ActionSetting sortZonesBySelectVelocityKey = null;

    private static ActionSetting sortZonesByName = null;

    /**
     * Holds an EventProperty, not an ActionSetting, even though its getter is named like the
     * action getters.
     */
    private static EventProperty zonePlayedSignal = null;

    private static ActionSetting auditionZone = null;

    private static ActionSetting shiftKeyRange = null;

    private static ActionSetting shiftVelocityRange = null;

    private static ActionSetting shiftSelectRange = null;


    /**
     * Passes the parent type's shared instance to register, which the superclass defines. This
     * no-argument overload is separate from addParameters(List), which builds this type's own
     * descriptor list.
     */
    @Override
    public void addParameters()
    {
        register(SamplerResourceType.INSTANCE);
    }


    /**
     * Builds a container with its constructor, and createGig() returns this result.
     * createContainer calls MultisampleContainer.create() instead, so createGig() and
     * createRootGig() get their containers through different creation paths.
     */
    protected MultisampleContainer createResource()
    {
        return new MultisampleContainer();
    }


    /**
     * Reports this type as supported for every call; no field or argument affects the answer.
     */
    @Override
    public boolean isSupported()
    {
        return true;
    }


    /**
     * createRootGig uses this method, so a root container comes from the factory method and not
     * from the constructor used in createResource.
     */
    public MultisampleContainer createContainer()
    {
        return MultisampleContainer.create();
    }


    /**
     * Returns false unconditionally, so this type is never reported as engine-wide.
     */
    @Override
    public boolean isEngineWide()
    {
        return false;
    }


    /**
     * Returns the same category name for every call and every container.
     */
    @Override
    public String getCategoryName()
    {
        return "sampling";
    }


    /**
     * Only defers to the superclass. The descriptor caches are private static fields of this
     * class, so they keep their descriptors across reset and the getters do not rebuild them
     * afterwards.
     */
    @Override
    public void reset()
    {
        super.reset();
    }

    /**
     * Reports the class that createResource and createContainer both produce.
     */
    @Override
    public Class getItemClass()
    {
        return MultisampleContainer.class;
    }


    /**
     * Appends the inherited descriptors first, then this type's members in a fixed order, so
     * positions in the list stay the same from call to call. Each entry goes through its caching
     * getter, so the first call builds every descriptor listed here and later calls pass the same
     * cached objects again to whatever list they are given.
     */
    @Override
    protected void addParameters(List list)
    {
        super.addParameters(list);
        addParameter(nameParameter(), list);
        addParameter(categoryParameter(), list);
        addParameter(creatorParameter(), list);
        addParameter(keywordsParameter(), list);
        addParameter(descriptionParameter(), list);
        addParameter(lastLoadedFilePathParameter(), list);
        addParameter(zonesParameter(), list);
        addParameter(previewZonesParameter(), list);
        addParameter(shouldShowPreviewZonesParameter(), list);
        addParameter(groupsParameter(), list);
        addParameter(ungroupedZonesGroupParameter(), list);
        addParameter(zoneRangesChangedSignal(), list);
        addParameter(findZonesAction(), list);
        addParameter(previewInsertZoneAction(), list);
        addParameter(previewInsertZonesAction(), list);
        addParameter(insertZonesAction(), list);
        addParameter(addSampleWithPlaymodeAction(), list);
        addParameter(insertGroupAction(), list);
        addParameter(deleteGroupAction(), list);
        addParameter(deleteGroupsAction(), list);
        addParameter(groupZonesAction(), list);
        addParameter(beginAttributeChangeAction(), list);
        addParameter(endAttributeChangeAction(), list);
        addParameter(saveMultisampleAction(), list);
        addParameter(sortZonesByKeyVelocitySelectAction(), list);
        addParameter(sortZonesByKeySelectVelocityAction(), list);
        addParameter(sortZonesByVelocityKeySelectAction(), list);
        addParameter(sortZonesByVelocitySelectKeyAction(), list);
        addParameter(sortZonesBySelectKeyVelocityAction(), list);
        addParameter(sortZonesBySelectVelocityKeyAction(), list);
        addParameter(sortZonesByNameAction(), list);
        // The zone-played descriptor is an EventProperty, listed here among the actions and passed
        // to addParameter like them.
        addParameter(zonePlayedSignalAction(), list);
        addParameter(auditionZoneAction(), list);
        addParameter(shiftKeyRangeAction(), list);
        addParameter(shiftVelocityRangeAction(), list);
        addParameter(shiftSelectRangeAction(), list);
    }


    /**
     * Builds the descriptor on the first call with id 3996, owner INSTANCE, default value Init,
     * null, and the two ints 0 and 0x7fffffff (Integer.MAX_VALUE); later calls skip construction
     * and return the cached object. Id 3996 is the case the string dispatch methods map to the
     * container's name, so changing the id here without changing those cases breaks the routing.
     */
    public StringParameter nameParameter()
    {
        if(nameSetting == null)
            nameSetting = (new StringParameter("name", 3996, INSTANCE, "Init", null, 0, 0x7fffffff, 410));
        // With assertions on, this rejects a cache that is still null by asking
        // FloatCore.isCodeGenEnabled about the non-null test; with assertions off it is skipped,
        // and the else branch returns the cached descriptor.
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(nameSetting != null))
        {
            throw new AssertionError();
        } else
        {
            return nameSetting;
        }
    }


    /**
     * Same lazy pattern as nameParameter with id 3997, but the default is the empty string rather
     * than Init.
     */
    public StringParameter categoryParameter()
    {
        if(categorySetting == null)
            categorySetting = (new StringParameter("category", 3997, INSTANCE, "", null, 0, 0x7fffffff, 410));
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(categorySetting != null))
        {
            throw new AssertionError();
        } else
        {
            return categorySetting;
        }
    }


    /**
     * Id 3998 with an empty default, routed in the string switches to the container's creator
     * member.
     */
    public StringParameter creatorParameter()
    {
        if(creatorSetting == null)
            creatorSetting = (new StringParameter("creator", 3998, INSTANCE, "", null, 0, 0x7fffffff, 410));
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(creatorSetting != null))
        {
            throw new AssertionError();
        } else
        {
            return creatorSetting;
        }
    }


    /**
     * Id 4003, not 3999: the string ids are not consecutive, so take a new case label from the
     * descriptor's constructor, not from the neighbouring getter.
     */
    public StringParameter keywordsParameter()
    {
        if(keywordsSetting == null)
            keywordsSetting = (new StringParameter("keywords", 4003, INSTANCE, "", null, 0, 0x7fffffff, 410));
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(keywordsSetting != null))
        {
            throw new AssertionError();
        } else
        {
            return keywordsSetting;
        }
    }


    /**
     * Id 4004 with an empty default, routed to the container's description member.
     */
    public StringParameter descriptionParameter()
    {
        if(descriptionSetting == null)
            descriptionSetting = (new StringParameter("description", 4004, INSTANCE, "", null, 0, 0x7fffffff, 410));
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(descriptionSetting != null))
        {
            throw new AssertionError();
        } else
        {
            return descriptionSetting;
        }
    }


    /**
     * Id 5579 with an empty default. Unlike the five string descriptors above, it gets the
     * not_engine option and passes 394 instead of 410 as its last argument. The option is set
     * inside the null check, so it is applied once, when the descriptor is created, and it is
     * present on every object this getter returns.
     */
    public StringParameter lastLoadedFilePathParameter()
    {
        if(lastLoadedFilePathSetting == null)
        {
            lastLoadedFilePathSetting = (new StringParameter("last_loaded_file_path", 5579, INSTANCE, "", null, 0, 0x7fffffff, 394));
            lastLoadedFilePathSetting.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(lastLoadedFilePathSetting != null))
        {
            throw new AssertionError();
        } else
        {
            return lastLoadedFilePathSetting;
        }
    }


    /**
     * Zone list descriptor, id 1898, with ZoneType elements, StorageMode.STRONG and element name
     * zone. It is the only list descriptor here that does not set not_engine; preview_zones and
     * groups both set it.
     */
    public AuthorizedUsersProperty zonesParameter()
    {
        if(zones == null)
            zones = new AuthorizedUsersProperty("zones", 1898, INSTANCE, ZoneType.INSTANCE, StorageMode.STRONG, "zone", 0, null, 408);
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(zones != null))
        {
            throw new AssertionError();
        } else
        {
            return zones;
        }
    }


    /**
     * Second zone list with the same element type as zones, but with its own id 2736, element name
     * preview_zone and last argument 421. Dispatch tells the two zone lists apart by id alone,
     * because both cast their items to Zone.
     */
    public AuthorizedUsersProperty previewZonesParameter()
    {
        if(previewZones == null)
        {
            previewZones = new AuthorizedUsersProperty("preview_zones", 2736, INSTANCE, ZoneType.INSTANCE, StorageMode.STRONG, "preview_zone", 0, null, 421);
            previewZones.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(previewZones != null))
        {
            throw new AssertionError();
        } else
        {
            return previewZones;
        }
    }


    /**
     * Boolean descriptor, default false, id 10065. The boolean dispatch methods below handle only
     * this id and send all others to the superclass.
     */
    public BoolSetting shouldShowPreviewZonesParameter()
    {
        if(shouldShowPreviewZonesInZoneList == null)
        {
            shouldShowPreviewZonesInZoneList = (new BoolSetting("should_show_preview_zones_in_zone_list", 10065, INSTANCE, false, 389));
            shouldShowPreviewZonesInZoneList.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(shouldShowPreviewZonesInZoneList != null))
        {
            throw new AssertionError();
        } else
        {
            return shouldShowPreviewZonesInZoneList;
        }
    }


    /**
     * Group list, id 9762, built like zones but with GroupType elements and element name group;
     * the list dispatch methods cast its items to ZoneGroup.
     */
    public AuthorizedUsersProperty groupsParameter()
    {
        if(groups == null)
        {
            groups = new AuthorizedUsersProperty("groups", 9762, INSTANCE, GroupType.INSTANCE, StorageMode.STRONG, "group", 0, null, 408);
            groups.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(groups != null))
        {
            throw new AssertionError();
        } else
        {
            return groups;
        }
    }


    /**
     * Single-object descriptor, id 9805, with UngroupedZonesGroupType as its type. setGigField
     * casts any value written under this id to UngroupedZonesGroup, so another Group class written
     * through it throws ClassCastException.
     */
    public ObjectProperty ungroupedZonesGroupParameter()
    {
        if(ungroupedZonesGroup == null)
        {
            ungroupedZonesGroup = new ObjectProperty("ungrouped_zones_group", 9805, INSTANCE, UngroupedZonesGroupType.INSTANCE, StorageMode.STRONG, "ungrouped_zones_group", true, 257);
            ungroupedZonesGroup.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(ungroupedZonesGroup != null))
        {
            throw new AssertionError();
        } else
        {
            return ungroupedZonesGroup;
        }
    }


    /**
     * Overrides the superclass getter and caches a DisplaySettingsParameter under id 1912 with the
     * not_engine option; getGig answers that id with the container's getDisplaySettingsGig.
     */
    @Override
    public ObjectProperty getDisplaySettings()
    {
        if(displaySettings == null)
        {
            displaySettings = new DisplaySettingsParameter("display_settings", 1912, INSTANCE, DisplaySettingsType.INSTANCE, "display_settings", 264);
            displaySettings.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(displaySettings != null))
        {
            throw new AssertionError();
        } else
        {
            return displaySettings;
        }
    }


    /**
     * Event descriptor, id 10073, with an empty parameter array. createObjectValue turns this id
     * into a ZoneRangesChangedEvent for the container, setObjectValue hands that event to
     * setZoneRangesChangedValue, and the signal listener methods attach to it by the same id.
     */
    public EventProperty zoneRangesChangedSignal()
    {
        if(zoneRangesChanged == null)
        {
            zoneRangesChanged = new EventProperty("zone_ranges_changed", 10073, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            zoneRangesChanged.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(zoneRangesChanged != null))
        {
            throw new AssertionError();
        } else
        {
            return zoneRangesChanged;
        }
    }


    /**
     * Its result type is a ListType of ZoneType rather than TransferStarter.instance(), and
     * invokeAction returns findZonesInRange's result for id 7241 instead of null. The four
     * parameters are read by position: min_key is item 0, max_key item 1, min_velocity item 2 and
     * max_velocity item 3.
     */
    public ActionSetting findZonesAction()
    {
        if(findZones == null)
        {
            findZones = new ActionSetting("find_zones", 7241, INSTANCE, new ListType(ZoneType.INSTANCE.getTypeInfo()),
                new ActionParameter[] {
                new ActionParameter("min_key", TypeInfo.instance()), new ActionParameter("max_key", TypeInfo.instance()), new ActionParameter("min_velocity", TypeInfo.instance()), new ActionParameter("max_velocity", TypeInfo.instance())
            }
            , false);
            findZones.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(findZones != null))
        {
            throw new AssertionError();
        } else
        {
            return findZones;
        }
    }


    /**
     * One parameter, key; invokeAction for id 4785 unboxes item 0 as an Integer and passes it to
     * previewInsertZone.
     */
    public ActionSetting previewInsertZoneAction()
    {
        if(previewInsertZone == null)
        {
            previewInsertZone = new ActionSetting("preview_insert_zone", 4785, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("key", TypeInfo.instance())
            }, false);
            previewInsertZone.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(previewInsertZone != null))
        {
            throw new AssertionError();
        } else
        {
            return previewInsertZone;
        }
    }


    /**
     * Eight parameters, id 7194. invokeAction reads them by index in exactly this order, zones at
     * 0 through should_copy at 7, so reordering this array without reordering that call breaks its
     * casts.
     */
    public ActionSetting previewInsertZonesAction()
    {
        if(previewInsertZones == null)
        {
            previewInsertZones = new ActionSetting("preview_insert_zones", 7194, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zones", new ListType(ZoneType.INSTANCE.getTypeInfo())), new ActionParameter("group", GroupType.INSTANCE.getTypeInfo()), new ActionParameter("index", TypeInfo.instance()), new ActionParameter("keyDelta", TypeInfo.instance()), new ActionParameter("velocityDelta", TypeInfo.instance()), new ActionParameter("selectParamDelta", TypeInfo.instance()), 
                new ActionParameter("should_preserve_root_keys", BooleanType.instance()), new ActionParameter("should_copy", BooleanType.instance())
            }
            , false);
            previewInsertZones.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(previewInsertZones != null))
        {
            throw new AssertionError();
        } else
        {
            return previewInsertZones;
        }
    }


    /**
     * Same first eight parameters as preview_insert_zones plus selection as item 8. Id 7195 maps
     * to insertZonesAt, which receives item 8 cast to InsertPosition.
     */
    public ActionSetting insertZonesAction()
    {
        if(insertZones == null)
        {
            insertZones = new ActionSetting("insert_zones", 7195, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zones", new ListType(ZoneType.INSTANCE.getTypeInfo())), new ActionParameter("group", GroupType.INSTANCE.getTypeInfo()), new ActionParameter("index", TypeInfo.instance()), new ActionParameter("keyDelta", TypeInfo.instance()), new ActionParameter("velocityDelta", TypeInfo.instance()), new ActionParameter("selectParamDelta", TypeInfo.instance()), 
                new ActionParameter("should_preserve_root_keys", BooleanType.instance()), new ActionParameter("should_copy", BooleanType.instance()), new ActionParameter("selection", SelectionType.INSTANCE.getTypeInfo())
            }
            , false);
            insertZones.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(insertZones != null))
        {
            throw new AssertionError();
        } else
        {
            return insertZones;
        }
    }


    /**
     * Twelve parameters, id 2007. In invokeAction item 0 is read with toString, item 1 is cast to
     * Sample, item 7 to LoopMode, and the remaining nine are unboxed Integers taken in the order
     * listed here.
     */
    public ActionSetting addSampleWithPlaymodeAction()
    {
        if(addSampleWithPlaymode == null)
        {
            addSampleWithPlaymode = new ActionSetting("add_sample_with_playmode", 2007, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("sample_name", StringType.instance()), new ActionParameter("sample_reference", SampleReferenceType.INSTANCE.getTypeInfo()), new ActionParameter("root_key", TypeInfo.instance()), new ActionParameter("low_key", TypeInfo.instance()), new ActionParameter("high_key", TypeInfo.instance()), new ActionParameter("low_velocity", TypeInfo.instance()), 
                new ActionParameter("high_velocity", TypeInfo.instance()), new ActionParameter("loop_mode", LoopModeType.INSTANCE.getType()), new ActionParameter("sample_start", TypeInfo.instance()), new ActionParameter("sample_end", TypeInfo.instance()), new ActionParameter("loop_start", TypeInfo.instance()), new ActionParameter("loop_end", TypeInfo.instance())
            }
            , false);
            addSampleWithPlaymode.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(addSampleWithPlaymode != null))
        {
            throw new AssertionError();
        } else
        {
            return addSampleWithPlaymode;
        }
    }


    /**
     * Id 9770; item 0 is read with toString and passed to the container's insertGroup(String), a
     * different method from the insertGroup(ZoneGroup, int, boolean) that insertListItem uses.
     */
    public ActionSetting insertGroupAction()
    {
        if(insertGroup == null)
        {
            insertGroup = new ActionSetting("insert_group", 9770, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("group_name", StringType.instance())
            }, false);
            insertGroup.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(insertGroup != null))
        {
            throw new AssertionError();
        } else
        {
            return insertGroup;
        }
    }


    /**
     * Id 9771; item 0 is cast to ZoneGroup and passed to deleteGroup.
     */
    public ActionSetting deleteGroupAction()
    {
        if(deleteGroup == null)
        {
            deleteGroup = new ActionSetting("delete_group", 9771, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("group", GroupType.INSTANCE.getTypeInfo())
            }, false);
            deleteGroup.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(deleteGroup != null))
        {
            throw new AssertionError();
        } else
        {
            return deleteGroup;
        }
    }


    /**
     * Id 9773; item 0 is passed to deleteGroups as a raw List, with no cast applied to its
     * elements here.
     */
    public ActionSetting deleteGroupsAction()
    {
        if(deleteGroups == null)
        {
            deleteGroups = new ActionSetting("delete_groups", 9773, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("groups", new ListType(GroupType.INSTANCE.getTypeInfo()))
            }, false);
            deleteGroups.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(deleteGroups != null))
        {
            throw new AssertionError();
        } else
        {
            return deleteGroups;
        }
    }


    /**
     * Id 9819; the zone list in item 0 goes to createGroupFromZones.
     */
    public ActionSetting groupZonesAction()
    {
        if(groupZones == null)
        {
            groupZones = new ActionSetting("group_zones", 9819, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zones", new ListType(ZoneType.INSTANCE.getTypeInfo()))
            }, false);
            groupZones.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(groupZones != null))
        {
            throw new AssertionError();
        } else
        {
            return groupZones;
        }
    }


    /**
     * Id 2051; item 0 is read with toString and passed to beginAttributeChange.
     */
    public ActionSetting beginAttributeChangeAction()
    {
        if(beginAttributeChange == null)
        {
            beginAttributeChange = new ActionSetting("begin_attribute_change", 2051, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("attribute_name", StringType.instance())
            }, false);
            beginAttributeChange.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(beginAttributeChange != null))
        {
            throw new AssertionError();
        } else
        {
            return beginAttributeChange;
        }
    }


    /**
     * Id 2052 with an empty parameter array; invokeAction calls endAttributeChange with no
     * arguments and ignores the list.
     */
    public ActionSetting endAttributeChangeAction()
    {
        if(endAttributeChange == null)
        {
            endAttributeChange = new ActionSetting("end_attribute_change", 2052, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            endAttributeChange.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(endAttributeChange != null))
        {
            throw new AssertionError();
        } else
        {
            return endAttributeChange;
        }
    }


    /**
     * Id 4005 with a file_name parameter read through toString. Besides not_engine it sets
     * per_engine, which only this action and audition_zone set.
     */
    public ActionSetting saveMultisampleAction()
    {
        if(saveMultisample == null)
        {
            saveMultisample = new ActionSetting("save_multisample", 4005, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("file_name", StringType.instance())
            }, false);
            saveMultisample.setOption("not_engine", Boolean.TRUE);
            saveMultisample.setOption("per_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(saveMultisample != null))
        {
            throw new AssertionError();
        } else
        {
            return saveMultisample;
        }
    }


    /**
     * No parameters, id 7504. The other five orderings of key, velocity and select use ids 9909 to
     * 9913, and sort_zones_by_name uses 9914; invokeAction maps each id to the container's sortBy
     * method for the same ordering.
     */
    public ActionSetting sortZonesByKeyVelocitySelectAction()
    {
        if(sortZonesByKeyVelocitySelect == null)
        {
            sortZonesByKeyVelocitySelect = new ActionSetting("sort_zones_by_key_velocity_select", 7504, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            sortZonesByKeyVelocitySelect.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(sortZonesByKeyVelocitySelect != null))
        {
            throw new AssertionError();
        } else
        {
            return sortZonesByKeyVelocitySelect;
        }
    }


    /**
     * Id 9909, mapped to sortByKeySelectVelocity.
     */
    public ActionSetting sortZonesByKeySelectVelocityAction()
    {
        if(sortZonesByKeySelectVelocity == null)
        {
            sortZonesByKeySelectVelocity = new ActionSetting("sort_zones_by_key_select_velocity", 9909, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            sortZonesByKeySelectVelocity.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(sortZonesByKeySelectVelocity != null))
        {
            throw new AssertionError();
        } else
        {
            return sortZonesByKeySelectVelocity;
        }
    }


    /**
     * Id 9910, mapped to sortByVelocityKeySelect.
     */
    public ActionSetting sortZonesByVelocityKeySelectAction()
    {
        if(sortZonesByVelocityKeySelect == null)
        {
            sortZonesByVelocityKeySelect = new ActionSetting("sort_zones_by_velocity_key_select", 9910, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            sortZonesByVelocityKeySelect.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(sortZonesByVelocityKeySelect != null))
        {
            throw new AssertionError();
        } else
        {
            return sortZonesByVelocityKeySelect;
        }
    }


    /**
     * Id 9911, mapped to sortByVelocitySelectKey.
     */
    public ActionSetting sortZonesByVelocitySelectKeyAction()
    {
        if(sortZonesByVelocitySelectKey == null)
        {
            sortZonesByVelocitySelectKey = new ActionSetting("sort_zones_by_velocity_select_key", 9911, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            sortZonesByVelocitySelectKey.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(sortZonesByVelocitySelectKey != null))
        {
            throw new AssertionError();
        } else
        {
            return sortZonesByVelocitySelectKey;
        }
    }


    /**
     * Id 9912, mapped to sortBySelectKeyVelocity.
     */
    public ActionSetting sortZonesBySelectKeyVelocityAction()
    {
        if(sortZonesBySelectKeyVelocity == null)
        {
            sortZonesBySelectKeyVelocity = new ActionSetting("sort_zones_by_select_key_velocity", 9912, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            sortZonesBySelectKeyVelocity.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(sortZonesBySelectKeyVelocity != null))
        {
            throw new AssertionError();
        } else
        {
            return sortZonesBySelectKeyVelocity;
        }
    }


    /**
     * Id 9913, mapped to sortBySelectVelocityKey.
     */
    public ActionSetting sortZonesBySelectVelocityKeyAction()
    {
        if(sortZonesBySelectVelocityKey == null)
        {
            sortZonesBySelectVelocityKey = new ActionSetting("sort_zones_by_select_velocity_key", 9913, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            sortZonesBySelectVelocityKey.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(sortZonesBySelectVelocityKey != null))
        {
            throw new AssertionError();
        } else
        {
            return sortZonesBySelectVelocityKey;
        }
    }


    /**
     * Id 9914, mapped to sortByName.
     */
    public ActionSetting sortZonesByNameAction()
    {
        if(sortZonesByName == null)
        {
            sortZonesByName = new ActionSetting("sort_zones_by_name", 9914, INSTANCE, TransferStarter.instance(), new ActionParameter[0], false);
            sortZonesByName.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(sortZonesByName != null))
        {
            throw new AssertionError();
        } else
        {
            return sortZonesByName;
        }
    }


    /**
     * Event descriptor, id 7513, with zone and resource parameters. It is the only descriptor
     * given dont_send_to_slave, and createObjectValue builds its value as a ValuePair from the
     * container and the first two arguments.
     */
    public EventProperty zonePlayedSignalAction()
    {
        if(zonePlayedSignal == null)
        {
            zonePlayedSignal = new EventProperty("zone_played_signal", 7513, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zone", ZoneType.INSTANCE.getTypeInfo()), new ActionParameter("resource", ResourceType.INSTANCE.getTypeInfo())
            }, false);
            zonePlayedSignal.setOption("not_engine", Boolean.TRUE);
            zonePlayedSignal.setOption("dont_send_to_slave", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(zonePlayedSignal != null))
        {
            throw new AssertionError();
        } else
        {
            return zonePlayedSignal;
        }
    }


    /**
     * Id 9851; item 0 is cast to Zone for auditionZone. Like save_multisample it sets both
     * not_engine and per_engine.
     */
    public ActionSetting auditionZoneAction()
    {
        if(auditionZone == null)
        {
            auditionZone = new ActionSetting("audition_zone", 9851, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zone", ZoneType.INSTANCE.getTypeInfo())
            }, false);
            auditionZone.setOption("not_engine", Boolean.TRUE);
            auditionZone.setOption("per_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(auditionZone != null))
        {
            throw new AssertionError();
        } else
        {
            return auditionZone;
        }
    }


    /**
     * Id 9852: item 0 is the zone list and item 1 the Integer amount for shiftKeys, so items
     * [zones, 12] become shiftKeys(zones, 12).
     */
    public ActionSetting shiftKeyRangeAction()
    {
        if(shiftKeyRange == null)
        {
            shiftKeyRange = new ActionSetting("shift_key_range", 9852, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zones", new ListType(ZoneType.INSTANCE.getTypeInfo())), new ActionParameter("amount", TypeInfo.instance())
            }, false);
            shiftKeyRange.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(shiftKeyRange != null))
        {
            throw new AssertionError();
        } else
        {
            return shiftKeyRange;
        }
    }


    /**
     * Id 9853, same two parameters as shift_key_range, routed to shiftVelocities.
     */
    public ActionSetting shiftVelocityRangeAction()
    {
        if(shiftVelocityRange == null)
        {
            shiftVelocityRange = new ActionSetting("shift_velocity_range", 9853, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zones", new ListType(ZoneType.INSTANCE.getTypeInfo())), new ActionParameter("amount", TypeInfo.instance())
            }, false);
            shiftVelocityRange.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(shiftVelocityRange != null))
        {
            throw new AssertionError();
        } else
        {
            return shiftVelocityRange;
        }
    }


    /**
     * Id 9854, same two parameters as shift_key_range, routed to shiftSelects.
     */
    public ActionSetting shiftSelectRangeAction()
    {
        if(shiftSelectRange == null)
        {
            shiftSelectRange = new ActionSetting("shift_select_range", 9854, INSTANCE, TransferStarter.instance(), new ActionParameter[] {
                new ActionParameter("zones", new ListType(ZoneType.INSTANCE.getTypeInfo())), new ActionParameter("amount", TypeInfo.instance())
            }, false);
            shiftSelectRange.setOption("not_engine", Boolean.TRUE);
        }
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(shiftSelectRange != null))
        {
            throw new AssertionError();
        } else
        {
            return shiftSelectRange;
        }
    }


    // Writes the container's fields directly, without notifying listeners.
    protected void setStringField(MultisampleContainer q, int i, String s)
    {
        // Both guards run only with assertions on; they reject a null container and id 0, so 0 is
        // never a valid id in any switch of this class.
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        // Java matches case labels before default whatever their order in the source, so the
        // default branch written first in each switch here runs only for ids with no case, such as
        // inherited members.
        switch(i)
        {
        default:
            super.setStringField(q, i, s);
            break;

        // Example: setStringField(q, 3997, "Pads") stores Pads in q.category, while an id such as
        // 10065 has no case here and goes to super.setStringField.
        case 3996: 
            q.name = s;
            break;

        case 3997: 
            q.category = s;
            break;

        case 3998: 
            q.creator = s;
            break;

        case 4003: 
            q.keywords = s;
            break;

        case 4004: 
            q.description = s;
            break;

        case 5579: 
            q.lastLoadedFilePath = s;
            break;
        }
    }


    /**
     * Reads through the container's getters rather than its fields. The default branch casts q to
     * ModelObject to select the superclass overload for that type; being a super call, it does not
     * re-enter this class's ModelObject override.
     */
    public String getStringField(MultisampleContainer q, int i)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.getStringField((ModelObject)q, i);

        case 3996: 
            return q.getName();

        case 3997: 
            return q.getCategory();

        case 3998: 
            return q.getCreator();

        case 4003: 
            return q.getKeywords();

        case 4004: 
            return q.getDescription();

        case 5579: 
            return q.getLastLoadedFilePath();
        }
    }


    /**
     * Writes through the container's setters, unlike setStringField, which assigns the fields; it
     * handles the same six ids: 3996, 3997, 3998, 4003, 4004 and 5579.
     */
    public void setStringProperty(MultisampleContainer q, int i, String s)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.setStringProperty(q, i, s);
            break;

        case 3996: 
            q.setName(s);
            break;

        case 3997: 
            q.setCategory(s);
            break;

        case 3998: 
            q.setCreator(s);
            break;

        case 4003: 
            q.setKeywords(s);
            break;

        case 4004: 
            q.setDescription(s);
            break;

        case 5579: 
            q.setLastLoadedFilePath(s);
            break;
        }
    }


    /**
     * Routes each of the six string ids to the container's apply method for that member; unknown
     * ids go to the superclass ModelObject overload through the same cast as in getStringField.
     */
    public void applyStringValue(MultisampleContainer q, int i, String s)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.applyStringValue((ModelObject)q, i, s);
            break;

        case 3996: 
            q.applyName(s);
            break;

        case 3997: 
            q.applyCategory(s);
            break;

        case 3998: 
            q.applyCreator(s);
            break;

        case 4003: 
            q.applyKeywords(s);
            break;

        case 4004: 
            q.applyDescription(s);
            break;

        case 5579: 
            q.applyLastLoadedFilePath(s);
            break;
        }
    }


    /**
     * Sends the listener to the add method of the one string member the id names, so a listener
     * added for 3997 goes only to addCategoryListener. Removing it needs the same id in
     * removeStringListener.
     */
    public void addStringListener(MultisampleContainer q, int i, EventListener p)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.addStringListener(q, i, p);
            break;

        case 3996: 
            q.addNameListener(p);
            break;

        case 3997: 
            q.addCategoryListener(p);
            break;

        case 3998: 
            q.addCreatorListener(p);
            break;

        case 4003: 
            q.addKeywordsListener(p);
            break;

        case 4004: 
            q.addDescriptionListener(p);
            break;

        case 5579: 
            q.addLastLoadedFilePathListener(p);
            break;
        }
    }


    /**
     * Mirrors addStringListener id for id, so each listener is detached from the member it was
     * attached to.
     */
    public void removeStringListener(MultisampleContainer q, int i, EventListener p)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.removeStringListener(q, i, p);
            break;

        case 3996: 
            q.removeNameListener(p);
            break;

        case 3997: 
            q.removeCategoryListener(p);
            break;

        case 3998: 
            q.removeCreatorListener(p);
            break;

        case 4003: 
            q.removeKeywordsListener(p);
            break;

        case 4004: 
            q.removeDescriptionListener(p);
            break;

        case 5579: 
            q.removeLastLoadedFilePathListener(p);
            break;
        }
    }


    /**
     * Assigns the container's flag field directly for id 10065, the only boolean this type
     * defines; all other ids go to the superclass.
     */
    protected void setBooleanField(MultisampleContainer q, int i, boolean flag)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.setBooleanField(q, i, flag);
            break;

        case 10065: 
            q.shouldShowPreviewZonesInZoneList = flag;
            break;
        }
    }


    /**
     * Reads id 10065 through the container's query method, not the field that setBooleanField
     * writes.
     */
    public boolean getBooleanProperty(MultisampleContainer q, int i)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.getBooleanProperty(q, i);

        case 10065: 
            return q.shouldShowPreviewZonesInZoneList();
        }
    }


    /**
     * Writes id 10065 through the container's setter rather than the field, the setter-based
     * counterpart of setBooleanField.
     */
    public void setBooleanProperty(MultisampleContainer q, int i, boolean flag)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.setBooleanProperty(q, i, flag);
            break;

        case 10065: 
            q.setShouldShowPreviewZonesInZoneList(flag);
            break;
        }
    }


    /**
     * Attaches to the container's should-show-preview-zones member for id 10065;
     * removeBooleanListener detaches with the same id.
     */
    public void addBooleanListener(MultisampleContainer q, int i, EventListener p)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.addBooleanListener(q, i, p);
            break;

        case 10065: 
            q.addShouldShowPreviewZonesListener(p);
            break;
        }
    }


    public void removeBooleanListener(MultisampleContainer q, int i, EventListener p)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.removeBooleanListener(q, i, p);
            break;

        case 10065: 
            q.removeShouldShowPreviewZonesListener(p);
            break;
        }
    }


    /**
     * Only id 9805 is written here. The cast to UngroupedZonesGroup means a Group of any other
     * class throws ClassCastException before the field is assigned.
     */
    protected void setGigField(MultisampleContainer q, int i, Group gig)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.setGigField(q, i, gig);
            break;

        case 9805: 
            q.ungroupedZonesGroup = (UngroupedZonesGroup)gig;
            break;
        }
    }


    /**
     * Answers the two single-object ids, 1912 for display settings and 9805 for the ungrouped
     * zones group, from the container. createGig(ResourceBase, int) and getGig(ModelObject, int)
     * both cast their argument and arrive here.
     */
    public Group getGig(MultisampleContainer q, int i)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.createGig(q, i);

        case 1912: 
            return q.getDisplaySettingsGig();

        case 9805: 
            return q.getUngroupedZonesGroup();
        }
    }


    /**
     * Replaces the container's list reference for one of the three list ids; like setStringField
     * it assigns the field itself rather than going through the add or insert methods.
     */
    protected void setListField(MultisampleContainer q, int i, List list)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.setListField(q, i, list);
            break;

        case 1898: 
            q.zones = list;
            break;

        case 2736: 
            q.previewZones = list;
            break;

        case 9762: 
            q.groups = list;
            break;
        }
    }


    /**
     * Returns the list the container's getter gives for zones (1898), preview zones (2736) or
     * groups (9762).
     */
    public List getListField(MultisampleContainer q, int i)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.getListField(q, i);

        case 1898: 
            return q.getZones();

        case 2736: 
            return q.getPreviewZones();

        case 9762: 
            return q.getGroups();
        }
    }


    /**
     * Counts come from the container's count methods for each list rather than from size() on the
     * list getListField returns.
     */
    public int getListSize(MultisampleContainer q, int i)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.getListSize(q, i);

        case 1898: 
            return q.getZoneCount();

        case 2736: 
            return q.getPreviewZoneCount();

        case 9762: 
            return q.getGroupCount();
        }
    }


    /**
     * Only a negative index is caught here, and only with assertions on; an index past the end is
     * passed unchanged to getZoneAt, getPreviewZoneAt or getGroupAt.
     */
    public Group getListItem(MultisampleContainer q, int i, int j)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(j >= 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.getListItem(q, i, j);

        case 1898: 
            return q.getZoneAt(j);

        case 2736: 
            return q.getPreviewZoneAt(j);

        case 9762: 
            return q.getGroupAt(j);
        }
    }


    /**
     * gig must be non-null with assertions on; it is cast to Zone for both zone lists and to
     * ZoneGroup for the group list, so an item of the wrong class throws ClassCastException.
     */
    public int indexOfListItem(MultisampleContainer q, int i, Group gig)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(gig != null))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.indexOfListItem(q, i, gig);

        case 1898: 
            return q.indexOfZone((Zone)gig);

        case 2736: 
            return q.indexOfPreviewZone((Zone)gig);

        case 9762: 
            return q.indexOfGroup((ZoneGroup)gig);
        }
    }


    /**
     * Adds gig at index j in the list the id selects, with the same casts as indexOfListItem and
     * the same non-null and non-negative guards.
     */
    protected void addListItem(MultisampleContainer q, int i, Group gig, int j)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(gig != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(j >= 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.addListItem(q, i, gig, j);
            break;

        case 1898: 
            q.addZone((Zone)gig, j);
            break;

        case 2736: 
            q.addPreviewZone((Zone)gig, j);
            break;

        case 9762: 
            q.addGroup((ZoneGroup)gig, j);
            break;
        }
    }


    /**
     * Like addListItem but calls the container's insert methods and passes flag through unchanged;
     * what flag does is decided in those container methods.
     */
    protected void insertListItem(MultisampleContainer q, int i, Group gig, int j, boolean flag)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(gig != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(j >= 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.insertListItem(q, i, gig, j, flag);
            break;

        case 1898: 
            q.insertZone((Zone)gig, j, flag);
            break;

        case 2736: 
            q.insertPreviewZone((Zone)gig, j, flag);
            break;

        case 9762: 
            q.insertGroup((ZoneGroup)gig, j, flag);
            break;
        }
    }


    /**
     * Chooses the container's clear method by list id; ids outside the three lists go to the
     * superclass.
     */
    protected void clearList(MultisampleContainer q, int i)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.clearList(q, i);
            break;

        case 1898: 
            q.clearZoneList();
            break;

        case 2736: 
            q.clearPreviewZoneList();
            break;

        case 9762: 
            q.clearZones();
            break;
        }
    }


    /**
     * With assertions on, a null ListBinding is rejected. The binding goes to the list the id
     * names, and unbindValue must get the same id to reach the matching unbind method.
     */
    protected void bindValue(MultisampleContainer q, int i, ListBinding bl)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(bl != null))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.bindValue(q, i, bl);
            break;

        case 1898: 
            q.bindZones(bl);
            break;

        case 2736: 
            q.bindPreviewZones(bl);
            break;

        case 9762: 
            q.bindGroups(bl);
            break;
        }
    }


    /**
     * Mirrors bindValue id for id, with the same non-null guard on the binding.
     */
    protected void unbindValue(MultisampleContainer q, int i, ListBinding bl)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(bl != null))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.unbindValue(q, i, bl);
            break;

        case 1898: 
            q.unbindZones(bl);
            break;

        case 2736: 
            q.unbindPreviewZones(bl);
            break;

        case 9762: 
            q.unbindGroups(bl);
            break;
        }
    }


    /**
     * Arguments arrive as a positional List that must follow the parameter order of the action's
     * descriptor. Integer items are cast and unboxed, so a null item throws NullPointerException
     * and a Long or other Number throws ClassCastException; string items are read with toString,
     * which also throws on null. Every case returns null except 7241, which returns the zone list,
     * and the default, which returns the superclass result.
     */
    public Object invokeAction(MultisampleContainer q, int i, List list)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return super.invokeAction(q, i, list);

        case 2007: 
            // Item 1 must already be a Sample and item 7 a LoopMode; the other numeric items
            // follow the root_key through loop_end order of the descriptor.
            q.addSampleWithPlaymode(list.get(0).toString(), (Sample)list.get(1), ((Integer)list.get(2)).intValue(), ((Integer)list.get(3)).intValue(), ((Integer)list.get(4)).intValue(), ((Integer)list.get(5)).intValue(), ((Integer)list.get(6)).intValue(), (LoopMode)list.get(7), ((Integer)list.get(8)).intValue(), ((Integer)list.get(9)).intValue(), ((Integer)list.get(10)).intValue(), ((Integer)list.get(11)).intValue());
            return null;

        case 2051: 
            q.beginAttributeChange(list.get(0).toString());
            return null;

        case 2052: 
            q.endAttributeChange();
            return null;

        case 9770: 
            q.insertGroup(list.get(0).toString());
            return null;

        case 9773: 
            q.deleteGroups((List)list.get(0));
            return null;

        case 9771: 
            q.deleteGroup((ZoneGroup)list.get(0));
            return null;

        case 9819: 
            q.createGroupFromZones((List)list.get(0));
            return null;

        case 9914: 
            q.sortByName();
            return null;

        case 7241: 
            // Example: items [36, 60, 0, 127] become findZonesInRange(36, 60, 0, 127), in the
            // min_key, max_key, min_velocity, max_velocity order of the descriptor.
            return q.findZonesInRange(((Integer)list.get(0)).intValue(), ((Integer)list.get(1)).intValue(), ((Integer)list.get(2)).intValue(), ((Integer)list.get(3)).intValue());

        case 4785: 
            q.previewInsertZone(((Integer)list.get(0)).intValue());
            return null;

        case 7194: 
            q.previewInsertZones((List)list.get(0), (ZoneGroup)list.get(1), ((Integer)list.get(2)).intValue(), ((Integer)list.get(3)).intValue(), ((Integer)list.get(4)).intValue(), ((Integer)list.get(5)).intValue(), ((Boolean)list.get(6)).booleanValue(), ((Boolean)list.get(7)).booleanValue());
            return null;

        case 7195: 
            // Same first eight items as the 7194 case, plus item 8 cast to InsertPosition.
            q.insertZonesAt((List)list.get(0), (ZoneGroup)list.get(1), ((Integer)list.get(2)).intValue(), ((Integer)list.get(3)).intValue(), ((Integer)list.get(4)).intValue(), ((Integer)list.get(5)).intValue(), ((Boolean)list.get(6)).booleanValue(), ((Boolean)list.get(7)).booleanValue(), (InsertPosition)list.get(8));
            return null;

        case 4005: 
            q.saveMultisampleAs(list.get(0).toString());
            return null;

        case 7504: 
            q.sortByKeyVelocitySelect();
            return null;

        case 9909: 
            q.sortByKeySelectVelocity();
            return null;

        case 9910: 
            q.sortByVelocityKeySelect();
            return null;

        case 9911: 
            q.sortByVelocitySelectKey();
            return null;

        case 9912: 
            q.sortBySelectKeyVelocity();
            return null;

        case 9913: 
            q.sortBySelectVelocityKey();
            return null;

        case 9851: 
            q.auditionZone((Zone)list.get(0));
            return null;

        case 9852: 
            q.shiftKeys((List)list.get(0), ((Integer)list.get(1)).intValue());
            return null;

        case 9853: 
            q.shiftVelocities((List)list.get(0), ((Integer)list.get(1)).intValue());
            return null;

        case 9854: 
            q.shiftSelects((List)list.get(0), ((Integer)list.get(1)).intValue());
            return null;
        }
    }


    /**
     * Builds the value object an event carries. Id 7513 needs aobj to hold at least two elements,
     * cast to ZoneProvider and ZoneMapping, while 10073 ignores aobj. Unknown ids return null here
     * without asking the superclass.
     */
    protected Object createObjectValue(MultisampleContainer q, int i, Object aobj[])
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            return null;

        case 7513: 
            return new ValuePair(q, (ZoneProvider)aobj[0], (ZoneMapping)aobj[1]);

        case 10073: 
            return new ZoneRangesChangedEvent(q);
        }
    }


    /**
     * obj must be non-null with assertions on and must be the class createObjectValue produces for
     * the same id, or the cast throws ClassCastException.
     */
    protected void setObjectValue(MultisampleContainer q, int i, Object obj)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(obj != null))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.setObjectValue(q, i, obj);
            break;

        case 7513: 
            q.setZonePlayedValue((ValuePair)obj);
            break;

        case 10073: 
            q.setZoneRangesChangedValue((ZoneRangesChangedEvent)obj);
            break;
        }
    }


    /**
     * Attaches to the zone-played signal (7513) or the zone-ranges-changed signal (10073) by id;
     * removeSignalListener detaches with the same id.
     */
    protected void addSignalListener(MultisampleContainer q, int i, EventListener p)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.addSignalListener(q, i, p);
            break;

        case 7513: 
            q.addZonePlayedListener(p);
            break;

        case 10073: 
            q.addZoneRangesChangedListener(p);
            break;
        }
    }


    protected void removeSignalListener(MultisampleContainer q, int i, EventListener p)
    {
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(q != null))
            throw new AssertionError();
        if(!assertionsDisabled && !FloatCore.isCodeGenEnabled(i != 0))
            throw new AssertionError();
        switch(i)
        {
        default:
            super.removeSignalListener(q, i, p);
            break;

        case 7513: 
            q.removeZonePlayedListener(p);
            break;

        case 10073: 
            q.removeZoneRangesChangedListener(p);
            break;
        }
    }


    /**
     * Casts the resource to MultisampleContainer and answers from getGig, so this override looks
     * up an existing member rather than building anything; another resource class throws
     * ClassCastException.
     */
    @Override
    public Group createGig(ResourceBase xa, int i)
    {
        return getGig((MultisampleContainer)xa, i);
    }


    /**
     * A root comes from createContainer, and so from MultisampleContainer.create(), not from the
     * constructor used by createResource.
     */
    @Override
    public Group createRootGig()
    {
        return createContainer();
    }


    /**
     * Each ModelObject override from here on casts k and calls the method of the same name again.
     * After the cast, the MultisampleContainer overload is the more specific match, so the call
     * reaches the typed switch instead of recursing. A model object of any other class throws
     * ClassCastException at the cast.
     */
    @Override
    protected void removeSignalListener(ModelObject k, int i, EventListener p)
    {
        removeSignalListener((MultisampleContainer)k, i, p);
    }


    @Override
    protected void addSignalListener(ModelObject k, int i, EventListener p)
    {
        addSignalListener((MultisampleContainer)k, i, p);
    }


    @Override
    public void removeStringListener(ModelObject k, int i, EventListener p)
    {
        removeStringListener((MultisampleContainer)k, i, p);
    }


    @Override
    public void addStringListener(ModelObject k, int i, EventListener p)
    {
        addStringListener((MultisampleContainer)k, i, p);
    }


    /**
     * obj passes through unchanged; its class is only checked by the cast inside the typed
     * overload's switch.
     */
    @Override
    protected void setObjectValue(ModelObject k, int i, Object obj)
    {
        setObjectValue((MultisampleContainer)k, i, obj);
    }


    @Override
    protected Object createObjectValue(ModelObject k, int i, Object aobj[])
    {
        return createObjectValue((MultisampleContainer)k, i, aobj);
    }


    /**
     * The argument list is forwarded as it is, so its order and element classes must already match
     * the descriptor of action i.
     */
    @Override
    public Object invokeAction(ModelObject k, int i, List list)
    {
        return invokeAction((MultisampleContainer)k, i, list);
    }


    @Override
    protected void unbindValue(ModelObject k, int i, ListBinding bl)
    {
        unbindValue((MultisampleContainer)k, i, bl);
    }


    @Override
    protected void bindValue(ModelObject k, int i, ListBinding bl)
    {
        bindValue((MultisampleContainer)k, i, bl);
    }


    @Override
    protected void clearList(ModelObject k, int i)
    {
        clearList((MultisampleContainer)k, i);
    }


    @Override
    protected void insertListItem(ModelObject k, int i, Group gig, int j, boolean flag)
    {
        insertListItem((MultisampleContainer)k, i, gig, j, flag);
    }


    @Override
    protected void addListItem(ModelObject k, int i, Group gig, int j)
    {
        addListItem((MultisampleContainer)k, i, gig, j);
    }


    @Override
    public int indexOfListItem(ModelObject k, int i, Group gig)
    {
        // Forwards gig uncast; the Zone or ZoneGroup cast happens in the typed overload once the
        // id is known.
        return indexOfListItem((MultisampleContainer)k, i, gig);
    }


    @Override
    public Group getListItem(ModelObject k, int i, int j)
    {
        return getListItem((MultisampleContainer)k, i, j);
    }


    @Override
    public int getListSize(ModelObject k, int i)
    {
        return getListSize((MultisampleContainer)k, i);
    }


    @Override
    public List getListField(ModelObject k, int i)
    {
        return getListField((MultisampleContainer)k, i);
    }


    @Override
    protected void setListField(ModelObject k, int i, List list)
    {
        setListField((MultisampleContainer)k, i, list);
    }


    @Override
    protected void setGigField(ModelObject k, int i, Group gig)
    {
        setGigField((MultisampleContainer)k, i, gig);
    }


    /**
     * Shares its target with createGig(ResourceBase, int), so both return the same member for ids
     * 1912 and 9805.
     */
    @Override
    public Group getGig(ModelObject k, int i)
    {
        return getGig((MultisampleContainer)k, i);
    }


    /**
     * With no container argument this builds a new container through createResource, unlike
     * createGig(ResourceBase, int), which only returns an existing member.
     */
    @Override
    protected Group createGig()
    {
        return createResource();
    }


    @Override
    public void applyStringValue(ModelObject k, int i, String s)
    {
        applyStringValue((MultisampleContainer)k, i, s);
    }


    @Override
    public void setStringProperty(ModelObject k, int i, String s)
    {
        setStringProperty((MultisampleContainer)k, i, s);
    }


    /**
     * Reaches the direct field writer, so for the six string ids no container setter runs.
     */
    @Override
    protected void setStringField(ModelObject k, int i, String s)
    {
        setStringField((MultisampleContainer)k, i, s);
    }


    @Override
    public String getStringField(ModelObject k, int i)
    {
        return getStringField((MultisampleContainer)k, i);
    }


    @Override
    public void removeBooleanListener(ModelObject k, int i, EventListener p)
    {
        removeBooleanListener((MultisampleContainer)k, i, p);
    }


    @Override
    public void addBooleanListener(ModelObject k, int i, EventListener p)
    {
        addBooleanListener((MultisampleContainer)k, i, p);
    }


    @Override
    public void setBooleanProperty(ModelObject k, int i, boolean flag)
    {
        setBooleanProperty((MultisampleContainer)k, i, flag);
    }


    @Override
    protected void setBooleanField(ModelObject k, int i, boolean flag)
    {
        setBooleanField((MultisampleContainer)k, i, flag);
    }


    /**
     * Reads through the container's query method for id 10065, matching setBooleanProperty rather
     * than setBooleanField.
     */
    @Override
    public boolean getBooleanProperty(ModelObject k, int i)
    {
        return getBooleanProperty((MultisampleContainer)k, i);
    }

}
