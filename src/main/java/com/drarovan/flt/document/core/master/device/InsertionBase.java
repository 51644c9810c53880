package com.drarovan.flt.document.core.master.device;

public abstract class InsertionBase {
}
