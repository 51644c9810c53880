/*
 * Each constructed modifier takes the next ordinal from a global counter as its index, gets the
 * bit 1<<index, is stored in allModifiers and is ORed into allMask. Static helpers turn a mask
 * into a sorted, comma-separated list of names and parse it back by looking up each name, with an
 * assertion round trip checking that the two agree. filterModifiers tests each needed modifier by
 * flipping it and comparing the element's insert result. Display and inverse names come from
 * resource keys and are cached on the instance after the first lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Insert modifier ids, each mapped to one bit of a modifier mask.
 *
 */
public class InsertModifier
{
    /**
     * Shared by every instance, so indexes follow construction order across the whole program.
     */
    private static final AtomicInteger nextOrdinal = new AtomicInteger(0);
    /**
     * Union of every registered bit; isValidMask tests masks against it.
     */
    private static int allMask = 0;

    /**
     * One slot per bit of an int mask, indexed by ordinal.
     */
    static InsertModifier[] allModifiers = new InsertModifier[32];

    public static final Iterable ALL_MODIFIERS = new IteratorProvider();

    public static final Iterable iterateModifiers(int mask) {
        return new IndexRange(mask);
    }

    public static final InsertModifier COPY = new InsertModifier("copy");

    private final String name;
    private String displayName;
    private String inverseName;
    private final int index;
    private final int bitMask;

    public InsertModifier(String name)
    {
        assert InsertActionsChecks.require(name != null);

        this.name = name;
        this.index = nextOrdinal.getAndIncrement();
        // Example: index 3 gives bitMask 8 (binary 1000).
        this.bitMask = 1<<this.index;
        allMask |= this.bitMask;

        assert InsertActionsChecks.require(allModifiers[index] == null);

        // Only indexes 0 to 31 fit in an int mask and in the table; a 33rd modifier is refused
        // here.
        if (index >= 32) {
            throw new IllegalStateException("Maximum number of insert modifiers exceeded");
        }

        allModifiers[index] = this;
    }

    private static String lookupResource(String name, String category) {
        // Builds a key such as insert_modifier.copy.name or insert_modifier.copy.inverse.
        return Resources.instance().get("insert_modifier." + name + "." + category);
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        // Cached after the first lookup; if the lookup returns null, the next call looks it up
        // again.
        if (displayName == null) {
            displayName = getNameKey(this.name);
        }
        return displayName;
    }

    public String getInverseName()
    {
        if (inverseName == null) {
            inverseName = getInverseNameKey(this.name);
        }
        return inverseName;
    }

    public int getBitMask()
    {
        return bitMask;
    }

    /**
     * Example: with bitMask 4, true gives 4 and false gives 0.
     */
    public int getMaskIf(boolean active)
    {
        return active ? bitMask : 0;
    }

    /** The bit of the modifier in a mask, the same as getBitMask. */
    public int getBit()
    {
        return bitMask;
    }

    /** The same as getMaskIf. */
    public int bitIf(boolean active)
    {
        return getMaskIf(active);
    }

    public int getIndex()
    {
        return index;
    }

    public boolean isIn(int mask)
    {
        return (mask&bitMask) != 0;
    }

    public int applyTo(int mask, boolean active)
    {
        // Sets or clears only this bit; e.g. mask 5 with bit 4 inactive gives 1, and mask 5 with
        // bit 2 active gives 7.
        return active ? (mask|bitMask) : (mask&~bitMask);
    }

    @Override
    public String toString()
    {
        return name;
    }

    public static boolean isValidMask(int modifierMask)
    {
        // True only when the mask holds no bits outside registered modifiers; 0 is always valid.
        return (modifierMask & ~allMask) == 0;
    }

    public static String getNameKey(String name)
    {
        return lookupResource(name, "name");
    }

    public static String getInverseNameKey(String name)
    {
        return lookupResource(name, "inverse");
    }

