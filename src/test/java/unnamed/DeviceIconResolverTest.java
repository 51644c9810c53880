/*
 * Checks that the device icon resolver turns a bare icon name into an SVG path under device/,
 * keeps an extension that is given, and returns an empty name unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DeviceIconResolverTest
{
    private final StringTransformer resolver = DeviceIconResolver.getInstance();

    @Test
    void iconNameWithoutExtensionBecomesAnSvgPath()
    {
        assertEquals("device/eq-plus.svg", resolver.transform("eq-plus"));
    }

    @Test
    void givenExtensionIsKept()
    {
        assertEquals("device/sampler.png", resolver.transform("sampler.png"));
    }

    @Test
    void emptyNameStaysEmpty()
    {
        assertEquals("", resolver.transform(""));
    }
}
