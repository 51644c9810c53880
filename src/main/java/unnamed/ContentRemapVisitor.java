/*
 * A visitor that copies a device's state while redirecting properties found in a replacements map.
 * Each typed value visit first builds the normal state through the superclass; if the property has
 * a replacement, it then rewrites the id and converts the value with the DeviceConverter. Content
 * properties on the root node are dropped when unmapped. Modulation entries and device slots from
 * the converter's source device that point inside the root node are kept only when their target
 * resolves to a mapped key; their "CONTENTS/" path prefix is then rebased onto the replacement's
 * id.
 */
package unnamed;

import com.drarovan.flt.prefs.PresetEntry;

import java.util.Iterator;
import java.util.Map;

class ContentRemapVisitor
    extends PresetRef
{
    ContentRemapVisitor(final com.drarovan.flt.document.core.master.device.Device device, final DeviceConverter valueScaler, final Map replacements)
    {

        super(device);
        this.valueScaler = valueScaler;
        this.replacements = replacements;
    }

    @Override
    protected DecimalState visit(final DecimalParameter prop, final double value)
    {

        DecimalParameter replacementProperty = (DecimalParameter )this.replacements.get( prop );
        // The superclass builds the state for every property; a replacement only overwrites its id
        // and value afterwards, with the value converted from the original value and both
        // properties.
        final DecimalState state = super.visit( prop, value );
        if((replacementProperty != null)) {
            final double newVal = valueScaler.convertDecimal( value, prop, replacementProperty );
            state.setId( replacementProperty.getId() );
            state.setValue( newVal );
        }
        return state;
    }

    @Override
    protected NamedIndexedItem visit(final IntegerParameter prop, final int value)
    {

        IntegerParameter replacementProperty = (IntegerParameter )this.replacements.get( prop );
        final NamedIndexedItem state = super.visit( prop, value );
        if((replacementProperty != null)) {
            final int newVal = valueScaler.convertInteger( value, prop, replacementProperty );
            state.setId( replacementProperty.getId() );
            state.setValue( newVal );
        }
        return state;
    }

    @Override
    protected EnumState visit(final AtomPrototype prop, final int value)
    {

        AtomPrototype replacementProperty = (AtomPrototype )this.replacements.get( prop );
        final EnumState state = super.visit( prop, value );
        if((replacementProperty != null)) {
            final int newVal = valueScaler.convertEnum( value, prop, replacementProperty );
            state.setId( replacementProperty.getId() );
            state.setValue( newVal );
        }
        return state;
    }

    @Override
    protected BooleanState visit(final BooleanParameter prop, final boolean value)
    {

        BooleanParameter replacementProperty = (BooleanParameter )this.replacements.get( prop );
        final BooleanState state = super.visit( prop, value );
        if((replacementProperty != null)) {
            final boolean newVal = valueScaler.convertBoolean( value, prop, replacementProperty );
            state.setId( replacementProperty.getId() );
            state.setValue( newVal );
        }
        return state;
    }

    @Override
    public ContentState visit(final ContentProperty prop)
    {

        // Only content properties owned by the root node are remapped; nested ones are always
        // copied as they are.
        if((prop.getOwnerNode() == getDevice().getRootNode())) {
            final ContentProperty replacement = (ContentProperty )this.replacements.get( prop );
            if((replacement == null)) {
                // An unmapped root-level content property yields null instead of a copy.
                return null;
            }
            final ContentState value = prop.accept(this);
            value.setId( replacement.getId() );
            return value;
        } else {
            return prop.accept(this);
        }
    }

    @Override
    public ModulationState visit(final ModulationEntry state)
    {

        // Entries owned by another device, or whose target lies outside the root node, are copied
        // without remapping.
        if((state.getParameterOwner().getDevice() != valueScaler.getSourceDevice())) {
            return state.accept(this);
        }
        if((!(state.getTarget().isWithin((com.drarovan.ramona.core.Context2 )getDevice().getRootNode())))) {
            return state.accept(this);
        }
        ModulationTarget target = state.getTarget().getModulationTarget();
        if(target == null) {
            return null;
        }
        // A match can be an exact key or any key the target matches; a target with no modulation
        // target or no match yields null.
        ContentProperty prop = findReplacement( target );
        if((prop == null)) {
            return null;
        }
        final ModulationState clonedState = state.accept(this);
        // Example: if the matched key has id 7 and its replacement has id 12, the path
        // "CONTENTS/7/x" becomes "CONTENTS/12/x".
        clonedState.setPath(rebasePath(clonedState.getPath(), prop));
        return clonedState;
    }

    @Override
    public PresetEntry visit(final com.drarovan.flt.document.core.master.device.DeviceSlot slot, final com.drarovan.flt.document.core.master.device.Device device)
    {

        if((slot.getSlotOwner().getParentDevice() != valueScaler.getSourceDevice())) {
            return PresetEntry.fromDeviceSlot(slot, device, this);
        }
        if((!(slot.getTarget().isWithin((com.drarovan.ramona.core.Context2 )getDevice().getRootNode())))) {
            return PresetEntry.fromDeviceSlot(slot, device, this);
        }
        ModulationTarget target = slot.getTarget().getModulationTarget();
        if(target == null) {
            return null;
        }
        ContentProperty prop = findReplacement( target );
        if((prop == null)) {
            return null;
        }
        // findReplacement returns a key of the map, so this holds whenever a match was found.
        assert Asserts.isTrue(this.replacements.containsKey(prop));
        final PresetEntry clonedState = PresetEntry.fromDeviceSlot(slot, device, this);
        clonedState.setPath(rebasePath(clonedState.getPath(), prop));
        return clonedState;
    }

    private String rebasePath(final String path, final ContentProperty target)
    {

        assert Asserts.isTrue(this.replacements.containsKey(target));
        // The path is expected to start with this prefix; the assertion checks it.
        final String srcPrefix = "CONTENTS/" + target.getId();
        assert Asserts.isTrue(path.startsWith(srcPrefix));
        final ContentProperty replacement = (ContentProperty )this.replacements.get( target );
        assert Asserts.isTrue(replacement != null);
        final String dstPrefix = "CONTENTS/" + replacement.getId();
        // Everything after the source prefix is kept unchanged behind the new prefix.
        return dstPrefix + path.substring(srcPrefix.length());
    }

    private ContentProperty findReplacement(final BaseHandle target)
    {

        // An exact key wins. Otherwise the first key the target matches is used, in the map's
        // iteration order. The result is the key, not its replacement.
        if(this.replacements.containsKey( target )) return (ContentProperty )target;
        Iterator i = this.replacements.keySet().iterator();
        while(i.hasNext()) {
            final BaseHandle candidate = (BaseHandle )i.next();
            if(target.matches( candidate )) return (ContentProperty )candidate;
        }
        return null;
    }

    private final DeviceConverter valueScaler;
    /**
     * Maps an original property to its replacement. It is stored as passed in, so later changes
     * made through the caller's reference are seen here.
     */
    private final Map replacements;


    /** The same visitor for a device as a converter holds it (DeviceConverter's source device). */
    ContentRemapVisitor(final com.drarovan.flt.document.core.master.device.DeviceModel device, final DeviceConverter valueScaler, final Map replacements)
    {
        // Casts the DeviceModel to Device, so a model that is not a Device throws
        // ClassCastException.
        this((com.drarovan.flt.document.core.master.device.Device) device, valueScaler, replacements);
    }
}
