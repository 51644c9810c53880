package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Reads a list of names typed as text: names are separated by commas or line breaks, blanks
 * around them are dropped, and each name counts once, in the order it first appears.
 */
public final class NameParser {

    private NameParser() {
    }

    public static Collection parse(final String text) {
        final Collection<String> names = new LinkedHashSet<String>();
        if (text == null)
            return names;
        for (String part : text.split("[,\\r\\n]")) {
            final String name = part.trim();
            if (!name.isEmpty())
                names.add(name);
        }
        return names;
    }
}
