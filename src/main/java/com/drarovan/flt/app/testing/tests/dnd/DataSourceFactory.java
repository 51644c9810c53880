/*
 * Builds a drag source session from a model group found by path.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import com.drarovan.ramona.core.Group;

import unnamed.Session;

interface DataSourceFactory
{
  Session createDataSource(Group group);
}
