/*
 * Checks that ParameterLabelType.fromName reads each constant's toString label back to that
 * constant, and also accepts "short" for SHORT_NAME.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ParameterLabelTypeTest
{
    @Test
    void labelsReadBackToTheirType()
    {
        for (final ParameterLabelType type : ParameterLabelType.values())
            assertEquals(type, ParameterLabelType.fromName(type.toString()));
        assertEquals(ParameterLabelType.SHORT_NAME, ParameterLabelType.fromName("short"));
    }

    @Test
    void constantNamesAndUnknownLabelsAreNotRecognised()
    {
        // A constant's Java name is not read as its label, and a null name also yields null rather
        // than an exception.
        assertNull(ParameterLabelType.fromName("SHORT_NAME"));
        assertNull(ParameterLabelType.fromName("title"));
        assertNull(ParameterLabelType.fromName(null));
    }
}
