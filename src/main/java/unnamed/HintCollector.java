package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the hints that the interactions under the pointer offer for the status bar: a main and
 * a secondary text for each mouse button and modifier combination, and the modifiers that change
 * what a drag does (extra hints, asked for only when the collector wants them).
 */
public class HintCollector {
    /** One hint: its text, the button and modifiers it is for and the stacking index of its source. */
    public static final class Hint {
        private final String text;
        private final MouseButton button;
        private final Object modifiers;
        private final int stackingIndex;
        private final boolean secondary;

        Hint(String text, MouseButton button, Object modifiers, int stackingIndex, boolean secondary) {
            this.text = text;
            this.button = button;
            this.modifiers = modifiers;
            this.stackingIndex = stackingIndex;
            this.secondary = secondary;
        }

        public String getText() {
            return text;
        }

        public MouseButton getButton() {
            return button;
        }

        public Object getModifiers() {
            return modifiers;
        }

        public int getStackingIndex() {
            return stackingIndex;
        }

        public boolean isSecondary() {
            return secondary;
        }
    }

    private final boolean extraHints;
    private final List<Hint> hints = new ArrayList<>();

    public HintCollector(boolean extraHints) {
        this.extraHints = extraHints;
    }

    public HintCollector() {
        this(true);
    }

    public void addHint(String text, MouseButton button, InputModifiers modifiers, int stackingIndex) {
        hints.add(new Hint(text, button, modifiers, stackingIndex, false));
    }

    public void addSecondaryHint(String text, MouseButton button, InputModifiers modifiers, int stackingIndex) {
        hints.add(new Hint(text, button, modifiers, stackingIndex, true));
    }

    /** A modifier (or other toggle) that changes what the current drag does. */
    public void addHint(String text, Object modifiers) {
        hints.add(new Hint(text, null, modifiers, -1, false));
    }

    /** Whether the interactions should add the hints of their drag modifiers. */
    public boolean wantsExtraHints() {
        return extraHints;
    }

    public List<Hint> getHints() {
        return hints;
    }
}
