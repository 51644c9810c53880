/*
 * Checks BooleanSetting2's change events and its null handling. A listener receives one ValuePair3
 * for each real change, and a rejected null leaves the stored value in place.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class BooleanSetting2Test
{
    @Test
    void changeIsSentWithNewThenOldValueOnlyWhenTheValueChanges()
    {
        BooleanSetting2 setting = new BooleanSetting2(false);
        List<ValuePair3> events = new ArrayList<>();
        setting.addListener(e -> events.add((ValuePair3) e));

        // Setting the value it already holds sends no event.
        setting.setBoolValue(false);
        assertEquals(0, events.size());

        setting.setValue(Boolean.TRUE);
        assertEquals(1, events.size());
        // The event carries the setting itself, then the new value, then the old one in getSecond.
        assertEquals(setting, events.get(0).getValue());
        assertEquals(true, events.get(0).getNewValue());
        assertEquals(false, events.get(0).getSecond());
        assertEquals(Boolean.TRUE, setting.getValue());
    }

    @Test
    void nullIsRejectedAndLeavesTheValue()
    {
        BooleanSetting2 setting = new BooleanSetting2(true);
        // Null throws NullPointerException instead of being stored, so the value stays true.
        assertThrows(NullPointerException.class, () -> setting.setValue(null));
        assertEquals(true, setting.getBoolValue());
    }
}
