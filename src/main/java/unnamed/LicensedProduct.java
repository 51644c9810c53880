/*
 * Holds one product parsed by LicenseFileParser: id, name, code, expiry, limits and the feature
 * names it grants; the parser fills the package-private fields directly.
 */
package unnamed;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LicensedProduct
{
   public final String getName()
   {
      return this.name;
   }

   public final int getId()
   {
      return this.id;
   }

   /**
    * Returns the set itself rather than a copy, so the parser's additions land directly in this
    * product.
    */
   public Set getFeatures()
   {
      return this.features;
   }

   Set features = new HashSet<>();
   FeatureLimits limits;
   String code;
   String name;
   Date expiry;
   int id;
}