    public static InsertModifier fromName(String name)
    {
        // Linear search with exact, case-sensitive matching; an unknown name returns null.
        for (InsertModifier modifier : (Iterable<InsertModifier>) ALL_MODIFIERS)
        {
            if (modifier.getName().equals(name)) {
                return modifier;
            }
        }

        return null;
    }

    public static final String maskToString(int mask)
    {
        // An empty mask is written as none, which parseMask reads back as 0.
        if (mask == 0) return "none";
        List<String> names = new ArrayList<String>();
        for (InsertModifier modifier : (Iterable<InsertModifier>) iterateModifiers(mask)) {
            names.add(modifier.getName());
        }
        // Sorting makes the string depend only on the mask, not on the order of iteration.
        Collections.sort(names);
        StringBuilder buf = new StringBuilder();
        for (String name : names) {
            if (buf.length() > 0) buf.append(",");
            buf.append(name);
        }
        String maskStr = buf.toString();
        // With assertions on, the string is parsed back and must give the same mask.
        assert InsertActionsChecks.require(verifyName(maskStr, mask));
        return maskStr;
    }

    public static int parseMask(String maskStr) throws ValueParseException
    {
        // none returns 0 before any splitting takes place.
        if (maskStr.equals("none")) return 0;
        int mask = 0;
        String[] names = ByteEncoder.split(maskStr, ",");
        for (String name : names) {
            InsertModifier modifier = fromName(name);
            if (modifier != null) {
                // A name given twice sets the same bit twice, which leaves the mask unchanged.
                mask |= modifier.getBitMask();
            } else {
                // A single unknown name rejects the whole string; no partial mask is returned.
                throw new ValueParseException(0, "Invalid modifer id: " + name);
            }
        }
        return mask;
    }

    /**
     * Always returns true so it can sit inside an assert; the check itself is done by the inner
     * assertions.
     */
    private static boolean verifyName(String modifierName, int modifierMask)
    {
        try {
            assert InsertActionsChecks.require(parseMask(modifierName) == modifierMask);
        } catch (ValueParseException e) {
            assert InsertActionsChecks.require(false);
        }
        return true;
    }

    /**
     * Returns the needed modifiers whose flip within currentModifiers yields a different non-null
     * result. Example: needed is bit 1 and current is 0; flipping gives mask 1, and if insertWith
     * then equals baseResult or is null, bit 1 is cleared and 0 is returned.
     */
    public static int filterModifiers(int neededModifiers, int currentModifiers, Element2 element, Session session, Target3 baseResult)
    {
        assert InsertActionsChecks.require(element != null);
        assert InsertActionsChecks.require(session != null);
        // Precondition: baseResult must be what insert gives for currentModifiers, because every
        // flipped result is compared against it.
        assert InsertActionsChecks.require(Objects.equals(element.insert(session, currentModifiers), baseResult));
        int unnecessaryModifiers = neededModifiers;
        // A modifier is unnecessary when toggling it keeps the base result or yields none.
        for (InsertModifier modifier : (Iterable<InsertModifier>) iterateModifiers(neededModifiers)) {
            // Each modifier is flipped on its own against currentModifiers, not combined with the
            // other flips.
            int modifiedCurrentModifiers = modifier.applyTo(currentModifiers, !modifier.isIn(currentModifiers));
            Target3 modifiedCurrentFilterResult = element.insertWith(session, new ForcedTrueFilter(modifiedCurrentModifiers));
            if (Objects.equals(modifiedCurrentFilterResult, baseResult) || modifiedCurrentFilterResult == null) {
                unnecessaryModifiers = modifier.applyTo(unnecessaryModifiers, false);
            }
        }
        return unnecessaryModifiers;
    }

    /** The modifier that picks the paste mode: set, the content is copied; clear, it is moved. */
    public static final InsertModifier MODE = COPY;

    /** The mask of this modifier for a paste that copies (its bit) or moves (no bit). */
    public int forCopy(boolean copy)
    {
        return getMaskIf(copy);
    }
}
