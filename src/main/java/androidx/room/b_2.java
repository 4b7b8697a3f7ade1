package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class b_2<T> extends SharedSQLiteStatement {
    public b_2(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    /**
     * release(stmt) sits in finally, so it runs even when bind or executeInsert throws.
     */
    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
