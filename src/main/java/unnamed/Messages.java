package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The program's message texts, looked up by key. A text that is not in the table is shown as its key.
 * Patterns use MessageFormat's {0}, {1}... placeholders.
 */
public final class Messages
{
   private static final Map<String, String> texts = new HashMap<>();

   static {
      texts.put("com.drarovan.ramona.expression.scanner.Position.text", "line {0}, column {1} (offset {2})");
   }

   private Messages()
   {
   }

   /** The text stored under key, or the key itself. */
   public static String lookup(final String key)
   {
      final String text = texts.get(key);
      return text != null ? text : key;
   }

   /** Formats the pattern stored for owner's key with the given arguments. */
   public static String format(final Class<?> owner, final String key, final Object... args)
   {
      return MessageFormat.format(lookup(owner.getName() + "." + key), args);
   }
}
