package com.drarovan.flt.document.core.iface.clipboard.automation;

public abstract class ClipAutomationTimeBase {
}
