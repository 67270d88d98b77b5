package com.ralderia.classes;

import e.a.a.b.e_2;
import e.a.a.b.g_2;
import e.a.a.c.c_2;
import e.a.a.j.b_2;

import java.util.ArrayList;
import java.util.List;

// Items emitted while nobody is subscribed are buffered and replayed to the first subscriber.
public final class BufferingObservable<T> extends e_2<T> implements g_2<T> {
    private final b_2<T> subject = b_2.t0();
    private final List<T> pending = new ArrayList<T>();

    @Override
    public void b(Throwable e) {
        this.subject.b(e);
    }

    @Override
    public void c(c_2 d) {
        this.subject.c(d);
    }

    @Override
    public void d() {
        this.subject.d();
    }

    @Override
    public void e(T item) {
        // Items are added to pending whenever subject.u0() is false and forwarded directly
        // otherwise.
        if (this.subject.u0()) {
            this.subject.e(item);
        } else {
            this.pending.add(item);
        }
    }

    @Override
    protected void g0(g_2<? super T> observer) {
        // Read before a() is called; pending is replayed and cleared only when this was false, so
        // later calls see no replay.
        boolean hadObservers = this.subject.u0();
        this.subject.a(observer);
        if (!hadObservers) {
            for (T item : this.pending) {
                this.subject.e(item);
            }
            this.pending.clear();
        }
    }
}
