package unnamed;

/**
 * Implementing classes know how to determine a valid icon key from a given object.
 *
 */
public interface IconNameResolver
   {
   /**
    * Transforms the given key into an icon name.
    *
    * @param key A key used to lookup the icon.
    * @return The icon name
    */
   LabelValue getIconName(Object key);


   }
