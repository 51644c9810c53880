/*
 * Builds the list of modes a parameter container offers for a module insertion and answers lookups
 * against it. Each mode is tied to a key-bit combination. The constructor stores the container and
 * the merge choice, then fills the entries from the container's color. Bit 1 stands for shift, 2
 * for control and 8 for alt, so 3 means shift plus control and 9 means shift plus alt. Only
 * populateEntries adds entries, so every lookup reads the same fixed order.
 */
package com.drarovan.flt.document.core.iface.clipboard.module;

import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import unnamed.InsertModifier;
import unnamed.ParamColor;
import unnamed.ParameterContainer;

public class ModeSet
{
    protected final ParameterContainer track;

    public ModeSet( ParameterContainer track, boolean merge)
    {
        this.track = track;
        // merge must be set before populateEntries runs, because populateEntries reads it to
        // choose the merge or modify list.
        this.merge = merge;
        populateEntries();
    }

    /**
     * Returns the description of the mode that pressing insertModifier would pick, given the keys
     * already held in flags. It returns null when the modifier is not one of the three keys, or
     * when no entry uses that key's bit.
     */
    public String describeFor( InsertModifier insertModifier, int flags )
    {
        int modifierBit = modifierBit( insertModifier );
        int modifierMask = keyMask( flags );
        if ( modifierBit != 0 )
        {
            // Prefer the entry that matches exactly the combination of held keys
            for ( ModeEntry tmp : this.entries )
            {
                // With shift held (mask 1) and control as the modifier (bit 2), this looks for
                // flags 3: "Merge (Multiply)" in the non-yellow merge set.
                if ( ( tmp.flags & modifierBit ) != 0 && tmp.flags == ( modifierMask | modifierBit ) )
                {
                    return tmp.describe();
                }
            }
            // If no exact match exists, the first entry in list order that uses the bit wins. For
            // bit 2 in the non-yellow merge set, that is Add (0x02), which comes before Multiply
            // (0x03).
            Iterator it2 = this.entries.iterator();
            while ( it2.hasNext() )
            {
                ModeEntry entry = (ModeEntry) it2.next();
                if ( ( entry.flags & modifierBit ) != 0 )
                {
                    return entry.describe();
                }
            }
        }
        return null;
    }

    /**
     * Turns the held-key flags into this class's bits by testing each of the three modifiers
     * against flags: shift gives 1, control 2 and alt 8. Shift plus alt gives 9.
     */
    private int keyMask( int flags )
    {
        int flags2 = 0;
        if ( ModifierVisitor.shiftKey.isIn( flags ) )
        {
            flags2 = 0 | 1;
        }
        if ( ModifierVisitor.controlKey.isIn( flags ) )
        {
            flags2 |= 2;
        }
        if ( ModifierVisitor.altKey.isIn( flags ) )
        {
            return flags2 | 8;
        }
        return flags2;
    }

    /**
     * Maps a single modifier to its bit; any other modifier gives 0, which makes describeFor
     * return null.
     */
    private int modifierBit( InsertModifier insertModifier )
    {
        if ( insertModifier == ModifierVisitor.shiftKey )
        {
            return 1;
        }
        if ( insertModifier == ModifierVisitor.controlKey )
        {
            return 2;
        }
        return insertModifier == ModifierVisitor.altKey ? 8 : 0;
    }

    /**
     * ORs all entry flags together, so it shows which keys select anything. The non-yellow merge
     * set gives 1|2|8|3|9 = 11. An empty set gives 0.
     */
    public int combinedFlags()
    {
        int flags2 = 0;
        for ( ModeEntry next : this.entries )
        {
            flags2 |= next.flags;
        }
        return flags2;
    }

    /**
     * Needs an exact match and takes the first entry in list order. Flags 0 never match, because
     * every entry has a nonzero combination, so the result is null.
     */
    public UUID idForFlags( int flags )
    {
        for ( ModeEntry entry : this.entries )
        {
            if ( entry.flags == flags )
            {
                return entry.modeId;
            }
        }
        return null;
    }

