/*
 * Looks up strings in a per-package resource bundle, with each key prefixed by a name taken from
 * the requesting class. forClass builds a bundle path from the package, loads it for the default
 * locale or, if that throws, for the root locale, and caches it by package name under a class-wide
 * lock. getInheritedFormattedString walks from an object's class up through its superclasses until
 * one yields the key. MessageFormat is applied only when arguments are given.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides access to localized strings from resource bundles.<br>
 * The class also maintains a cache of resource bundles.<br>
 * The resources are automatically found by using the Resources class name which is stored in the
 * same package as the given class.
 */
public class LocalizedStrings
{
   private LocalizedStrings( Class forClass, ResourceBundle bundle )
   {
      // The final key is this prefix, a dot and the requested key, so getString("title") looks up
      // prefix + ".title".
      keyPrefix = PlatformUtils.simpleNameOf( forClass );
      this.bundle = bundle;
   }

   public static synchronized LocalizedStrings forClass( Class forClass )
   {
      String pkgName = forClass.getPackage().getName();
      ResourceBundle bundle = (ResourceBundle) bundleCache.get( pkgName );
      if( bundle == null )
      {
         StringBuilder bundleName = new StringBuilder( pkgName );
         // Dots become slashes and /Resources is appended, so package a.b gives the bundle name
         // a/b/Resources.
         for( int i = 0; i < bundleName.length(); ++i )
         {
            char ch = bundleName.charAt( i );
            if( ch == '.' )
               bundleName.setCharAt( i, '/' );
         }
         bundleName.append( "/Resources" );
         String bundleNameStr = bundleName.toString();

         try
         {
            // If the root-locale fallback also throws, the exception propagates and nothing is
            // cached.
            bundle = ResourceBundle.getBundle( bundleNameStr, Locale.getDefault(), forClass.getClassLoader() );
         }
         catch( Exception e )
         {
            // try to load the ROOT locale
            bundle = ResourceBundle.getBundle( bundleNameStr, rootLocale, forClass.getClassLoader() );
         }
         // All classes in one package share the cached bundle, fixed to the locale current at
         // first load; each call still returns a new LocalizedStrings.
         bundleCache.put( pkgName, bundle );
      }

      return new LocalizedStrings( forClass, bundle );
   }

   public String getString( String key )
   {
      // ResourceBundle.getString throws MissingResourceException when the full key is absent.
      return bundle.getString( keyPrefix + "." + key );
   }

   public String getFormattedString( String key, Object[] args )
   {
      String localizedString = getString( key );
      // With null or empty args the text is returned raw, so apostrophes and braces are left as
      // written rather than processed by MessageFormat.
      if( ( args != null ) && ( args.length > 0 ) )
         localizedString = MessageFormat.format( localizedString, args );
      return localizedString;
   }

   public static String getLocalizedString( Class resourceClass, String key, Object[] args )
   {
      return forClass( resourceClass ).getFormattedString( key, args );
   }

   public static String getLocalizedStringFor( Object object, Class resourceClass, String key, Object[] args )
   {
      return getInheritedFormattedString( object.getClass(), resourceClass, key, args );
   }

   public static String getInheritedString(
      Class objectClass,
      Class resourceClass,
      String rawKey )
   {
      return getInheritedFormattedString( objectClass, resourceClass, rawKey, null );
   }

   public static String getInheritedFormattedString(
      Class objectClass,
      Class resourceClass,
      String rawKey,
      Object[] args )
   {
      String key = rawKey;
      String localizedString = null;

      // ensure that the object is of the given resource class
      if( !( resourceClass.isAssignableFrom( objectClass ) ) )
      {
         // objectClass must be resourceClass or a subclass; passing String.class with Number.class
         // as the resource class throws here.
         throw new IllegalArgumentException( "object must be of type baseClass or a sub class of it" );
      }

      // search the class hierarchy upwards; the first lookup failure is kept
      // and rethrown once the resource class itself has been searched
      MissingResourceException firstException = null;

      // Trace for C extends B extends A with A as resourceClass: if C lacks the key, its exception
      // is kept and B, then A, are tried; if A also lacks it, C's exception is thrown.
      Class currentClass = objectClass;
      while( currentClass != null )
      {
         try
         {
            localizedString = LocalizedStrings.forClass( currentClass ).getString( key );

         }
         catch( MissingResourceException mre )
         {
            if( firstException == null )
            {
               firstException = mre;
            }
            // Rethrowing the first failure reports the most specific class's missing key rather
            // than the resource class's.
            if( currentClass == resourceClass )
            {
               throw firstException;
            }
         }

         if( localizedString != null )
            break;

         currentClass = currentClass.getSuperclass();
      }

      assert UtilChecks.requireThird( localizedString != null );

      if( ( args != null ) && ( args.length > 0 ) )
         localizedString = MessageFormat.format( localizedString, args );
      return localizedString;
   }

   /**
    * Read and written only inside the synchronized forClass, and never emptied.
    */
   private static Map bundleCache = new HashMap();
   /**
    * An empty language tag gives the root locale used as the load fallback.
    */
   private static Locale rootLocale = new Locale( "" );
   private ResourceBundle bundle;
   private String keyPrefix;
}
