/*
 * Base for note insertion points; it names NoteContentsInserter as the session type they dispatch
 * to.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;

public abstract class NoteInsertionPoint extends DocumentInsertionPoint
{
    protected NoteInsertionPoint( ClipItem clipItem )
    {
        super( clipItem );
    }

    @Override
    public Class getType()
    {
        return NoteContentsInserter.class;
    }
}
