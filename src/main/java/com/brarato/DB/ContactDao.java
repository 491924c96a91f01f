package com.brarato.DB;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

/* This is essentially the database it holds all the queries which can be preformed on the database */
@Dao
public interface ContactDao {

    @Insert
    void insertAll(List<TableDefinition> contacts);

    @Query("DELETE FROM tabledefinition")
    void nukeTable();

    @Query("DELETE FROM tabledefinition where WordName In (:word)")
    void delete(String word);

    @Query("Select * from tabledefinition")
    List<TableDefinition> getAllWords();

    @Query("SELECT DISTINCT WordName FROM tabledefinition" )
    List<TableDefinition> getDistinct();

    @Query("SELECT * FROM tabledefinition WHERE WordName IN (:WordName)")
    List<TableDefinition> loadAllByIds(String WordName);

}
