/*
 * Replaces a source device with a target device in its project, carrying parameter values,
 * automation, references and nested chain contents across. A subclass first registers pairs of
 * source and target handles in mapParameters, through the mapX helpers, and optionally adds
 * per-parameter value mappers. It then builds and applies the target state, and may register
 * nested pairs in afterMapping. If the project action succeeds, automation lanes, clip automation,
 * device references and chain slots are rewritten through the shared source-to-target map. When no
 * mapper is registered, values pass through unchanged or are clamped to the target range.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.ChainLayer;
import com.drarovan.flt.document.core.master.device.ComponentContainer;
import com.drarovan.flt.document.core.master.device.DeviceModel;
import com.drarovan.flt.document.core.master.device.DeviceReferenceRemapper;
import com.drarovan.flt.document.core.master.device.LayerSlot;
import com.drarovan.ramona.core.Context2;
import com.drarovan.flt.document.core.master.device.EnumParameter;
import com.drarovan.ramona.core.ObjectValidator;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class DeviceConverter implements Cloneable {
    private final String name;
    private DeviceModel sourceDevice;
    private DeviceModel targetDevice;
    /**
     * True only while mapParameters runs; registerMapping uses it to require that both handles are
     * top-level components of their devices.
     */
    private boolean converting;
    /**
     * True only while afterMapping runs; registerMapping then requires handles that sit inside
     * their device but outside its top-level components.
     */
    private boolean mappingPhase;
    /**
     * Source handle to target handle for the current conversion. The map is one-to-one, since
     * registerMapping asserts that no key or value repeats. It is the lookup every later remapping
     * step uses.
     */
    private Map objectMap;
    /**
     * Source parameter to mapper. This map and the three below stay null until the first mapper of
     * their kind is registered, and the convert methods treat null as no mappers.
     */
    private Map doubleMappers;
    private Map enumMappers;
    private Map boolMappers;
    private Map intMappers;

    protected DeviceConverter(String name) {
        this.name = name;
    }

    public final String getDeviceName() {
        return this.name;
    }

    /**
     * The target must be new and unparented: no owner and index 0. The source must be attached and
     * belong to a project.
     */
    public void convert(DeviceModel source, DeviceModel target, Completion completion) {
        assert Asserts.require(source.getProject() != null);
        assert Asserts.require(target != null);
        assert Asserts.require(target.getOwner() == null);
        assert Asserts.require(target.getIndex() == 0);
        assert Asserts.require(source.isAttached());
        // Each conversion runs on its own copy of this converter.
        DeviceConverter converter = this.cloneConverter();
        converter.sourceDevice = source;
        converter.targetDevice = target;
        // A new map for each conversion, so pairs from one run never reach another.
        converter.objectMap = new HashMap();
        // The same completion is passed to the dispatcher and to runConversion.
        DeviceDispatch.runForDeviceWith(source, true, () -> converter.runConversion(completion), completion);
    }

    /**
     * Returns without calling completion if the source has no project, or if the project action in
     * the next steps reports failure.
     */
    private void runConversion(Completion completion) {
        assert Asserts.require(this.targetDevice != null);
        assert Asserts.require(this.targetDevice.getOwner() == null);
        assert Asserts.require(this.targetDevice.getIndex() == 0);
        assert Asserts.require(this.sourceDevice.isAttached());
        Project project = this.sourceDevice.getProject();
        if (project == null) {
            return;
        }

        // The flag brackets mapParameters, so pairs are accepted only during that call or during
        // afterMapping.
        this.converting = true;
        this.mapParameters();
        this.converting = false;
        // The visitor gets the source, this converter and the shared map, so the subclass can
        // build the target's content from already-registered pairs.
        TargetDeviceState targetState = this.createTarget(new ContentRemapVisitor(this.sourceDevice, this, this.objectMap));
        this.applyState(targetState);
        this.mappingPhase = true;
        this.afterMapping();
        this.mappingPhase = false;
        ProductDefinition product = new ConversionAction(this);
        // Every step that alters the project runs only when the action applies under this
        // converter's device name.
        if (product.apply(project, this.getDeviceName())) {
            this.prepareConversion();
            this.mapTargetState();
            this.convertAutomation();
            // References into the source device are rewritten through remapObject, which uses the
            // handle map; the single-entry map pairs the source device with the target.
            DeviceReferenceRemapper.remapAll(Collections.singletonMap(this.sourceDevice, this.targetDevice),
                    (Function<DeviceReference, DeviceReference>) this::remapObject);
            this.convertNestedDevices();
            // Refreshes the source device once its nested chain contents have been converted.
            this.sourceDevice.refresh();
            this.finishConversion();
            product.finish();
            if (completion != null) {
                completion.complete();
            }

        }
    }

    /**
     * Only references inside the source device are expected here; the map decides what each one
     * becomes.
     */
    private DeviceReference remapObject(DeviceReference reference) {
        assert Asserts.require(reference != null);
        assert Asserts.require(reference.isWithin((Context2) this.sourceDevice));
        return (DeviceReference) reference.remap(this.objectMap);
    }

    protected void prepareConversion() {
    }

    protected void finishConversion() {
    }

    protected abstract TargetDeviceState createTarget(PresetRef preset);

    protected abstract void applyState(TargetDeviceState state);

    protected abstract void mapTargetState();

    /**
     * Object.clone makes a shallow copy, so fields set on the copy afterwards do not touch this
     * converter. The exception cannot occur because the class implements Cloneable, so it is
     * wrapped as unchecked.
     */
    protected DeviceConverter cloneConverter() {
        try {
            return (DeviceConverter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Set only on the per-conversion copy, so calling this on the converter that was never run
     * trips the assertion when assertions are enabled.
     */
    protected final DeviceModel getSourceDevice() {
        assert Asserts.require(this.sourceDevice != null);
        return this.sourceDevice;
    }

    protected final DeviceModel getTargetDevice() {
        assert Asserts.require(this.targetDevice != null);
        return this.targetDevice;
    }

    /**
     * Pairs top-level components by key. A source handle is skipped if it is not a ClipboardTarget
     * or has no target of that name. It is logged and skipped if its class is incompatible.
     * Because it registers pairs, call it from mapParameters.
     */
    protected final void mapComponentsByName() {
        ComponentContainer sourceComponents = (ComponentContainer) this.sourceDevice.getComponents();
        ComponentContainer targetComponents = (ComponentContainer) this.targetDevice.getComponents();
        for (BaseHandle sourceHandle : (List<BaseHandle>) sourceComponents.getHandles()) {
            if (sourceHandle instanceof ClipboardTarget) {
                String name = ((ClipboardTarget) sourceHandle).getKey();
                BaseHandle targetHandle = (BaseHandle) targetComponents.findByName(name);
                if (targetHandle != null) {
                    if (!this.isCompatible(sourceHandle, targetHandle)) {
                        Asserts.logger.warn("Trying to map " + name + " but its not of the same type");
                    } else {
                        this.mapObject(sourceHandle, targetHandle);
                    }
                }
            }
        }

    }

    /**
     * True when the source's class equals the target's or extends it. For example, a source of a
     * subclass of DecimalParameter can map onto a DecimalParameter target, but not the reverse.
     */
    private boolean isCompatible(BaseHandle sourceHandle, BaseHandle targetHandle) {
        return targetHandle.getClass().isAssignableFrom(sourceHandle.getClass());
    }

    protected abstract void mapParameters();

    protected void afterMapping() {
    }

    protected NamedValue getSourceComponent(String name, Class type) throws ComponentLookupException {
        return this.findComponent(this.sourceDevice, name, type);
    }

    protected NamedValue getTargetComponent(String name, Class type) throws ComponentLookupException {
        return this.findComponent(this.targetDevice, name, type);
    }

    /**
     * Looks the name up among the device's top-level components and checks the found component
     * against the expected type.
     */
    private NamedValue findComponent(DeviceModel device, String name, Class type) throws ComponentLookupException {
        NamedValue component = ((ComponentContainer) device.getComponents()).findByName(name);
        if (component == null) {
            // Thrown when no component has this name.
            throw new ComponentLookupException("Could not find component used for conversion with name " + name);
        } else if (!type.isAssignableFrom(component.getClass())) {
            // Thrown when a component has the name but is not of the expected type.
            throw new ComponentLookupException("Expected type " + type + " but found " + component.getClass());
        } else {
            return component;
        }
    }

    /**
     * Uses the same expected type for both sides.
     */
    protected final void mapComponent(String sourceName, String targetName, Class type) {
        this.mapComponentAs(sourceName, targetName, type, type);
    }

    /**
     * A failed lookup trips the assertion when assertions are enabled; otherwise it is logged, and
     * nothing is registered for that pair.
     */
    protected final void mapComponentAs(String sourceName, String targetName, Class sourceType, Class targetType) {
        try {
            this.mapObject((BaseHandle) this.getSourceComponent(sourceName, sourceType), (BaseHandle) this.getTargetComponent(targetName, targetType));
        } catch (ComponentLookupException e) {
            assert Asserts.require(false);

            Asserts.logger.error("Error mapping object for device conversion", e);
        }

    }

    /**
     * Decimal pair with no mapper, so its values are only clamped to the target range.
     */
    protected final void mapNamed(String sourceName, String targetName) {
        this.mapDecimalFn(sourceName, targetName, (DecimalMapper) null);
    }

    protected final void mapDecimalFn(String sourceName, String targetName, DecimalMapper mapper) {
        try {
            this.addDecimalMapping((DecimalParameter) this.getSourceComponent(sourceName, DecimalParameter.class), (DecimalParameter) this.getTargetComponent(targetName, DecimalParameter.class), mapper);
        } catch (ComponentLookupException e) {
            assert Asserts.require(false);

            Asserts.logger.error("Error mapping decimal parameter for device conversion", e);
        }

    }

    /**
     * The pair is always registered; the mapper is stored, keyed by source parameter, only when it
     * is non-null.
     */
    protected final void addDecimalMapping(DecimalParameter source, DecimalParameter target, DecimalMapper mapper) {
        this.registerMapping(source, target);
        if (mapper != null) {
            if (this.doubleMappers == null) {
                this.doubleMappers = new HashMap();
            }

            this.doubleMappers.put(source, mapper);
        }

    }

    protected final void mapInteger(String sourceName, String targetName) {
        this.mapIntegerFn(sourceName, targetName, (IntegerMapper) null);
    }

    protected final void mapIntegerFn(String sourceName, String targetName, IntegerMapper mapper) {
        try {
            this.addIntegerMapping((IntegerParameter) this.getSourceComponent(sourceName, IntegerParameter.class), (IntegerParameter) this.getTargetComponent(targetName, IntegerParameter.class), mapper);
        } catch (ComponentLookupException e) {
            assert Asserts.require(false);

            Asserts.logger.error("Error mapping decimal parameter for device conversion", e);
        }

    }

    /**
     * Registers the pair; a non-null mapper is stored under the source parameter.
     */
    protected final void addIntegerMapping(IntegerParameter source, IntegerParameter target, IntegerMapper mapper) {
        this.registerMapping(source, target);
        if (mapper != null) {
            if (this.intMappers == null) {
                this.intMappers = new HashMap();
            }

            this.intMappers.put(source, mapper);
        }

    }

    protected final void mapEnum(String sourceName, String targetName) {
        this.mapEnumFn(sourceName, targetName, (EnumMapper) null);
    }

    protected final void mapEnumFn(String sourceName, String targetName, EnumMapper mapper) {
        try {
            this.addEnumMapping((EnumParameter) this.getSourceComponent(sourceName, EnumParameter.class), (EnumParameter) this.getTargetComponent(targetName, EnumParameter.class), mapper);
        } catch (ComponentLookupException e) {
            assert Asserts.require(false);

            Asserts.logger.error("Error mapping decimal parameter for device conversion", e);
        }

    }

    /**
     * Registers the pair; a non-null mapper is stored under the source parameter.
     */
    protected final void addEnumMapping(EnumParameter source, EnumParameter target, EnumMapper mapper) {
        this.registerMapping(source, target);
        if (mapper != null) {
            if (this.enumMappers == null) {
                this.enumMappers = new HashMap();
            }

            this.enumMappers.put(source, mapper);
        }

    }

    protected final void mapBoolean(String sourceName, String targetName) {
        this.mapBooleanFn(sourceName, targetName, (BooleanMapper) null);
    }

    protected final void mapBooleanFn(String sourceName, String targetName, BooleanMapper mapper) {
        try {
            this.addBooleanMapping((BooleanParameter) this.getSourceComponent(sourceName, BooleanParameter.class), (BooleanParameter) this.getTargetComponent(targetName, BooleanParameter.class), mapper);
        } catch (ComponentLookupException e) {
            assert Asserts.require(false);

            Asserts.logger.error("Error mapping bool parameter for device conversion", e);
        }

    }

    /**
     * Registers the pair; a non-null mapper is stored under the source parameter.
     */
    protected final void addBooleanMapping(BooleanParameter source, BooleanParameter target, BooleanMapper mapper) {
        this.registerMapping(source, target);
        if (mapper != null) {
            if (this.boolMappers == null) {
                this.boolMappers = new HashMap();
            }

            this.boolMappers.put(source, mapper);
        }

    }

    /**
     * Registers a pair with no value mapper, for handles that are not converted by value.
     */
    protected final void mapObject(BaseHandle sourceHandle, BaseHandle targetHandle) {
        this.registerMapping(sourceHandle, targetHandle);
    }

    /**
     * Enforces the rules every mapping meets. Each source and each target is used once. Both sides
     * are ClipboardTargets. Registration happens only during mapParameters or afterMapping, with
     * the ownership check each phase requires. Violations are caught only when assertions are
     * enabled; otherwise put overwrites any earlier entry for the same source.
     */
    private void registerMapping(BaseHandle sourceHandle, BaseHandle targetHandle) {
        assert Asserts.require(sourceHandle != null);
        assert Asserts.require(targetHandle != null);
        assert Asserts.require(!this.objectMap.containsKey(sourceHandle));
        assert Asserts.require(!this.objectMap.containsValue(targetHandle));
        assert Asserts.require(sourceHandle instanceof ClipboardTarget);
        assert Asserts.require(targetHandle instanceof ClipboardTarget);
        assert Asserts.require(this.converting || this.mappingPhase);
        assert Asserts.require(this.converting ? sourceHandle.getOwner() == this.getSourceDevice().getComponents() : true);
        assert Asserts.require(this.converting ? targetHandle.getOwner() == this.getTargetDevice().getComponents() : true);
        assert Asserts.require(this.mappingPhase ? sourceHandle.belongsTo(this.getSourceDevice()) && !sourceHandle.getOwner().belongsTo(this.getSourceDevice().getComponents()) : true);
        assert Asserts.require(this.mappingPhase ? targetHandle.belongsTo(this.getTargetDevice()) && !targetHandle.belongsTo(this.getTargetDevice().getComponents()) : true);
        this.objectMap.put(sourceHandle, targetHandle);
    }

    /**
     * Without a mapper the value is clamped. For example, 1.5 into a target range of 0 to 1 gives
     * 1.0. A mapper's result is returned as is, with no clamping.
     */
    protected double convertDecimal(double value, DecimalParameter source, DecimalParameter target) {
        if (this.doubleMappers == null) {
            return MathUtils.clamp(value, target.getRange().getMin(), target.getRange().getMax());
        }

        DecimalMapper converter = (DecimalMapper) this.doubleMappers.get(source);
        return converter == null ? MathUtils.clamp(value, target.getRange().getMin(), target.getRange().getMax()) : converter.apply(value, source, target);
    }

    /**
     * Without a mapper the index passes through unchanged, even if the target has fewer entries.
     */
    protected int convertEnum(int value, EnumParameter source, EnumParameter target) {
        if (this.enumMappers == null) {
            return value;
        }

        EnumMapper converter = (EnumMapper) this.enumMappers.get(source);
        return converter == null ? value : converter.compare(value, source, target);
    }

    /**
     * The enum property of a preset's content: its index passes through unchanged, as an enum
     * parameter's does when no mapper is registered (mappers are registered for parameters).
     */
    protected int convertEnum(int value, AtomPrototype source, AtomPrototype target) {
        return value;
    }

    /**
     * Without a mapper the value is clamped to the target's min and integer max. For example, 200
     * into 0 to 127 gives 127.
     */
    protected int convertInteger(int value, IntegerParameter source, IntegerParameter target) {
        if (this.intMappers == null) {
            return MathUtils.clamp(value, target.getRange().getMin(), target.getRange().getMaxInt());
        }

        IntegerMapper converter = (IntegerMapper) this.intMappers.get(source);
        return converter == null ? MathUtils.clamp(value, target.getRange().getMin(), target.getRange().getMaxInt()) : converter.apply(value, source, target);
    }

    /**
     * Without a mapper the flag passes through unchanged.
     */
    protected boolean convertBoolean(boolean value, BooleanParameter source, BooleanParameter target) {
        if (this.boolMappers == null) {
            return value;
        }

        BooleanMapper converter = (BooleanMapper) this.boolMappers.get(source);
        return converter == null ? value : converter.apply(value, source, target);
    }

    /**
     * Writes a target value directly, bypassing any mapper. A missing or mistyped name is handled
     * as in mapComponentAs.
     */
    protected final void setBoolean(String name, boolean value) {
        try {
            ((BooleanParameter) this.getTargetComponent(name, BooleanParameter.class)).setValue(value);
        } catch (ComponentLookupException e) {
            assert Asserts.require(false);

            Asserts.logger.error("Could not set bool parameter value", e);
        }

    }

    protected final void setDecimal(String name, double value) {
        try {
            ((DecimalParameter) this.getTargetComponent(name, DecimalParameter.class)).setValue(value);
        } catch (ComponentLookupException e) {
            assert Asserts.require(false);

            Asserts.logger.error("Could not set decimal parameter value", e);
        }

    }

    /**
     * If the lane's source node was mapped, each point is converted by the node's parameter kind.
     * This assumes the target node is of the same kind, since the casts below would fail
     * otherwise. Unmapped nodes have their points copied unchanged.
     */
    private void convertAutomationPoints(Locator sourceLocator, TimeSpanElement sourcePoints, Locator targetLocator, TimeSpanElement targetPoints) {
        ModulationTarget sourceNode = sourceLocator.getMasterNode();
        if (sourceNode != null && this.objectMap.containsKey(sourceNode)) {
            assert Asserts.require(sourceNode != null);
            ModulationTarget targetNode = (ModulationTarget) this.objectMap.get(sourceNode);
            assert Asserts.require(targetNode != null);
            if (sourceNode instanceof DecimalParameter) {
                DecimalParameter sourceParam = (DecimalParameter) sourceNode;
                for (CurveNode curveNode : (List<CurveNode>) sourcePoints.getPoints()) {
                    targetPoints.add(this.convertDecimalPoint(sourceParam, (CurvePoint) curveNode, (DecimalParameter) targetNode));
                }
            } else if (sourceNode instanceof IntegerParameter) {
                IntegerParameter sourceParam = (IntegerParameter) sourceNode;
                for (CurveNode curveNode : (List<CurveNode>) sourcePoints.getPoints()) {
                    targetPoints.add(this.convertIntegerPoint(sourceParam, (IntegerPoint) curveNode, (IntegerParameter) targetNode));
                }
            } else if (sourceNode instanceof EnumParameter) {
                EnumParameter sourceParam = (EnumParameter) sourceNode;
                for (CurveNode curveNode : (List<CurveNode>) sourcePoints.getPoints()) {
                    targetPoints.add(this.convertEnumPoint(sourceParam, (EnumPoint) curveNode, (EnumParameter) targetNode));
                }
            } else if ((Object) sourceNode instanceof BooleanParameter) {
                BooleanParameter sourceParam = (BooleanParameter) (Object) sourceNode;
                for (CurveNode curveNode : (List<CurveNode>) sourcePoints.getPoints()) {
                    targetPoints.add(this.convertBooleanPoint(sourceParam, (TimeAxisPoint) curveNode, (BooleanParameter) (Object) targetNode));
                }
            } else {
                assert Asserts.require(false);
            }

        } else {
            for (CurveNode curveNode : (List<CurveNode>) sourcePoints.getPoints()) {
                targetPoints.add(curveNode.copyNode());
            }

        }
    }

    /**
     * Returns a converted copy and leaves the source point untouched. This method and the three
     * below can be overridden to change how a single point converts.
     */
    protected CurvePoint convertDecimalPoint(DecimalParameter source, CurvePoint point, DecimalParameter target) {
        double converted = this.convertDecimal(point.getValue(), source, target);
        CurvePoint copy = point.copy();
        copy.setValue(converted);
        return copy;
    }

    protected IntegerPoint convertIntegerPoint(IntegerParameter source, IntegerPoint point, IntegerParameter target) {
        int converted = this.convertInteger(point.getValue(), source, target);
        IntegerPoint copy = point.copy();
        copy.setValue(converted);
        return copy;
    }

    protected EnumPoint convertEnumPoint(EnumParameter source, EnumPoint point, EnumParameter target) {
        int converted = this.convertEnum(point.getValue(), source, target);
        EnumPoint copy = point.copy();
        copy.setValue(converted);
        return copy;
    }

    protected TimeAxisPoint convertBooleanPoint(BooleanParameter source, TimeAxisPoint point, BooleanParameter target) {
        boolean converted = this.convertBoolean(point.getValue(), source, target);
        TimeAxisPoint copy = point.copy();
        copy.setValue(converted);
        return copy;
    }

    /**
     * Walks a copy of the lane list because convertAutomationLane adds lanes to the same track.
     * Lanes whose locator does not remap are left as they are.
     */
    private void convertAutomation() {
        Track2 track = (Track2) this.sourceDevice.findByClass(Track2.class);
        for (AutomationLane lane : new ArrayList<AutomationLane>(track.getAutomationLanes())) {
            Locator targetLocator = lane.getLocator().remap(this.objectMap);
            if (targetLocator != null) {
                assert Asserts.require(targetLocator.isWithin((Context2) this.targetDevice));
                this.convertAutomationLane(track, lane, targetLocator);
            }
        }

    }

    /**
     * Adds a lane for the target, then builds beat-based arranger automation from the converted
     * source points. It also converts clip automation for the same parameter in every item on the
     * track.
     */
    private void convertAutomationLane(Track2 track, AutomationLane lane, Locator targetLocator) {
        track.addAutomationLane(AutomationLane.create(targetLocator));
        TimeSpanElement sourcePoints = lane.getSpan().asCopy();
        ArrangerAutomation automation = ArrangerAutomation.create(targetLocator, TimeUnitFormat.BEATS);
        TimeSpanElement targetPoints = automation.asCopy();
        this.convertAutomationPoints(lane.getLocator(), sourcePoints, targetLocator, targetPoints);
        track.getArrangement().addSpan(automation);
        for (ClipEditorBase clipEditor : (List<ClipEditorBase>) track.getAllItems()) {
            assert Asserts.require(clipEditor != null);
            this.convertModulators(lane.getLocator(), clipEditor, targetLocator);
        }

    }

    private void convertModulators(Locator sourceLocator, ClipEditorBase clipEditor, Locator targetLocator) {
        // Visits every preset collection, so each kind of clip automation on the parameter is
        // converted.
        PresetCollection[] collections = PresetCollection.values();
        for (PresetCollection collection : collections) {
            this.convertModulator(sourceLocator, clipEditor, targetLocator, collection);
        }

    }

    /**
     * When the item has no automation for this locator and collection, find returns null and
     * nothing happens.
     */
    private void convertModulator(Locator sourceLocator, ClipEditorBase clipEditor, Locator targetLocator, PresetCollection collection) {
        ClipAutomation automation = clipEditor.getAutomation().find(sourceLocator, collection, false);
        if (automation != null) {
            // Multiplicative automation is copied whole and pointed at the target node; its points
            // are not converted.
            if (collection == PresetCollection.MULTIPLICATIVE) {
                ClipAutomation copy = automation.copy();
                ObjectValidator.validate(copy);
                copy.setSource((ContentNode) targetLocator.getDocumentNode());
                clipEditor.getAutomation().addAutomation(copy);
            } else {
                // Other collections are rebuilt in beats with points converted as for the arranger
                // lanes.
                ClipAutomation converted = ClipAutomation.create(collection, targetLocator, TimeUnitFormat.BEATS);
                TimeSpanElement targetPoints = converted.asCopy();
                this.convertAutomationPoints(sourceLocator, automation.asCopy(), targetLocator, targetPoints);
                clipEditor.getAutomation().addAutomation(converted);
            }

        }
    }

    /**
     * Each chain device is searched for from the previous one, starting at the source, and the
     * walk stops when none is found.
     */
    private void convertNestedDevices() {
        for (ChainDevice chainDevice = (ChainDevice) this.sourceDevice.findByClass(ChainDevice.class); chainDevice != null; chainDevice = (ChainDevice) chainDevice.findByClass(ChainDevice.class)) {
            this.convertNestedDevice(chainDevice);
        }

    }

    /**
     * Each such chain must be inside both the source and the target.
     */
    private void convertNestedDevice(ChainDevice chainDevice) {
        assert Asserts.require(chainDevice != null);
        assert Asserts.require(this.sourceDevice.contains(chainDevice));
        assert Asserts.require(this.targetDevice.contains(chainDevice));
        for (ChainLayer layer : (List<ChainLayer>) chainDevice.getBody().getRoot().getLayers()) {
            // Walks a copy because slots are removed and added in the loop. A slot whose source
            // remaps is replaced by a new slot with the remapped reference and the same value, and
            // slots that do not remap stay.
            for (LayerSlot slot : new ArrayList<LayerSlot>(layer.getSlots())) {
                DeviceReference reference = (DeviceReference) slot.getSource().remap(this.objectMap);
                if (reference != null) {
                    assert Asserts.require(reference.isWithin((Context2) this.targetDevice));
                    LayerSlot remapped = LayerSlot.create(reference, slot.getValue());
                    layer.remove(slot, true);
                    layer.add(remapped);
                }
            }
        }

    }

    /**
     * Connects each slot of the target list to what the source's slot at the same index is
     * connected to, through the mapping of this conversion (a connection outside it is kept).
     * A handle that takes no inputs has no slot list.
     */
    protected final void connectSlots(com.drarovan.flt.document.core.master.device.SlotList source,
            com.drarovan.flt.document.core.master.device.SlotList target) {
        if (source == null || target == null) {
            return;
        }
        // Only indexes both lists have are connected. For example, a source of 3 slots and a
        // target of 2 connects slots 0 and 1, and the target's other slots are untouched.
        final int count = Math.min(source.getItems().size(), target.getItems().size());
        for (int i = 0; i < count; i++) {
            final Object connected = source.getSlot(i).getTarget();
            // An unconnected slot stays unconnected; a target with no mapping keeps its original
            // connection.
            final Object mapped = connected != null ? this.objectMap.get(connected) : null;
            target.getSlot(i).setTarget(mapped != null ? mapped : connected);
        }
    }

    /**
     * Adds to the target links a copy of each source link that the filter accepts (every link
     * without one), its ends put through the mapping of this conversion (an end outside it is kept).
     */
    protected final void connectLinks(List sourceLinks, List targetLinks, java.util.function.Predicate filter) {
        for (final DeviceLink link : (List<DeviceLink>) sourceLinks) {
            if (filter == null || filter.test(link)) {
                targetLinks.add(new DeviceLink(mapDevice(link.getSource()), mapDevice(link.getTarget())));
            }
        }
    }

    /**
     * The mapped value is used only if it is a Device; otherwise the given device, including null,
     * is returned.
     */
    private Device mapDevice(Device device) {
        final Object mapped = device != null ? this.objectMap.get(device) : null;
        return mapped instanceof Device ? (Device) mapped : device;
    }

    /**
     * Null when the handle was never mapped.
     */
    protected BaseHandle getMapped(BaseHandle sourceHandle) {
        return (BaseHandle) this.objectMap.get(sourceHandle);
    }

    /**
     * Goes through cloneConverter so that a subclass override of it is used here as well.
     */
    @Override
    protected Object clone() {
        return this.cloneConverter();
    }

    /** Converts the source into the target (convert under the name ModuleGrid calls). */
    public void run(DeviceModel source, DeviceModel target, Completion completion) {
        convert(source, target, completion);
    }

    /** The target handle the source handle was mapped to, or null (getMapped under the name ConvertModuleAction calls). */
    protected BaseHandle mapTarget(BaseHandle sourceHandle) {
        return getMapped(sourceHandle);
    }
}
