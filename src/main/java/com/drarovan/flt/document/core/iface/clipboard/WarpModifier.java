package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

/**
 * Modifier of note pastes: warp the notes relative to the target clip's timing.
 */
public final class WarpModifier extends InsertModifier
{
	public static final WarpModifier RELATIVE = new WarpModifier("relative_warp");

	private WarpModifier(String name)
	{
		super(name);
	}
}
