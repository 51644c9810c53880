/*
 * An abstract named handle whose name starts as an empty string. Each as-conversion and clone
 * delegate to one of two builders: buildPrimary, which subclasses must supply, or buildFallback.
 */
package unnamed;

public abstract class NamedComponent extends AbstractPlatformHandle
		implements HandleProvider {
	protected String name;
	static final boolean assertionsDisabled = !NamedComponent.class
			.desiredAssertionStatus();

	public abstract PrimaryHandle buildPrimary();

	/**
	 * Unless a subclass overrides this, every fallback-type conversion throws
	 * IllegalStateException.
	 */
	public FallbackHandle buildFallback() {
		throw new IllegalStateException();
	}

	public String getName() {
		return name;
	}

	/**
	 * Final, so subclasses can set the name but cannot change how it is stored.
	 */
	protected final void setName(String name) {
		this.name = name;
	}

	protected NamedComponent() {
		name = "";
	}

	@Override
	public FallbackView asFallbackView() {
		return buildFallback();
	}

	@Override
	public AbstractPlatformHandle asPlatformHandle() {
		return buildPrimary();
	}

	@Override
	public Device2 asDevice2() {
		return buildFallback();
	}

	@Override
	public com.drarovan.ramona.core.Context2 asContext2() {
		return buildPrimary();
	}

	@Override
	public FallbackValue asFallbackValue() {
		return buildFallback();
	}

	@Override
	public PrimaryNode asPrimaryNode() {
		return buildPrimary();
	}

	@Override
	public com.drarovan.ramona.core.Group asGroup() {
		return buildPrimary();
	}

	@Override
	public Clip2 asClip2() {
		return buildFallback();
	}

	@Override
	public Object clone() {
		return buildPrimary();
	}
}
