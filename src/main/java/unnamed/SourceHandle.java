package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of an oscillator bank atom: how many operators it runs and how many extra inputs it
 * takes, the operator matrix that routes them, and the preset it was loaded from. Each setting
 * has a slot for one listener and a list of further listeners, which all hear its changes; while
 * a matrix change is open, the matrix listeners hear it only once it ends.
 */
public class SourceHandle extends BaseParameter implements Context2
{
	private static SourceHandle defaultAtom;

	byte numOperators = 1;
	int numAdditionalInputs;
	String additionalInputsString = "";
	String presetIdentifier = "";
	float[] operatorMatrix = new float[0];

	private int voiceIndex;
	private int matrixChanges;
	private boolean matrixChanged;
	private EventListener numOperatorsListener;
	private EventListener numAdditionalInputsListener;
	private EventListener additionalInputsListener;
	private EventListener presetIdentifierListener;
	private EventListener operatorMatrixListener;
	private final ListenerSupport numOperatorsListeners = new ListenerSupport();
	private final ListenerSupport numAdditionalInputsListeners = new ListenerSupport();
	private final ListenerSupport additionalInputsListeners = new ListenerSupport();
	private final ListenerSupport presetIdentifierListeners = new ListenerSupport();
	private final ListenerSupport operatorMatrixListeners = new ListenerSupport();

	public SourceHandle()
	{
	}

	/**
	 * The shared atom that stands for the defaults, made on first use.
	 */
	public static synchronized SourceHandle defaultAtom()
	{
		if (defaultAtom == null)
			defaultAtom = new SourceHandle();
		return defaultAtom;
	}

	private static void tell(final EventListener single, final ListenerSupport all, final Object source,
		final Object value, final Object old)
	{
		if (single != null)
			single.eventOccurred(new ValueChangedEvent(source, old, value));
		all.fireValueChanged(source, value, old);
	}

	/**
	 * The voice this atom plays in; the shared default plays in the first.
	 */
	public int getVoiceIndex()
	{
		return voiceIndex;
	}

	public int getNumOperators()
	{
		return numOperators;
	}

	public void setNumOperators(final int value)
	{
		applyNumOperators(value);
	}

	public void applyNumOperators(final int value)
	{
		final int old = numOperators;
		numOperators = (byte) value;
		if (old != numOperators)
			tell(numOperatorsListener, numOperatorsListeners, this, Integer.valueOf(numOperators), Integer.valueOf(old));
	}

	public void setNumOperatorsListener(final EventListener listener)
	{
		numOperatorsListener = listener;
	}

	public void addNumOperatorsListener(final EventListener listener)
	{
		numOperatorsListeners.addListener(listener);
	}

	public int getNumAdditionalInputs()
	{
		return numAdditionalInputs;
	}

	public void setNumAdditionalInputs(final int value)
	{
		applyNumAdditionalInputs(value);
	}

	public void applyNumAdditionalInputs(final int value)
	{
		final int old = numAdditionalInputs;
		numAdditionalInputs = value;
		if (old != value)
			tell(numAdditionalInputsListener, numAdditionalInputsListeners, this, Integer.valueOf(value), Integer.valueOf(old));
	}

	public void setNumAdditionalInputsListener(final EventListener listener)
	{
		numAdditionalInputsListener = listener;
	}

	public void addNumAdditionalInputsListener(final EventListener listener)
	{
		numAdditionalInputsListeners.addListener(listener);
	}

	public String getAdditionalInputsString()
	{
		return additionalInputsString;
	}

	public void setAdditionalInputsString(final String value)
	{
		applyAdditionalInputsString(value);
	}

	public void applyAdditionalInputsString(final String value)
	{
		final String old = additionalInputsString;
		additionalInputsString = value;
		if (old == null ? value != null : !old.equals(value))
			tell(additionalInputsListener, additionalInputsListeners, this, value, old);
	}

	public void setAdditionalInputsListener(final EventListener listener)
	{
		additionalInputsListener = listener;
	}

	public void addAdditionalInputsListener(final EventListener listener)
	{
		additionalInputsListeners.addListener(listener);
	}

	public String getPresetIdentifier()
	{
		return presetIdentifier;
	}

	public void setPresetIdentifier(final String value)
	{
		applyPresetIdentifier(value);
	}