    /**
     * Passes each entry's description and flags to the consumer, in the order the entries were
     * added.
     */
    public void forEachEntry( BiConsumer biConsumer)
    {
        for ( ModeEntry modeEntry : this.entries )
        {
            biConsumer.accept( modeEntry.describe(), modeEntry.flags );
        }
    }

    private void populateEntries()
    {
        ParameterContainer container = this.track;
        // A null container leaves the list empty: combinedFlags then gives 0, and every lookup
        // gives null or the fallback.
        if ( container != null )
        {
            boolean isYellowModule = container.getColor() == ParamColor.YELLOW;
            boolean isOrangeModule = container.getColor() == ParamColor.ORANGE;
            boolean isPurpleModule = container.getColor() == ParamColor.PURPLE;
            // In a merge, only yellow is told apart; every other color, including orange and
            // purple, gets the Blend to AM/RM list.
            if ( this.merge )
            {
                if ( isYellowModule )
                {
                    addEntry( "AND", CoreDeviceRegistry.andModuleId, 0x01 );  // ShiftKeyMask = 0x1
                    addEntry( "OR", CoreDeviceRegistry.orModuleId, 0x02 );    // CtrlKeyMask = 0x2
                    addEntry( "XOR", CoreDeviceRegistry.xorModuleId, 0x08 );  // AltKey = 0x8
                    // Yellow merge stops after three entries, so it has no two-key combinations.
                    return;
                }
                addEntry( "Blend", CoreDeviceRegistry.blendModuleId, 0x01 );
                addEntry( "Add", CoreDeviceRegistry.addModuleId, 0x02 );
                addEntry( "Mixer", CoreDeviceRegistry.mixerModuleId, 0x08 );
                addEntry( "Multiply", CoreDeviceRegistry.multiplyModuleId, 0x03 );
                addEntry( "AM/RM", CoreDeviceRegistry.amSolidusRmModuleId, 0x09 );
            }
            else if ( isYellowModule )
            {
                addEntry( "NOT", CoreDeviceRegistry.notModuleId, 0x01 );
                addEntry( "Trigger", CoreDeviceRegistry.triggerModuleId, 0x02 );
                addEntry( "Gate Length", CoreDeviceRegistry.gateLengthModuleId, 0x08 );
                addEntry( "Clock Divide", CoreDeviceRegistry.clockDivideModuleId, 0x03 );
            }
            else if ( isOrangeModule )
            {
                addEntry( "Pitch Scaler", CoreDeviceRegistry.pitchScalerModuleId, 0x01 );
                addEntry( "by Semitone", CoreDeviceRegistry.bySemitoneModuleId, 0x02 );
                // The Lag module id also appears in the default modify list, so idForFlags returns
                // the same id for alt on orange and on default containers.
                addEntry( "Lag", CoreDeviceRegistry.lagModuleId, 0x08 );
                addEntry( "Pitch Quantizer", CoreDeviceRegistry.pitchQuantizeModuleId, 0x03 );
            }
            else if ( isPurpleModule )
            {
                addEntry( "Gain - dB", CoreDeviceRegistry.gainDbModuleId, 0x01 );
                addEntry( "\u00d8 Bend", CoreDeviceRegistry.phaseBendModuleId, 0x02 );
                addEntry( "\u00d8 Lag", CoreDeviceRegistry.phaseLagModuleId, 0x08 );
                addEntry( "\u00d8 Reverse", CoreDeviceRegistry.phaseReverseModuleId, 0x03 );
            }
            else
            {
                addEntry( "Attenuate", CoreDeviceRegistry.attenuateModuleId, 0x01 );
                addEntry( "Bend", CoreDeviceRegistry.bendModuleId, 0x02 );
                addEntry( "Lag", CoreDeviceRegistry.lagModuleId, 0x08 );
                addEntry( "Value Scaler", CoreDeviceRegistry.valueScalerModuleId, 0x03 );
            }
        }
    }

    private void addEntry( String label, UUID modeId, int flags)
    {
        this.entries.add( new ModeEntry( this, label, modeId, flags ) );
    }

    /**
     * Field initializers run before the constructor body, whatever their place in the source, so
     * this list already exists when populateEntries runs.
     */
    protected final List<ModeEntry> entries = new ArrayList<>();
    protected final boolean merge;
}
