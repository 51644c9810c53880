/*
 * Builds a drop target element from a model group found by path.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import com.drarovan.ramona.core.Group;

import unnamed.Element2;

interface InsertionPointFactory
{
  Element2 createInsertionPoint(Group group);
}
