/*
 * Product definition whose write puts nothing into the given message writer.
 */
package unnamed;

final class NoOpHandler2 extends com.drarovan.ramona.core.ProductDefinition
{

	NoOpHandler2()
	{
	}

	@Override
	protected void write(com.drarovan.ramona.core.MessageWriter d)
	{
	}
}
