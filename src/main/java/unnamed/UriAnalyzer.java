/*
 * Analyzer that turns a content's text/uri-list entry into URI objects, plus a File for each URI
 * that FileUriUtil maps to one. ClipboardAnalyzer registers it in its static block, and it returns
 * its results only through addedObjects.
 */
package unnamed;

import com.drarovan.base.io.FileUriUtil;
import com.drarovan.base.io.LineFormat;
import com.drarovan.base.io.TextUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

class UriAnalyzer extends ClipboardAnalyzer {
	@Override
	public Class[] getSupportedTypes() {
		return new Class[]{File.class, URI.class, CacheFile.class};
	}

	@Override
	protected void analyze(ClipboardContent content, List addedObjects, List lazyEntriesToAdd) {
		assert Assertions.check(content != null);
		assert Assertions.check(addedObjects.isEmpty());

		// Only contents that report themselves as analyzable are parsed, and the base class
		// always reports true.
		if (content.isAnalyzable()) {
			// The cast assumes that any text/uri-list entry is a TextEntry.
			TextEntry entry = (TextEntry) content.findEntry("text/uri-list");
			if (entry != null) {
				try {
					assert Assertions.verify(!content.hasObject(File.class));
					assert Assertions.check(!content.hasObject(CacheFile.class));

					// Reads the whole entry, splits it on newlines and skips empty lines. A line
					// that fails URI parsing, such as "a b", is reported and skipped while the
					// other lines still count. An IOException while reading leaves the list empty.
					for (String line : ByteEncoder.split(TextUtil.asString(LineFormat.DEFAULT.read(entry.getReader())), "\n")) {
						if (!line.isEmpty()) {
							try {
								URI uri = new URI(line);
								addedObjects.add(uri);
								File file = FileUriUtil.toFile(uri);
								if (file != null)
									addedObjects.add(file);
							} catch (URISyntaxException e) {
								Assertions.reporter.report(e);
							}
						}
					}
				} catch (IOException e) {
				}
			}
		}
	}
}
