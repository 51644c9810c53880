/*
 * Single-method callback that receives a CacheFile through indexingFile.
 */
package unnamed;

public interface FileIndexListener
{
    void indexingFile( CacheFile file );
}
