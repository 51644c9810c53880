package com.drarovan.flt.document.core.iface;

import unnamed.SelectionTarget;

/**
 * A node of the document that can be selected; it names the target a selection of it selects.
 */
public interface SelectableNode {

    SelectionTarget asSelectionTarget();
}
