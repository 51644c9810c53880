package unnamed;

/**
 * The strokes a theme gives its outlined styles.
 */
final class Strokes {
	private static final StrokeStyle DEFAULT_STROKE = new StrokeStyle() {
		@Override
		public String toString() {
			return "default stroke";
		}
	};

	private Strokes() {
	}

	/** The one stroke shared by every outlined style of the default theme. */
	static StrokeStyle getDefaultStroke() {
		return DEFAULT_STROKE;
	}
}
