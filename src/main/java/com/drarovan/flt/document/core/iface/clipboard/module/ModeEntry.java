/*
 * One selectable mode of a ModeSet: its label, the module id it inserts, and the key-bit
 * combination that picks it. describe gives "Merge (AND)" when the owning set is a merge set and
 * "Modify (Lag)" otherwise.
 */
package com.drarovan.flt.document.core.iface.clipboard.module;

import java.util.UUID;

class ModeEntry
{
    protected final String  label;
    protected final UUID modeId;
    protected final int flags;
    final ModeSet  owner;

    public ModeEntry( ModeSet owner, String label, UUID modeId, int flags )
    {
        this.owner = owner;
        this.label = label;
        this.modeId = modeId;
        this.flags = flags;
    }

    public String describe()
    {
        StringBuilder            ret;
        String                   typeName;
        if (this.owner.merge)
        {
            typeName = "Merge";
        }
        else
        {
            typeName = "Modify";
        }
        ret = new StringBuilder(typeName);
        ret.append( " (" + label +")" );
        return ret.toString();
    }
}
