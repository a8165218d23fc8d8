/*
 * Contract for finding, listing, bulk saving and deleting family records.
 */
package com.garberia.util.growth;

import com.garberia.util.entity.Family;

import java.util.List;

public interface FamilyDao
{
    Family findById(int ID);
    List findAll();
    void saveAll(List familys);
    void deleteAll();
}
