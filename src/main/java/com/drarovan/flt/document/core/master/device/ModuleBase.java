package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject;

/**
 * TODO
 */
public abstract class ModuleBase extends BaseObject {
}
