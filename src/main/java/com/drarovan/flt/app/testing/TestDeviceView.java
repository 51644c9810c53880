package com.drarovan.flt.app.testing;

import unnamed.ItemSelectionNode;

/**
 * A device wrapper seen as the grid its items are selected in.
 */
public interface TestDeviceView {

    ItemSelectionNode getGrid();
}
