package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

/**
 * Flag that arranger track insertion points add to the modifiers they accept.
 */
public final class InsertionFlag extends InsertModifier
{
	public static final InsertionFlag ARRANGER = new InsertionFlag("arranger");

	private InsertionFlag(String name)
	{
		super(name);
	}

	public int getMask()
	{
		return getBitMask();
	}
}
