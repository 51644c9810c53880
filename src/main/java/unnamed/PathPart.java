package unnamed;

/**
 * One part of a controller found on the MIDI ports: the driver that runs it and the ports it
 * uses. A group of parts that belong to one controller is keyed by a {@link PathKey}.
 */
public class PathPart extends SlotSpec {

    public PathPart(final SlotSpec spec) {
        super(spec.getDevice(), spec.getInputNames(), spec.getOutputNames(), spec.getRoutes());
    }

    /** The entry the part names, as the text of its names. */
    public Entry getEntry() {
        return new Entry(getName().toString(), getDisplayName());
    }

    /** The part's name: its driver's name, shown in the style of its ports. */
    public Name getName() {
        return new Name(getDevice().getName(), describePorts());
    }

    /** The part's input and output port names, which tell the parts of one controller apart. */
    private String describePorts() {
        final StringBuilder text = new StringBuilder();
        for (final String port : getInputNames()) {
            text.append(text.length() > 0 ? ", " : "").append(port);
        }
        for (final String port : getOutputNames()) {
            text.append(text.length() > 0 ? ", " : "").append(port);
        }
        return text.toString();
    }

    public String getDisplayName() {
        return getDevice().getTitle();
    }

    @Override
    public String toString() {
        return getName().toString();
    }

    /** The names of the entry a part names, as text. */
    public static final class Entry {
        private final String name;
        private final String displayName;

        Entry(final String name, final String displayName) {
            this.name = name;
            this.displayName = displayName;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /** A part's name with the text it is shown in as a subtitle (its style). */
    public static final class Name {
        private final String text;
        private final String style;

        Name(final String text, final String style) {
            this.text = text;
            this.style = style;
        }

        /** The subtitle text of the part: its port names, or its name when it has no ports. */
        public String getStyle() {
            return style.isEmpty() ? text : style;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
