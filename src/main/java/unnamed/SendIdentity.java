/*
 * Identity whose matches casts the other type to SendIdentity and compares key fields with ==; its
 * weight is 0.0.
 */
package unnamed;

public class SendIdentity extends IdentityBase {
   protected SendIdentity() {
   }

   @Override
   protected boolean matches(DeviceType other) {
      SendIdentity identity = (SendIdentity)other;
      return this.key == identity.key;
   }

   @Override
   public double getWeight() {
      return 0.0;
   }
}
