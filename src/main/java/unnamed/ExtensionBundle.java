/*
 * Loads the extension definitions a jar declares through ServiceLoader, using a new URLClassLoader
 * for the jar, and keeps them as a bundle tied to the cache file. On Windows the loader reads a
 * copy of the file, and that copy is recorded on the cache file through setLocation. Callers then
 * take every definition, or only those whose required API version is no higher than a given one. A
 * bundle exists only when load finds at least one definition. If loading fails, the class loader
 * is closed and the failure surfaces as an IOException.
 */
package unnamed;

import com.drarovan.extension.ExtensionDefinition;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public class ExtensionBundle
{
  private final CacheFile source;
  /**
   * Set only by load, and only after at least one definition was found, so a bundle returned by
   * load never holds an empty list.
   */
  private List extensions;

  private ExtensionBundle(CacheFile cacheFile)
  {
    assert CoreExtensionsChecks.require(cacheFile != null);
    this.source = cacheFile;
  }

  public CacheFile getSource()
  {
    return source;
  }

  public List getAllExtensions()
  {
    // A read-only view, so callers can't change the bundle's own list through it.
    return Collections.unmodifiableList(extensions);
  }

  /**
   * Returns the extensions of the bundle that require at most API version 8.
   */
  public List getCompatibleExtensions()
  {
    return filterByApiVersion(8);
  }

  public List filterByApiVersion(int apiVersion)
  {
    List all = getAllExtensions();
    List result = new ArrayList(all.size());
    for (Object allExtension : all)
    {
      ExtensionDefinition extension = (ExtensionDefinition) allExtension;
      // Keeps bundle order and drops the rest; with apiVersion 8, an extension requiring 8 stays
      // and one requiring 9 is dropped.
      if (extension.getRequiredAPIVersion() <= apiVersion)
      {
        result.add(extension);
      }
    }
    return result;
  }


  /**
   * Looks for one or more extensions in the given file.
   */
  public static ExtensionBundle load(CacheFile cacheFile)
      throws IOException
  {
    CacheFile loadFrom;
    if (PlatformUtils.isWindows())
    {
     // The class loader below reads from the copy, while the bundle's source stays the cache file
     // that was passed in.
     loadFrom = CacheFile.copyOf(cacheFile.getName(), cacheFile.getPath());
     cacheFile.setLocation(loadFrom);
    }
    else
    {
      loadFrom = cacheFile;
    }

    File file = loadFrom.getFile();
    URLClassLoader extensionJar;

    try
    {
      URL location = file.toURL();
      URLConnection connection = location.openConnection();
      // setDefaultUseCaches changes the default for URL connections opened later, not just this
      // one; the connection itself isn't used again.
      connection.setDefaultUseCaches(false);
      // The parent is ExtensionDefinition's own loader, so loaded providers share that interface
      // type and the casts below succeed.
      extensionJar = new URLClassLoader(new URL[]{location}, ExtensionDefinition.class.getClassLoader());
    }
    catch (MalformedURLException e)
    {
      throw new IOException(e);
    }

    ExtensionBundle loaded = new ExtensionBundle(cacheFile);
    try
    {
      List extensions = new ArrayList(3);
      ServiceLoader loader = ServiceLoader.load(ExtensionDefinition.class, extensionJar);
      // Iterating creates each provider lazily; a provider that fails to load throws an Error that
      // the Throwable branch catches.
      loader.reload();
      Iterator iterator = loader.iterator();

      while (iterator.hasNext())
      {
        ExtensionDefinition definition = (ExtensionDefinition) iterator.next();
        extensions.add(definition);
      }

      // A jar with no declared providers counts as a failure, so the loader is closed just as for
      // other errors.
      if (extensions.isEmpty())
      {
        throw new IOException("No extensions found in " + cacheFile);
      }
      loaded.extensions = extensions;

    }
    catch (IOException e)
    {
      // The loader is closed only on failure; on success it stays open because the returned
      // extensions' classes come from it.
      extensionJar.close();
      throw e;
    }
    catch (Throwable e)
    {
      extensionJar.close();
      // Anything other than an IOException, Errors from ServiceLoader included, is wrapped so
      // callers only handle IOException.
      throw new IOException(e);
    }
    return loaded;

  }
}
