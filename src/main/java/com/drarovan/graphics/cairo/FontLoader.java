/*
 * Loads a CairoFontFace from a named stream, or a NamedAsset from a file; either may throw
 * IOException.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.NamedAsset;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FontLoader {

	public CairoFontFace loadFont(String name, InputStream in)
			throws IOException;

	public NamedAsset loadFont(File file)
			throws IOException;

}
