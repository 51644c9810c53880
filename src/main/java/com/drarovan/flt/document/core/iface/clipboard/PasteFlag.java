package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

/**
 * Paste modifiers of the arranger: warp to the target's tempo, snap to its grid, insert rather
 * than overwrite, and take the source tracks' settings along.
 */
public final class PasteFlag extends InsertModifier
{
	public static final PasteFlag WARP = new PasteFlag("warp");

	public static final PasteFlag SNAP = new PasteFlag("snap");

	public static final PasteFlag INSERT = new PasteFlag("insert");

	public static final PasteFlag COPY_TRACK_SETTINGS = new PasteFlag("copy_track_settings");

	private PasteFlag(String name)
	{
		super(name);
	}

	public int maskIf(boolean active)
	{
		return getMaskIf(active);
	}
}
