package com.drarovan.ramona.core;

/**
 * Asks for a zone: the group to look in and the zone's id.
 */
public interface ZoneQuery
{
   Object getGroup();

   int getZoneId();
}
