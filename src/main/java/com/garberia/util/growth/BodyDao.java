/*
 * Contract for looking up one body record by family ID.
 */
package com.garberia.util.growth;

import com.garberia.util.entity.BodyDB;

public interface BodyDao
{
    BodyDB findBodyByFamilyId(int familyID);
}
