/*
 * Every DAO in a DaoMaster session is checked on an in-memory database. Each property of a new
 * entity is set to a distinct sample and the row is inserted. It is then loaded through a fresh
 * session by its sample primary key and compared field by field, so a mismatch between binding,
 * reading and table creation shows as a wrong field.
 */
package com.zenvolio.app.database.dao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every table stores each column of its entity and gives it back unchanged: bind, read and createTable agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoRoundTripTest {

    @Test
    public void everyEntityComesBackAsStored() throws Exception {
        // create(null) opens an in-memory database that lasts only for the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        DaoMaster.createAllTables(db, false);
        DaoMaster master = new DaoMaster(db);
        for (AbstractDao<?, ?> dao : master.newSession().getAllDaos()) {
            @SuppressWarnings("unchecked")
            AbstractDao<Object, Object> d = (AbstractDao<Object, Object>) dao;
            // The entity class is the first type argument of the DAO's generic superclass.
            Class<?> type = (Class<?>) ((ParameterizedType) d.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Object entity = type.getConstructor().newInstance();
            for (Property p : d.getProperties()) {
                field(type, p).set(entity, sample(p));
            }
            d.insert(entity);
            // A new session is used so that the load reads the table and not the first session's
            // identity scope.
            AbstractDao<?, ?> fresh = master.newSession().getDao(type);
            // The primary key was set from sample() like every other property, so the same call
            // gives it again.
            Object loaded = ((AbstractDao<Object, Object>) fresh).load(sample(d.getPkProperty()));
            for (Property p : d.getProperties()) {
                // The message names the entity and the field, such as "LocalMessageObj.text", so a
                // failure shows which column differs.
                assertEquals(type.getSimpleName() + "." + p.name, sample(p), field(type, p).get(loaded));
            }
        }
    }

    private static Field field(Class<?> type, Property p) throws NoSuchFieldException {
        Field f = type.getDeclaredField(p.name);
        f.setAccessible(true);
        return f;
    }

    /** A value of the column's type that differs from every other column's. */
    private static Object sample(Property p) {
        Class<?> t = p.type;
        // For ordinal 2 the sample is "v2", 1002L, 102 or 2.5, depending on the type; every other
        // type gets ordinal % 2 == 0, which is true for ordinal 2.
        if (t == String.class) return "v" + p.ordinal;
        if (t == long.class || t == Long.class) return 1000L + p.ordinal;
        if (t == int.class || t == Integer.class) return 100 + p.ordinal;
        if (t == double.class || t == Double.class) return p.ordinal + 0.5;
        return p.ordinal % 2 == 0;
    }
}
