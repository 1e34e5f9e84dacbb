/*
 * Room database declaration with a single DAO accessor for the to-do data.
 */
package com.obvania.buttonmaster.newversion.todolist.data;

import androidx.room.RoomDatabase;

import unnamed.ToDoDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ToDoDao todoDao();
}
