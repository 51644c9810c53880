/*
 * Base for handles that answer each accessor through one of two hooks: getBaseHandle, getContext,
 * getValidator, getGroup and clone return the subclass's resolve() result, while getAudioFile,
 * getDevice, getReference and getClip go through unsupported().
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractHandle extends BaseHandle implements HandleProvider, HandleForms {
	protected AbstractHandle() {
	}

	protected final void initialize() {
	}

	public abstract ResolvedHandle resolve();

	/**
	 * Throws IllegalStateException by default, so each accessor routed here fails unless a
	 * subclass overrides it.
	 */
	public UnsupportedHandle unsupported() {
		throw new IllegalStateException();
	}

	@Override
	public AudioFileBase getAudioFile() {
		return unsupported();
	}

	@Override
	public BaseHandle getBaseHandle() {
		return resolve();
	}

	@Override
	public Device2 getDevice() {
		return unsupported();
	}

	@Override
	public Context2 getContext() {
		return resolve();
	}

	@Override
	public HandleReference getReference() {
		return unsupported();
	}

	@Override
	public AbstractValidator getValidator() {
		return resolve();
	}

	@Override
	public Group getGroup() {
		return resolve();
	}

	@Override
	public Clip2 getClip() {
		return unsupported();
	}

	@Override
	public Object clone() {
		return resolve();
	}
}
