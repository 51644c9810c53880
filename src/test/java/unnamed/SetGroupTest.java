package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Set;

import org.junit.jupiter.api.Test;

class SetGroupTest
{
    @Test
    void unionsJoinTheSecondSetWithTheFirstOrTheThird()
    {
        final SetGroup group = new SetGroup(Set.of(1, 2), Set.of(2, 3), Set.of(9));

        assertEquals(Set.of(1, 2, 3), group.getUnion());
        assertEquals(Set.of(2, 3, 9), group.getTertiaryUnion());
    }

    @Test
    void aMissingSetLeavesTheOtherOneOrNothing()
    {
        final Set second = Set.of("b");
        final SetGroup onlySecond = new SetGroup(null, second, null);
        final Set first = Set.of("a");
        final SetGroup onlyFirst = new SetGroup(first, null, null);

        assertSame(second, onlySecond.getUnion());
        assertSame(second, onlySecond.getTertiaryUnion());
        assertSame(first, onlyFirst.getUnion());
        assertNull(onlyFirst.getTertiaryUnion());
    }
}
