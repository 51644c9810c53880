/*
 * Schema singleton registered under a name and a numeric id, whose supertype is fetched at
 * initSuperType time from the schema registry's root object schema. A protected constructor lets
 * subclasses register under other names and ids, and getInstanceClass reports AbstractValidator
 * for instances.
 */
package unnamed;

import java.util.List;

public class SearchResultWidget extends ResultBase
{
   private SearchResultWidget()
   {
      super("search_result", 1366);
   }

   protected SearchResultWidget(String name, int id)
   {
      super(name, id);
   }

   @Override
   public void initSuperType()
   {
      setSuperType(getSchemaRegistry().getRootSchemas().getObjectSchema());
   }

   @Override
   protected void initFields(List list)
   {
      super.initFields(list);
   }

   @Override
   public void completeInit()
   {
      super.completeInit();
   }

   @Override
   public Class getInstanceClass()
   {
      return AbstractValidator.class;
   }

   public static final SearchResultWidget INSTANCE = new SearchResultWidget();

}
