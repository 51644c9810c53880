/*
 * Singleton schema for an atom type in the logic category, with AtomSchema.TYPE as its supertype
 * and no fields of its own. It reports a shared instance: getSharedInstance returns
 * XorAtom.getShared() through getSharedDevice. createInstance builds a new XorAtom through
 * createDevice. The type is not hidden.
 */
package unnamed;

import java.util.List;

public class XorAtomDevice extends AtomSchema
{
   private XorAtomDevice()
   {
      super( "xor_atom", 299 );
   }

   @Override
   public void initSuperType()
   {
      setSuperType( AtomSchema.TYPE );
   }

   @Override
   protected void initFields( final List list )
   {
      super.initFields( list );
   }

   @Override
   public void completeInit()
   {
      super.completeInit();
   }

   @Override
   public Class getInstanceClass()
   {
      return XorAtom.class;
   }

   protected XorAtom createDevice()
   {
      return new XorAtom();
   }

   @Override
   public boolean hasSharedInstance()
   {
      return true;
   }

   public XorAtom getSharedDevice()
   {
      return XorAtom.getShared();
   }

   @Override
   public boolean isHidden()
   {
      return false;
   }

   @Override
   public String getCategory()
   {
      return "logic";
   }

   @Override
   public com.drarovan.ramona.core.Group getSharedInstance()
   {
      return getSharedDevice();
   }

   @Override
   protected com.drarovan.ramona.core.Group createInstance()
   {
      return createDevice();
   }

   public static final XorAtomDevice INSTANCE = new XorAtomDevice();
}
