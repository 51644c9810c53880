/*
 * Checks that ItemDescriptor.read gathers name, short name and description from pairs of a
 * resolver and a key prefix, looking up prefix.name, prefix.short and prefix.desc. A null resolver
 * is skipped, and an empty text counts as absent, so a later pair can supply it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ItemDescriptorTest
{
    /**
     * Adapts a map into a resolver by overriding lookup, so a key missing from the map gives null.
     */
    private static TextResolver texts(Map<String, String> map)
    {
        return new LocalizedStringResolver()
        {
            @Override
            protected String lookup(String key)
            {
                return map.get(key);
            }
        };
    }

    @Test
    void labelsComeFromTheFirstSourceThatHasThem()
    {
        // gain.name is empty, so the name comes from the second resolver's level.name, while the
        // description still comes from the first resolver.
        TextResolver first = texts(Map.of("gain.name", "", "gain.desc", "Output level"));
        TextResolver second = texts(Map.of("level.name", "Gain", "level.short", "G"));
        ItemDescriptor d = ItemDescriptor.read(list -> {
            list.add(null, "ignored");
            list.add(first, "gain");
            list.add(second, "level");
        });
        assertEquals("Gain", d.getName());
        assertEquals("G", d.getShortName());
        assertEquals("Output level", d.getDescription());
    }

    @Test
    void shortNameFallsBackToNameAndMissingDescriptionIsEmpty()
    {
        ItemDescriptor d = ItemDescriptor.read(list -> list.add(texts(Map.of("p.name", "Pan")), "p"));
        // With no p.short the short name repeats the name, and with no p.desc the description is
        // an empty string rather than null.
        assertEquals("Pan", d.getShortName());
        assertEquals("", d.getDescription());
    }

    @Test
    void noNameLabelGivesNoDescriptor()
    {
        // A short name alone, or no sources at all, yields null instead of a descriptor.
        assertNull(ItemDescriptor.read(list -> list.add(texts(Map.of("p.short", "P")), "p")));
        assertNull(ItemDescriptor.read(list -> { }));
    }
}