	public void applyPresetIdentifier(final String value)
	{
		final String old = presetIdentifier;
		presetIdentifier = value;
		if (old == null ? value != null : !old.equals(value))
			tell(presetIdentifierListener, presetIdentifierListeners, this, value, old);
	}

	public void setPresetIdentifierListener(final EventListener listener)
	{
		presetIdentifierListener = listener;
	}

	public void addPresetIdentifierListener(final EventListener listener)
	{
		presetIdentifierListeners.addListener(listener);
	}

	public float[] getOperatorMatrix()
	{
		return operatorMatrix;
	}

	public void setOperatorMatrix(final float[] value)
	{
		applyOperatorMatrix(value);
	}

	public void applyOperatorMatrix(final float[] value)
	{
		final float[] old = operatorMatrix;
		operatorMatrix = value;
		matrixChanged();
		if (matrixChanges == 0 && !java.util.Arrays.equals(old, value))
			tell(operatorMatrixListener, operatorMatrixListeners, this, value, old);
	}

	public void setOperatorMatrixListener(final EventListener listener)
	{
		operatorMatrixListener = listener;
	}

	public void addOperatorMatrixListener(final EventListener listener)
	{
		operatorMatrixListeners.addListener(listener);
	}

	/**
	 * The operator matrix is square: one row and one column for each operator and extra input.
	 */
	public int getSubItemCount()
	{
		return numOperators + numAdditionalInputs;
	}

	/**
	 * The labels of the rows of the matrix: the operators first, then the extra inputs.
	 */
	public List getSubItems()
	{
		final List items = new ArrayList();
		for (int i = 0; i < numOperators; i++)
			items.add("Op " + (i + 1));
		if (!additionalInputsString.isEmpty())
			for (final String s : additionalInputsString.split(","))
				items.add(s.trim());
		while (items.size() < getSubItemCount())
			items.add("In " + (items.size() - numOperators + 1));
		return items;
	}

	/**
	 * Sets the amount that the source in the given row sends to the operator in the given column.
	 */
	public void setMatrixValue(final Integer row, final Integer column, final Float amount)
	{
		final int n = getSubItemCount();
		if (row < 0 || row >= n || column < 0 || column >= n)
			throw new IndexOutOfBoundsException("matrix cell " + row + ", " + column + " of " + n);
		final float[] next = operatorMatrix.length == n * n ? operatorMatrix.clone() : new float[n * n];
		next[row * n + column] = amount;
		applyOperatorMatrix(next);
	}

	public void beginMatrixValueChange()
	{
		if (matrixChanges++ == 0)
			matrixChanged = false;
	}

	public void endMatrixValueChange()
	{
		if (matrixChanges > 0 && --matrixChanges == 0 && matrixChanged)
			tell(operatorMatrixListener, operatorMatrixListeners, this, operatorMatrix, null);
	}

	private void matrixChanged()
	{
		matrixChanged = true;
	}

	/**
	 * A short account of the atom's setup, as the engine shows it.
	 */
	public String getStatus()
	{
		return numOperators + " operators, " + numAdditionalInputs + " extra inputs";
	}

	/*
	 * The three actions of the generated base, in its order, are the atom type's three actions
	 * (OscillatorBankAtom): set_matrix_value (two indexes and a value), then
	 * begin_matrix_value_change and end_matrix_value_change (no payload).
	 */

	/** set_matrix_value: the amount the source in the first row sends to the operator in the second. */
	@Override
	protected void applyIndexedValue(final int firstIndex, final int secondIndex, final float value)
	{
		setMatrixValue(firstIndex, secondIndex, value);
	}

	/** begin_matrix_value_change. */
	@Override
	protected void doDelete()
	{
		beginMatrixValueChange();
	}

	/** end_matrix_value_change. */
	@Override
	protected void doReset()
	{
		endMatrixValueChange();
	}

	/** The attachable object the handle was made from: the handle itself. */
	@Override
	public AttachableObject getFactoryNode()
	{
		return this;
	}

	/** Where the source routes in the device graph: its target, the fallback and its track input. */
	private SourceDescriptor descriptor;

	public SourceDescriptor getDescriptor()
	{
		return descriptor;
	}

	public void setDescriptor(final SourceDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}
}
