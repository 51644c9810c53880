/*
 * Supplies one shared Cairo graphics system whose fonts are loaded through a native FreeType call.
 * The stream loader buffers the whole font into memory and passes the bytes to the native call,
 * which returns a font face handle. The file loader opens the file, delegates to the stream loader
 * under the file's name, and closes the stream.
 */
package com.drarovan.graphics.cairo.freetype;

import com.drarovan.graphics.NamedAsset;
import com.drarovan.graphics.cairo.CairoFontFace;
import com.drarovan.graphics.cairo.CairoGraphicsSystem;
import com.drarovan.graphics.cairo.FontLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Cairo graphics system whose fonts are loaded by FreeType in the native Cairo library.
 */
public final class CairoFreeTypeFontSystem implements FontLoader {
   private static CairoGraphicsSystem instance;

   private CairoFreeTypeFontSystem() {
   }

   public static synchronized CairoGraphicsSystem getInstance() {
      // Created lazily under the class lock, so concurrent first callers all get the same
      // instance.
      if (instance == null)
         instance = new CairoGraphicsSystem(new CairoFreeTypeFontSystem());
      return instance;
   }

   @Override
   public CairoFontFace loadFont(String name, InputStream in) throws IOException {
      final ByteArrayOutputStream data = new ByteArrayOutputStream();
      final byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0;)
         data.write(buffer, 0, n);
      final long handle = createFontFace(data.toByteArray());
      // A zero handle is the native call's failure signal; it becomes an IOException naming the
      // font.
      if (handle == 0L)
         throw new IOException("FreeType could not load font " + name);
      return new CairoFontFace(name, handle);
   }

   @Override
   public NamedAsset loadFont(File file) throws IOException {
      try (InputStream in = new FileInputStream(file)) {
         return loadFont(file.getName(), in);
      }
   }

   /** Creates a Cairo font face from font file data; 0 when FreeType cannot read it. */
   private static native long createFontFace(byte[] data);
}
