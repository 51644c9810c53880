package unnamed;

/**
 * Checks used inside assert statements: a failed check is logged with its stack and returns false,
 * so the enclosing assert fails.
 */
public final class Contract
{
	private Contract() {
	}

	public static boolean check(final boolean condition) {
		return FloatCore.isCodeGenEnabled(condition);
	}
}
