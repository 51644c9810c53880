/*
 * Deduplicates string constants: intern returns one StringConstant per distinct string, and
 * generateAll emits each of them once.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

final class StringPool {

    final HashMap strings = new HashMap();

    StringConstant intern(final String s) {
        final StringConstant existing = (StringConstant) strings.get(s);
        if (existing != null) {
            return existing;
        }
        final StringConstant created = new StringConstant(s);
        strings.put(s, created);
        return created;
    }

    public void generateAll(final LlvmWriter writer) throws IOException {
        // HashMap iteration order is unspecified, so constants are emitted in no fixed order.
        for (final StringConstant constant : (Collection<StringConstant>) strings.values()) {
            constant.generateInit(writer);
        }
    }
}
