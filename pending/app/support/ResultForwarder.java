/*
 * Carries a request, two flags and a set of options to a Sink when a result code arrives, calling
 * deliver once for each notifyResult.
 */
package app.support;

import android.os.RemoteException;

public final class ResultForwarder
implements Dispatchable {
    public final Request request;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Options options;

    public ResultForwarder(Request request, boolean firstFlag, boolean secondFlag, Options options) {
        this.request = request;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.options = options;
    }

    @Override
    public final void notifyResult(Sink sink, int code) throws RemoteException {
        // Flags are read from options at send time rather than copied in the constructor.
        int flags = this.options.flags;
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        sink.deliver(code, this.request, first, second, flags);
    }
}
