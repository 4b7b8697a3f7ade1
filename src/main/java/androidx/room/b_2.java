package androidx.room;

public abstract class b_2<T> extends SharedSQLiteStatement {
    public b_2(RoomDatabase database) {
        super(database);
    }

    protected abstract void g(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);

    /**
     * release(stmt) sits in finally, so it runs even when g or executeInsert throws.
     */
    public final void h(T entity) {
        androidx.sqlite.db.SupportSQLiteStatement stmt = acquire();
        try {
            g(stmt, entity);
            stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }
}
