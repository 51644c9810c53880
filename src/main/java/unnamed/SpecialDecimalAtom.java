/*
 * Singleton type descriptor for a decimal value atom that is exported, sits in the "control"
 * category and is implemented by SpecialDecimalValue. Its name and value-type parameters are built
 * on first request and kept in static fields, so later calls return the same objects.
 */
package unnamed;

import java.util.List;

public class SpecialDecimalAtom
extends DecimalValueAtomType
{
	public static final SpecialDecimalAtom INSTANCE = new SpecialDecimalAtom();
	private static StringParameter nameAtom = null;
	private static Parameter3 valueTypeAtom = null;

	private SpecialDecimalAtom() {
		super("special_decimal_value_atom", 1216);
	}

	protected SpecialDecimalAtom(final String key, final int keyHash) {
		super(key, keyHash);
	}

	@Override
	public void initSuperTypes() {
		addSuperType(DecimalValueAtomType.VALUE_ATOM_BASE);
	}

	@Override
	protected void collectFields(final List target) {
		super.collectFields(target);
	}

	@Override
	public void initStatic() {
		super.initStatic();
	}

	@Override
	public Class getImplementationClass() {
		return SpecialDecimalValue.class;
	}

	@Override
	public boolean isExported() {
		return true;
	}

	@Override
	public String getCategory() {
		return "control";
	}

	@Override
	public StringParameter getNameAtom() {
		// Built only on the first call, so the two properties below are set only on that call.
		if (nameAtom == null) {
			nameAtom = new StringParameter(
				"name",
			374,
				INSTANCE,
			"",
			null,
			0,
			Integer.MAX_VALUE,
			387
			);
		// Marks the name as not for the engine and puts it in the main category.
		nameAtom.setProperty("not_engine", Boolean.TRUE);
		nameAtom.setProperty("category", "main");
		}
	assert FloatCore.isCodeGenEnabled(nameAtom != null);
		return nameAtom;
	}

	@Override
	public  Parameter3 getValueTypeAtom() {
		// Unlike the name parameter, no extra properties are set; it refers to ValueTypeAtom with
		// strong storage.
		if (valueTypeAtom == null)
			valueTypeAtom = new Parameter3(
				"value_type",
			702,
				INSTANCE,
			ValueTypeAtom.INSTANCE,
				StorageMode.STRONG,
			"value_type",
				false,
			257
			);
	assert FloatCore.isCodeGenEnabled(valueTypeAtom != null);
		return valueTypeAtom;
	}
}
