package com.drarovan.flt.document.core.master.device;

import unnamed.OwnerNode;

/**
 * The owner of the values that span a range within it.
 */
public interface ValueOwner extends OwnerNode {
}
