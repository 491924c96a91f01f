package com.brarato.DB;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

@Database(entities = {TableDefinition.class}, version = 3, exportSchema = false)
@TypeConverters(value = {ConverterClass.class})
public abstract class AppDataBase extends RoomDatabase {

    private static AppDataBase appDataBase;

    // This gets the database and makes one if it doesnt exist already
    public static AppDataBase getAppDatabase(Context context) {
        if (appDataBase == null) {
            appDataBase = Room.databaseBuilder(context.getApplicationContext(),
                    AppDataBase.class, "user-database")
                    .allowMainThreadQueries().fallbackToDestructiveMigration()
                    .build();
        }
        return appDataBase;
    }
    public static void destroyInstance() {
        appDataBase = null;
    }
    // A dao is a database access object but I just think of it as the Database.
    public abstract ContactDao getDao();
}
