package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

/**
 * Modifiers of file insertions: the alternate form of the insertion, and spreading several files
 * over the target.
 */
public final class ClipboardFlag extends InsertModifier
{
	public static final ClipboardFlag ALTERNATE = new ClipboardFlag("alternate");

	public static final ClipboardFlag SPREAD = new ClipboardFlag("spread");

	private ClipboardFlag(String name)
	{
		super(name);
	}
}
