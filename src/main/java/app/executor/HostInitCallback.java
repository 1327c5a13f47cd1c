package app.executor;

import app.executor.l_2;
import app.executor.q_2;

/** Prepares the host activity's delegate once a context is available. */
public final class HostInitCallback implements c.a_2 {
    public final l_2 host;

    public HostInitCallback(l_2 host) {
        this.host = host;
    }

    @Override
    public final void a() {
        l_2 activity = this.host;
        q_2 delegate = activity.m();
        delegate.a();
        delegate.e(activity.v.b.a("androidx:appcompat"));
    }
}
