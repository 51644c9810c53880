/*
 * Cycles through a fixed list of colors, handing out the next one on each call to next(), and
 * offers three public lists built from the private color constants. A hold records the current
 * position so that colors drawn while it is open are taken back afterwards. beginHold and endHold
 * nest, and only the outermost endHold restores the index that the outermost beginHold saved.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ColorPalette {
    private static Color3 GREY_DARK = Color3.of(84, 84, 84);
    private static Color3 GREY = Color3.of(122, 122, 122);
    private static Color3 GREY_LIGHT = Color3.of(201, 201, 201);
    private static Color3 SLATE = Color3.of(134, 137, 172);

    private static Color3 BLUE_DARK = Color3.of(87, 97, 198);
    private static Color3 BLUE = Color3.of(132, 138, 224);
    private static Color3 BROWN = Color3.of(163, 121, 67);
    private static Color3 TAN = Color3.of(198, 159, 112);
    private static Color3 RED = Color3.of(217, 46, 36);
    private static Color3 ORANGE = Color3.of(255, 87, 6);
    private static Color3 GOLD = Color3.of(217, 157, 16);
    private static Color3 OLIVE_GREEN = Color3.of(115, 152, 20);

    private static Color3 GREEN = Color3.of(0, 157, 71);
    private static Color3 CORAL = Color3.of(236, 97, 87);
    private static Color3 TANGERINE = Color3.of(255, 131, 62);
    private static Color3 YELLOW = Color3.of(228, 183, 78);

    private static Color3 LIME = Color3.of(160, 192, 76);
    private static Color3 EMERALD = Color3.of(62, 187, 98);
    private static Color3 TEAL = Color3.of(0, 166, 148);
    private static Color3 SKY_BLUE = Color3.of(0, 153, 217);

    private static Color3 PURPLE = Color3.of(149, 73, 203);
    private static Color3 PINK = Color3.of(217, 56, 113);
    private static Color3 AQUA = Color3.of(67, 210, 185);
    private static Color3 LIGHT_BLUE = Color3.of(68, 200, 255);

    private static Color3 LILAC = Color3.of(188, 118, 240);
    private static Color3 ROSE = Color3.of(225, 102, 145);

    /**
     * Nine colors drawn from the constants. Like the other two lists, it comes from Arrays.asList,
     * so it is fixed-size and any add or remove throws.
     */
    public static final List<Color3> HIGHLIGHT_COLORS = Arrays.asList(
        PURPLE, PINK,
        RED, ORANGE, GOLD,
        OLIVE_GREEN, GREEN, TEAL, SKY_BLUE
    );

    public static final List<Color3> ALL_COLORS = Arrays.asList(
        GREY_DARK, GREY, GREY_LIGHT, SLATE,
        BROWN, TAN,
        BLUE_DARK, BLUE,
        PURPLE, PINK,
        RED, ORANGE, GOLD, OLIVE_GREEN, GREEN, TEAL, SKY_BLUE,
        LILAC, ROSE, CORAL, TANGERINE, YELLOW,
        LIME, EMERALD, AQUA, LIGHT_BLUE
    );

    /**
     * Holds the same 26 entries as ALL_COLORS, followed by Color3.BROWN from the color class
     * itself rather than this class's BROWN field.
     */
    public static final List<Color3> ALL_COLORS_WITH_BROWN = Arrays.asList(
        GREY_DARK, GREY, GREY_LIGHT, SLATE,
        BROWN, TAN,
        BLUE_DARK, BLUE,
        PURPLE, PINK,
        RED, ORANGE, GOLD, OLIVE_GREEN, GREEN, TEAL, SKY_BLUE,
        LILAC, ROSE, CORAL, TANGERINE, YELLOW,
        LIME, EMERALD, AQUA, LIGHT_BLUE,
        Color3.BROWN
        );

    /**
     * The list is stored by reference. Null or empty lists are rejected only by the assert
     * statements, which run only when assertions are enabled.
     */
    public ColorPalette(List<Color3> colors) {
        assert CheckColor.requireThird(colors != null);
        assert CheckColor.requireThird(!colors.isEmpty());
        this.colors = colors;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    /**
     * Advances before reading, so a fresh palette with index 0 returns the second color first;
     * with three colors, successive calls give entries 1, 2, 0, 1. setIndex is not range-checked:
     * index 5 over three colors wraps to 0 on the next call, while an index below -1 gives a
     * negative remainder and get throws.
     */
    public Color3 next() {
        this.index = (this.index + 1) % this.colors.size();
        return this.colors.get(this.index);
    }

    /**
     * Only the outermost hold records the index, and inner holds just raise the count. Each call
     * must be matched by one endHold.
     */
    public void beginHold() {
        assert CheckColor.requireThird(this.holdDepth >= 0);
        if (this.holdDepth == 0) {
            this.savedIndex = this.index;
        }
        this.holdDepth++;
        assert CheckColor.requireThird(isHeld());
    }

    public void endHold() {
        assert CheckColor.requireThird(isHeld());
        assert CheckColor.requireThird(this.holdDepth > 0);
        this.holdDepth--;
        // Restores the saved index only when the last open hold closes, then resets the saved slot
        // to -1.
        if (this.holdDepth == 0) {
            this.index = this.savedIndex;
            this.savedIndex = -1;
        }
    }

    /**
     * Is the color palette on hold?
     */
    public boolean isHeld() {
        return this.holdDepth > 0;
    }

    private int index = 0;
    /**
     * Holds the index to restore when the outermost hold ends, and -1 while no hold is open.
     */
    private int savedIndex = -1;
    private int holdDepth;
    private final List<Color3> colors;
}
