/*
 * Binds one call object to a set of connection-user callbacks, for the code that sets up exchanges
 * and connections. Method a attaches an exchange to the call once, and c reads it back, so c
 * returns null until a has run. Methods b and p add or remove listeners on the call's list, m and
 * o report the call's flag and socket, l checks the request method, and s drops a connection from
 * the client's pool. Methods d through k, n, q and r have empty bodies, so those events change
 * nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.net.Socket;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;

public final class CallConnectionUser {
    public final w45 call;
    /**
     * The request's i value is read as a q34 whose c holds the HTTP method; only l uses it.
     */
    public final RealInterceptorChain request;

    public CallConnectionUser(w45 call, cz0 client, RealInterceptorChain request) {
        this.call = call;
        this.request = request;
    }

    /**
     * Binds only while the call has no exchange: it stores the exchange in b0, then adds to the
     * exchange's s collection a u45 built from the call and its Z value. A second call finds b0
     * set and goes on to zm.z with "Check failed." instead of replacing the first exchange.
     */
    public final void a(x45 exchange) {
        TimeZone timeZone = h17.a;
        w45 call = this.call;
        if (call.b0 == null) {
            call.b0 = exchange;
            exchange.s.add(new u45(call, call.Z));
            return;
        }
        zm.z("Check failed.");
    }

    public final void b(b81 listener) {
        this.call.i0.add(listener);
    }

    /**
     * Null until a has stored an exchange on the call.
     */
    public final x45 c() {
        return this.call.b0;
    }

    public final void d(gg5 connection, IOException e) {
    }

    public final void e(x45 exchange) {
    }

    public final void f(x45 exchange) {
    }

    public final void g(x45 exchange) {
    }

    public final void h(x45 exchange) {
    }

    public final void i(x45 exchange) {
    }

    public final void j(String str, List list) {
    }

    public final void k(String str) {
    }

    /**
     * The comparison is exact and case-sensitive, so "POST" and "get" both give true, only "GET"
     * gives false, and a null method also gives true.
     */
    public final boolean l() {
        return !Intrinsics.areEqual((String) ((q34) this.request.i).c, "GET");
    }

    public final boolean m() {
        return this.call.g0;
    }

    public final void n(x45 exchange) {
    }

    /**
     * Asks the call each time; nothing is cached here.
     */
    public final Socket o() {
        return this.call.k();
    }

    public final void p(b81 listener) {
        this.call.i0.remove(listener);
    }

    public final void q() {
    }

    public final void r() {
    }

    /**
     * The pool object itself is the lock around its V set, so the removal runs inside
     * synchronized(pool). Removing a connection that is not in the set changes nothing.
     */
    public final void s(gg5 connection) {
        nt1 pool = this.call.U.z;
        synchronized (pool) {
            ((LinkedHashSet) pool.V).remove(connection);
        }
    }

    // Compile-only shapes: OkHttp's internals under their obfuscated names as this event listener copy touches them
    // (the call w45 with its exchange, listeners, client and socket; the client cz0; the exchange x45 and its
    // listener list; the connection gg5 and its pool nt1; the timezone holder h17; the check zm.z); nothing
    // constructs it.
    public static final class w45 {
        public x45 b0;
        public Object Z;
        public java.util.Collection i0;
        public boolean g0;
        public Client U;

        public Socket k() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Client {
        public nt1 z;
    }

    public interface cz0 {
    }

    public static final class x45 {
        public java.util.Collection s;
    }

    public interface b81 {
    }

    public interface gg5 {
    }

    public static final class nt1 {
        public Object V;
    }

    public static final class u45 {
        public u45(w45 call, Object callContext) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class h17 {
        public static TimeZone a;
    }

    public static final class zm {
        public static void z(String message) {
            throw new UnsupportedOperationException();
        }
    }
}
