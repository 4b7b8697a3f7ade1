package androidx.room;

public abstract class b_2<T> extends o {
    public b_2(i database) {
        super(database);
    }

    protected abstract void g(b.o.a.f statement, T entity);

    /**
     * f(stmt) sits in finally, so it runs even when g or A throws.
     */
    public final void h(T entity) {
        b.o.a.f stmt = a();
        try {
            g(stmt, entity);
            stmt.A();
        } finally {
            f(stmt);
        }
    }
}
