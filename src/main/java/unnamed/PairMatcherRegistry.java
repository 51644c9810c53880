/*
 * Registry of five slot-pair matchers, added once in a fixed order when the class loads. findMatch
 * returns the first matcher whose automation side matches the rewirable ref and whose
 * nested-devices side matches the target, or null if none match. forEachMatch visits, in
 * registration order, every matcher whose automation side matches the given ref.
 */
package unnamed;

import com.drarovan.flt.device.DeviceRef;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class PairMatcherRegistry {
    /**
     * Registration order decides which matcher findMatch returns when several qualify.
     */
    private static final List<SlotPairCommand> registry = new ArrayList<>();

    static {
        register(new FirstPairMatcher());
        register(new SecondPairMatcher());
        register(new ExtraPairMatcher());
        register(new ThirdPairMatcher());
        register(new FourthPairMatcher());
    }

    public static SlotPairCommand findMatch(DeviceRef rewirable, DeviceRef target) {
        assert Asserts.check(rewirable != null);
        assert Asserts.check(target != null);
        // Precondition: the two refs must not match each other, just as every registered matcher's
        // own two sides differ.
        assert Asserts.check(!rewirable.matches(target));
        for (SlotPairCommand rawAutomationMatcher : registry) {
            if (rewirable.matches(rawAutomationMatcher.convertAutomation()) && target.matches(rawAutomationMatcher.convertNestedDevices())) {
                return rawAutomationMatcher;
            }
        }
        return null;
    }

    public static void forEachMatch(DeviceRef rr, Consumer<SlotPairCommand> cons) {
        for (SlotPairCommand rawAutomationMatcher : registry) {
            if (rr.matches(rawAutomationMatcher.convertAutomation())) {
                cons.accept(rawAutomationMatcher);
            }
        }
    }

    private static void register(SlotPairCommand matcher) {
        assert Asserts.check(matcher != null);
        assert Asserts.check(!matcher.convertAutomation().matches(matcher.convertNestedDevices()));
        // Rejects a duplicate by equality, so the same matcher cannot be registered twice.
        assert Asserts.check(!registry.contains(matcher));
        registry.add(matcher);
    }
}
