/*
 * Holds the settings for opening a Room database, each set once by the constructor, and decides
 * whether a change of schema version needs a migration. Only isMigrationRequired reads the stored
 * state here: the downgrade flag, requireMigration and the private set of exempt starting
 * versions. The other fields are public and are left for other code to read.
 */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class a_2 {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean allowMainThreadQueries;
    public final RoomDatabase.JournalMode journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean multiInstanceInvalidation;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;
    /**
     * Private, so only isMigrationRequired reads it. A null set exempts no starting version.
     */
    private final Set<Integer> migrationNotRequiredFrom;
    public final String copyFromAssetPath;
    public final File copyFromFile;

    /**
     * Each argument is assigned as given, with no null checks and no copies. A caller that later
     * changes the callbacks list or the exempt set it passed in therefore changes what this object
     * sees.
     */
    public a_2(Context context, String name, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer migrationContainer, List<RoomDatabase.Callback> callbacks, boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode, Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
    }

    /**
     * Returns false on a downgrade when allowDestructiveMigrationOnDowngrade is set. Otherwise it
     * returns true only when requireMigration is set and currentVersion is not in
     * migrationNotRequiredFrom, where a null set excludes nothing. For example, with
     * requireMigration set and the set {3}, isMigrationRequired(3, 5) is false and
     * isMigrationRequired(2, 5) is true.
     */
    public boolean isMigrationRequired(int currentVersion, int newVersion) {
        // The downgrade test runs first, so it takes priority over requireMigration and the set.
        // For example, isMigrationRequired(5, 3) with the flag set is false even when 5 is not
        // exempt.
        if (currentVersion > newVersion && this.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return this.requireMigration && (this.migrationNotRequiredFrom == null || !this.migrationNotRequiredFrom.contains(currentVersion));
    }
}
