/*
 * A device insert action labelled by a translated reason key. It moves an InsertOperation through
 * a Reference that the given function picks from each request. execute serializes the context into
 * that reference, createOperation reads it back, and applyFallback adds the optional filter flags.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.Reference;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.Function;

public class PopupBrowserReason extends DeviceInsertAction
{
   public PopupBrowserReason(String reason, Function f)
   {
      this(reason, f, (Set)null);
   }
   
   public PopupBrowserReason(String reason, Function f, FilterFlag flag)
   {
      this(reason, f, EnumSet.of(flag));
   }
   
   /**
    * The key is "popup_browser.reason." plus the reason; a null flag set means applyFallback adds
    * no filters.
    */
   public PopupBrowserReason(String reason, Function f, Set flags)
   {
      reasonKey = "popup_browser.reason." + reason;
      this.mapper = f;
      this.flags = flags;
   }
   
   @Override
   protected String getName()
   {
      return AppContext.translate(reasonKey);
   }
   @Override
   protected final InsertOperation createOperation(InsertRequest request)
   {
      return (InsertOperation)getTarget(request)
         .get();
   }
   /**
    * When serialize returns null with assertions off, nothing is stored and the reference keeps
    * its earlier value.
    */
   @Override
   public final void execute(InsertRequest request, InsertTarget context)
   {
      assert Assertions3.check(context != null);
      StudioApplication mainWindow = StudioApplication.getInstance();
      byte[] stringData = mainWindow.serialize(context);
      assert Assertions3.check(stringData != null);
      if (stringData != null)
         getTarget(request).set(InsertOperation.fromBytes(stringData));
   }
   @Override
   protected void applyFallback(InsertTarget context)
   {
      super.applyFallback(context);
      if (flags != null)
         addFilters(context, flags);
   }
   /**
    * The function must return a Reference for the request; anything else fails the cast.
    */
   protected Reference getTarget(InsertRequest request)
   {
      return (Reference)mapper.apply(request);
   }

   
   private final String reasonKey;
   private final Function mapper;
   private final Set flags;
}
