/*
 * Parentless top test node with an empty name that supplies the registry getTestRegistry climbs
 * to.
 */
package com.drarovan.base.testing;

class RootTest extends GroupTest
{
    public RootTest(final TestRegistry registry)
    {
        super("");

        mTestRegistry = registry;
    }

    @Override
    public TestRegistry getTestRegistry()
    {
        return mTestRegistry;
    }

    private final TestRegistry mTestRegistry;
}
