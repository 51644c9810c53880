/*
 * Holds named DocumentRewriter values and serializes them as a single map, writing each name as a
 * key followed by its value's own output. Callers fill it with put. sameAs counts two maps equal
 * when they have the same names bound to the identical rewriter objects.
 */
package unnamed;

import com.drarovan.base.serial.DocumentWriter;
import com.drarovan.base.serial.KeyToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SettingsMap extends SerialValueBase{

   /**
    * Keeps insertion order, so keys are written in put order; putting an existing name replaces
    * its value but keeps its original position.
    */
   private final Map<String, DocumentRewriter> entries = new LinkedHashMap<>();
   
   public SettingsMap (KeyToken key)
   {
      super (key);
   }

   @Override
   protected void writeBody (DocumentWriter writer, SerialContext context) throws IOException
   {
      writer.beginMap();
      for (Map.Entry<String, DocumentRewriter> entry : entries.entrySet())
      {
         String name = entry.getKey();
         DocumentRewriter value = entry.getValue();
         writer.writeKey(name);
         value.write(writer, context);
      }
      writer.endMap();
   }
   
   public void put (String name, DocumentRewriter value) {
      assert SerialDomAssertions.checkSerialDom(name != null);
      assert SerialDomAssertions.checkSerialDom(value != null);
      entries.put(name, value);
   }
   
   @Override
   public boolean sameAs (SerialValue obj)
   {
      // An argument that is not a SettingsMap throws ClassCastException.
      SettingsMap o = (SettingsMap)obj;
      if (entries.size() != o.entries.size())
         return false;
      for (Map.Entry<String, DocumentRewriter> entry : entries.entrySet())
      {
         String name = entry.getKey();
         if (!o.entries.containsKey(name))
            return false;
         DocumentRewriter value = entry.getValue();
         DocumentRewriter value2 = o.entries.get(name);
         // Compares references, so two maps holding equal but distinct rewriter objects are not
         // the same.
         if (value != value2)
            return false;
      }
      return true;
   }

   public Set<Map.Entry<String,DocumentRewriter>>  getEntries ()
   {
      // Returns the live entry view: removing entries through it removes them from this map and
      // from later output.
      return entries.entrySet();
   }
}
