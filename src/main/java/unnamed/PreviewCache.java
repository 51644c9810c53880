/*
 * A process-wide cache that keeps rendered previews in memory, keyed by CacheFile, and writes them
 * as PNG files in one directory. initialize must run once before getInstance. generatePreviewFile
 * renders through a PreviewWriter, which hands the image back through storePreview. Asynchronous
 * requests share one single-thread executor, so they run one at a time in the order they were
 * submitted.
 */
package unnamed;

import com.drarovan.graphics.RenderTarget;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PreviewCache {
	
	public static void initialize(File directory) {
		// A second initialize call trips this assertion.
		assert Assertions3.check(instance==null);
		instance = new PreviewCache(directory);
	}
	
	public static PreviewCache getInstance() {
		assert Assertions3.check(instance!=null);
		return instance;
	}
	
	private static PreviewCache instance = null;
	
	private PreviewCache(File directory) {
		this.directory = directory;
	}
	
	private File previewFile(CacheFile file) {
		// The file name is the file's id plus ".png", so id 42 gives "42.png" in the cache
		// directory.
		return new File(directory, file.getId()+".png");	
	}
	
	public RenderTarget getPreview(CacheFile file) {
		synchronized (previews) {
			return previews.get(file);
		}		
	}
	
	public File generatePreviewFile(CacheFile file) throws IOException {
		File previewFile = previewFile(file);
		// The same CacheFile is passed as both the render source and the key the image is stored
		// under.
		new PreviewWriter(this, file, file).render(previewFile);
		return previewFile;
	}
	
	public void generatePreviewAsync(final CacheFile file) {
		executor.execute(()->{
			try {
				generatePreviewFile(file);
			} catch (IOException e) {
				// A failed render is logged and the job ends; later queued jobs still run.
				Assertions3.log.error("Error generating module preview file for module file "+file.getPath(), e);
			} 
		});
	}
	
	/**
	 * Storing the same image again returns early so it is not reset. A replaced image is reset
	 * outside the lock.
	 */
	void storePreview(CacheFile file, RenderTarget image) {
		RenderTarget oldPreview = null;
		synchronized (previews) {
			oldPreview = previews.get(file);
			if(oldPreview== image) {
				return;
			}
			previews.put(file, image);		
		}
		if(oldPreview != null) {
			oldPreview.reset();
		}
	}
	
	/**
	 * Static, so all cache instances share this single worker thread.
	 */
	private static final Executor executor = Executors.newSingleThreadExecutor();

	private final File directory;
	
	/**
	 * Guarded by synchronizing on the map itself in both getPreview and storePreview.
	 */
	private final Map<CacheFile, RenderTarget> previews = new HashMap<>(100);	
}
