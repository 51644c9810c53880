package com.drarovan.flt.prefs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.InputModifiers;

/**
 * The modifier shortcuts of the editors: for each named gesture, the modifier keys that start it.
 * The preferences read the table from their file and write it back ("shortcut." + name, the keys'
 * bits). A gesture with no stored keys has none (InputModifiers.NONE), which triggers nothing.
 */
public class ShortcutSettings {
    private static final String PREFIX = "shortcut.";

    /** The gesture that stretches notes and clips from inside their bounds. */
    public static final String STRETCH = "stretch";

    /** The gesture that slides a clip's content inside the clip. */
    public static final String SLIDE = "slide";

    private final Map<String, InputModifiers> modifiers = new LinkedHashMap<String, InputModifiers>();

    /** The keys that start the named gesture, or NONE when the table holds none for it. */
    public InputModifiers getModifiers(final String name) {
        final InputModifiers keys = modifiers.get(name);
        return keys != null ? keys : InputModifiers.NONE;
    }

    public InputModifiers getStretchModifiers() {
        return getModifiers(STRETCH);
    }

    public InputModifiers getSlideModifiers() {
        return getModifiers(SLIDE);
    }

    /** Whether the held keys slide a clip's content: they hold the slide shortcut. */
    public boolean isSlideAllowed(final InputModifiers held) {
        return getSlideModifiers().isTriggeredBy(held);
    }

    /** Takes the stored shortcuts from the preferences' properties. */
    void read(final Properties props) {
        modifiers.clear();
        for (final String key : props.stringPropertyNames()) {
            if (key.startsWith(PREFIX)) {
                try {
                    modifiers.put(key.substring(PREFIX.length()), InputModifiers.fromBits(Integer.parseInt(props.getProperty(key))));
                } catch (NumberFormatException e) {
                    // an unreadable entry leaves the gesture without keys
                }
            }
        }
    }

    /** Stores the shortcuts in the preferences' properties. */
    void write(final Properties props) {
        for (final Map.Entry<String, InputModifiers> entry : modifiers.entrySet()) {
            props.setProperty(PREFIX + entry.getKey(), Integer.toString(entry.getValue().getBits()));
        }
    }
}
