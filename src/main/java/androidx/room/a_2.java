package androidx.room;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stores each constructor argument unchanged in a final field.
 */
public class a_2 {
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;
    public final RoomDatabase.MigrationContainer d;
    public final List<RoomDatabase.Callback> e;
    public final boolean f;
    public final RoomDatabase.JournalMode g;
    public final Executor h;
    public final Executor i;
    public final boolean j;
    public final boolean k;
    public final boolean l;
    private final Set<Integer> m;
    public final String n;
    public final File o;

    public a_2(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer migrationContainer, List<RoomDatabase.Callback> callbacks, boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode, Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.d = migrationContainer;
        this.e = callbacks;
        this.f = allowMainThreadQueries;
        this.g = journalMode;
        this.h = queryExecutor;
        this.i = transactionExecutor;
        this.j = multiInstanceInvalidation;
        this.k = requireMigration;
        this.l = allowDestructiveMigrationOnDowngrade;
        this.m = migrationNotRequiredFrom;
        this.n = copyFromAssetPath;
        this.o = copyFromFile;
    }

    /**
     * Returns false on a downgrade when l is set. Otherwise it returns true only when k is set and
     * currentVersion is not in m, where a null m excludes nothing. For example, with k set and m =
     * {3}, a(3, 5) is false and a(2, 5) is true.
     */
    public boolean a(int currentVersion, int newVersion) {
        if (currentVersion > newVersion && this.l) {
            return false;
        }
        return this.k && (this.m == null || !this.m.contains(currentVersion));
    }
}
