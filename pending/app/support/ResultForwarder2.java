/*
 * Forwards two callbacks to a listener cast to V_2: a passes the z value reached through
 * owner.n.M, and e wraps the given flags in a new U_2.
 */
package app.support;

import B1.F1_2;
import B1.m0_2;

public final class ResultForwarder2 implements z0.i_2, z0.j_2 {
    public final m0_2 owner;

    public ResultForwarder2(m0_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object listener) {
        ((w0.V_2) listener).p(((F1_2) this.owner.n.M).z);
    }

    @Override
    public final void e(Object listener, w0.n_2 flags) {
        w0.V_2 eventListener = (w0.V_2) listener;
        // getClass() throws NullPointerException if owner is null, before the listener is called.
        this.owner.getClass();
        eventListener.R(new w0.U_2(flags));
    }
}
