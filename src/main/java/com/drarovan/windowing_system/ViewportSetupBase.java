package com.drarovan.windowing_system;

/**
 * A command that sets up the OpenGL viewport transform; executing it applies the setup.
 */
abstract class ViewportSetupBase extends Command
{
	public abstract void apply();

	@Override
	public void execute()
	{
		apply();
	}
}
