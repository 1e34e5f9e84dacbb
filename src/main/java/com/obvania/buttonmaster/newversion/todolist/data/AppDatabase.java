package com.obvania.buttonmaster.newversion.todolist.data;

import unnamed.ToDoDao;
import unnamed.gf5;

/**
 * Database with a single DAO; AppDatabase_Impl supplies it.
 */
public abstract class AppDatabase extends gf5 {
    public abstract ToDoDao todoDao();
}
