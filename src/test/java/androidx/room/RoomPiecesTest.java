/*
 * Robolectric tests for two Room pieces. One test covers the migration rule that a_2 is expected
 * to apply. The other checks that an insertion through b_2 reuses one shared statement and gives
 * it back even when binding throws. ItemDatabase_Impl follows Room's convention of a class named
 * after the database with an _Impl suffix, so that Room.inMemoryDatabaseBuilder can create
 * ItemDatabase without generated code. NameInsert records the statement it is given and can make
 * one bind fail on demand.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RoomPiecesTest {
    /**
     * Only three constructor arguments take part in these tests. Every other argument is null or
     * false.
     */
    private static a_2 config(boolean requireMigration, boolean destructiveOnDowngrade, Set<Integer> notRequiredFrom) {
        return new a_2(null, null, null, null, null, false, null, null, null, false, requireMigration, destructiveOnDowngrade, notRequiredFrom, null, null);
    }

    @Test
    public void migrationIsRequiredUnlessDowngradeIsDestructiveOrTheVersionIsExcluded() {
        // The expected results are as follows. A downgrade from 5 to 3 needs no migration when
        // downgrades are destructive. Without that flag it does. An upgrade from 3 to 5 still
        // needs one despite the flag.
        assertFalse(config(true, true, null).isMigrationRequired(5, 3));
        assertTrue(config(true, false, null).isMigrationRequired(5, 3));
        assertTrue(config(true, true, null).isMigrationRequired(3, 5));

        Set<Integer> fromThree = new HashSet<Integer>(Collections.singleton(3));
        // A version in the excluded set needs no migration when starting from it. Version 2 is not
        // in {3}, so it still does. With requireMigration false nothing is required.
        assertFalse(config(true, false, fromThree).isMigrationRequired(3, 5));
        assertTrue(config(true, false, fromThree).isMigrationRequired(2, 5));
        assertFalse(config(false, false, null).isMigrationRequired(2, 5));
    }

    /** Inserts one name, after bind throws when told to. */
    static class NameInsert extends b_2<String> {
        /**
         * Kept so that the test can compare statement identity between two inserts.
         */
        SupportSQLiteStatement bound;
        /**
         * One-shot switch. bind clears it before throwing, so the next insert binds normally.
         */
        boolean failNext;

        NameInsert(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "INSERT INTO item (name) VALUES (?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, String entity) {
            bound = statement;
            if (failNext) {
                failNext = false;
                throw new IllegalStateException("bind failed");
            }
            statement.bindString(1, entity);
        }
    }

    @Test
    public void insertsThroughASharedStatementThatIsReleasedEvenWhenBindingFails() {
        // The test runs on the main thread, and without allowMainThreadQueries Room rejects
        // queries there.
        ItemDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ItemDatabase.class).allowMainThreadQueries().build();
        NameInsert insert = new NameInsert(database);

        insert.failNext = true;
        try {
            insert.insert("perdido");
            // Reached only if the failing bind did not propagate its exception.
            fail();
        } catch (IllegalStateException expected) {
            // the statement must have been released
        }
        SupportSQLiteStatement first = insert.bound;
        insert.insert("Loquios");
        // The next insert must get back the very same statement object. That requires the failed
        // insert to have released it.
        assertSame(first, insert.bound);

        Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT name FROM item");
        // Only one row is expected, because the failed insert must not have written anything.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Loquios", cursor.getString(0));
        cursor.close();
        database.close();
    }
}

/** A database of one table, written by hand in place of Room's generated code. */
abstract class ItemDatabase extends RoomDatabase {
}

class ItemDatabase_Impl extends ItemDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Uses the factory and name from the configuration and builds a version-1 schema. onCreate
        // makes the single table on a fresh database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE item (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only the item table, the one table the schema creates.
        return new InvalidationTracker(this, "item");
    }

    @Override
    public void clearAllTables() {
    }
}
