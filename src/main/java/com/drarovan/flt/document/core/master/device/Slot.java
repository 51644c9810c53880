package com.drarovan.flt.document.core.master.device;

/**
 * TODO
 */
public class Slot {
}
