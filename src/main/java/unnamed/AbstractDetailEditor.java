/*
 * Base for modulator detail editors that answers every facet accessor with one of two objects: a
 * copy of itself made through the DetailEditorWidget singleton, or that singleton itself.
 * Accessors typed as nodes, panels, timelines, bounds or delegates go through getModulator, and
 * those typed as types, text contexts or peer parts go through getModulatorType. The edited state
 * is the superclass state cast to Modulator.
 */
package unnamed;

import unnamed.facet.Timeline;

import unnamed.facet.WidgetState;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractDetailEditor extends AbstractInspectorPanel implements Editable {

	protected AbstractDetailEditor()
  { }

	/**
	 * Empty hook that ModulatorDetailEditor.initialize calls after super.init.
	 */
	protected final void initDetailEditor()
  { }

  /**
   * Casts this to ModulatorDetailEditor before copying, so a subclass that is not one throws
   * ClassCastException here and in every accessor that relies on this method.
   */
  public  ModulatorDetailEditor getModulator()
  {
      return (ModulatorDetailEditor) DetailEditorWidget.INSTANCE.copyOf((ModulatorDetailEditor) this);
  }

	public  DetailEditorWidget getModulatorType()
  {
      return DetailEditorWidget.INSTANCE;
  }

	/**
	 * getState returns this same object, typed as WidgetState.
	 */
	public  Modulator getDevice()
  {
      return (Modulator) super.getState();
  }

	/** The context the editor's rows are built in: its document and the standard row spacing. */
	@Override
	public DetailEditorContext getContext()
  {
      return new DetailEditorContext(getDocument(), Spacing.standard());
  }

	/** A field that edits the name the cell holds. */
	protected NameField createNameField(ValueCell name)
  {
      return new NameField(name);
  }

	@Override
	public void validate()
      throws InvariantFailedException
  {
      super.validate();
  }

	@Override
	public WidgetState getState()
  {
      return getDevice();
  }

	@Override
	public AbstractWidget getWidgetType()
  {
      return getModulatorType();
  }

	@Override
	public AbstractInspectorPanel getPanel()
  {
      return getModulator();
  }

	@Override
	public TextContext getTextContext()
  {
      return getModulatorType();
  }

	@Override
	public Context getCoreObject()
  {
      return getModulator();
  }

	@Override
	public CellWidget getCellWidget() {
		return getModulatorType();
	}

	@Override
	public Timeline getTimelineBase() {
		return getModulator();
	}

	@Override
	public PeerBounds getPeerBounds() {
		return getModulatorType();
	}

	@Override
	public EditorBounds getEditorBounds() {
		return getModulator();
	}

	@Override
	public PeerInput getPeerInput() {
		return getModulatorType();
	}

	@Override
	public ComponentNode getComponentNode() {
		return getModulator();
	}

	@Override
	public PeerTiming getPeerTiming() {
		return getModulatorType();
	}

	@Override
	public EditorDelegate getEditorDelegate() {
		return getModulator();
	}

	@Override
	public CoreNode getCoreNode() {
		return getModulator();
	}

	@Override
	public TypeDescriptor getTypeDescriptor() {
		return getModulatorType();
	}

	/**
	 * Returns the copy from getModulator and never calls Object.clone, so no Cloneable check takes
	 * place.
	 */
	@Override
	public Object clone() {
		return getModulator();
	}

}
