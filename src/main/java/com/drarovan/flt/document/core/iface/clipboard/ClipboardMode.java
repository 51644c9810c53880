package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

/**
 * The mode modifier of device pastes: duplicate the devices rather than move or replace them.
 */
public final class ClipboardMode extends InsertModifier
{
	public static final ClipboardMode DUPLICATE = new ClipboardMode("duplicate");

	private ClipboardMode(String name)
	{
		super(name);
	}

	public int bitMask()
	{
		return getBitMask();
	}
}
