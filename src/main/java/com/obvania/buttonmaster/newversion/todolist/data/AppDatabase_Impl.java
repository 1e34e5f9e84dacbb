package com.obvania.buttonmaster.newversion.todolist.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LazyValueInitializer;
import unnamed.ClassNameUtils;
import unnamed.LazyValue;
import unnamed.ToDoDao;
import unnamed.ToDoOpenDelegate;

public final class AppDatabase_Impl extends AppDatabase {

    public final LazyValue daoLazy = new LazyValue(new LazyValueInitializer(7, this));

    @Override
    public final ToDoDao todoDao() {
        return (ToDoDao) daoLazy.getValue();
    }

    @Override
    public final void clearAllTables() {
        this.performClear(false, "todo_list");
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationsSpecs) {
        // Returns an empty list because this database declares no auto-migrations.
        return new ArrayList<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
            final LinkedHashMap shadowTablesMap = new LinkedHashMap();
            final LinkedHashMap viewTables = new LinkedHashMap();

        return new InvalidationTracker(this, shadowTablesMap, viewTables, "todo_list");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new ToDoOpenDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
            final LinkedHashMap map = new LinkedHashMap();
            map.put(ClassNameUtils.kotlinClassOf(ToDoDao.class), CollectionsKt.emptyList());
        return map;
    }
}
