package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.BwpContext;
import unnamed.AutomationObjectBase;
import unnamed.TextContext;
import unnamed.TypeDescriptor;

/**
 * The accessors of an automation clipboard item: each level of its class chain, and each level
 * of its type descriptor chain.
 */
public interface AutomationClipboardItem
{
    TypeDescriptor getDescriptor();

    AutomationObjectBase getParent();

    TextContext getSchema();

    Context2 asHandle();

    Group asTarget();

    BwpContext getMetaInfo();

    Object clone();
}
