/*
 * A PreviewRenderer that renders from the source file and stores the created image in the cache
 * under the target file. Later change notifications are ignored.
 */
package unnamed;

import com.drarovan.graphics.RenderTarget;

class PreviewWriter extends PreviewRenderer
{
	final CacheFile target;
	final PreviewCache cache;
		
	PreviewWriter(PreviewCache cache, CacheFile source, CacheFile target) {
		super(source);
		this.cache = cache;
		this.target = target;
	}

	@Override
	protected void onPreviewCreated(RenderTarget image) {
		cache.storePreview(target, image);		
	}

	@Override
	protected void onPreviewChanged(RenderTarget image) {
		//Nothing
	}
}
