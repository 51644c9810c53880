package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

/**
 * The paste flags of clipboard contents: duplicating, warping, and the flags a note content
 * insertion always offers.
 */
public final class ClipboardFlags
{
	public static final InsertModifier DUPLICATE = ClipboardMode.DUPLICATE;

	public static final InsertModifier WARP = PasteFlag.WARP;

	/** Note contents can always be warped and duplicated. */
	public static final ClipboardFlags DEFAULT =
		new ClipboardFlags(WARP.getBitMask() | DUPLICATE.getBitMask());

	private final int bits;

	private ClipboardFlags(int bits)
	{
		this.bits = bits;
	}

	public int getBits()
	{
		return bits;
	}
}
