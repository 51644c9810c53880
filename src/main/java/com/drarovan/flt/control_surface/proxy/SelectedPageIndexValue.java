package com.drarovan.flt.control_surface.proxy;

import unnamed.IntegerHolder;

/**
 * Selected page index: setting it from outside selects the page, while doSetValue only stores the index.
 */
final class SelectedPageIndexValue extends IntegerHolder {
	final CursorRemoteControlsPageProxy owner;

	SelectedPageIndexValue(CursorRemoteControlsPageProxy owner, int value) {
		super(value);
		this.owner = owner;
	}

	@Override
	public void setIntegerValue(int value) {
		// Does not store the value; the stored index changes once the selector reports the new
		// page.
		owner.doSelectPageAtIndex(value);
	}

	public void doSetValue(int value) {
		super.setIntegerValue(value);
	}
}
