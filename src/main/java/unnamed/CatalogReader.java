/*
 * Parses a catalog JSON stream into a CatalogNode. When the URI carries a fragment, only the
 * sub-node at that slash-separated path is returned.
 */
package unnamed;

import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.graphics.GraphicsFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

final class CatalogReader implements ContentHost<CatalogNode> {
    @Override
    public CatalogNode readCatalog(final InputStream inputStream, final URI uri, final CacheFile cacheFile,
        final GraphicsFactory factory) throws IOException {
        try {
            final CatalogNode node = CatalogNode.parse(inputStream);
            // With no fragment, the whole tree is returned; a fragment with no matching sub-node
            // throws an IOException that names it.
            final String query = uri.getFragment();
            if (query == null) {
                return node;
            }
            final CatalogNode subNode = node.findByPath(ByteEncoder.split(query, "/", true));
            if (subNode != null) {
                return subNode;
            }
            throw new IOException("Sub section \"" + query + "\" not found");
        }
        catch (final JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Accepting a node has no effect here.
     */
    @Override
    public void accept(final CatalogNode node) {
    }
}
