package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Job: a type copies an object with the values it keeps for it. An item added to a list of the
 * copy goes into the copy's list only; the original keeps its own.
 */
class Device2CopyTest {

    @Test
    void anItemAddedToACopysListLeavesTheOriginalsList() {
        final Device2 type = com.drarovan.flt.document.core.master.device.DeviceChainType.INSTANCE;
        final Object original = new Object();
        type.insert(original, 7, "first", 0);
        final Object copy = type.copy(original);
        type.insert(copy, 7, "second", 1);
        assertEquals(List.of("first"), type.listOf(original, 7));
        assertEquals(List.of("first", "second"), type.listOf(copy, 7));
    }
}
