/*
 * Holds six DataStore preference keys for duration, spm, sound, icon, daily total seconds and last
 * record date, plus two helpers. readHandshake turns a finished TLS session into OkHttp's
 * Handshake, checking the cipher suite and then the protocol before it reads any certificates.
 * scaleDuration multiplies one component packed in a long by a factor below 1.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.EmptyList;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public abstract class RecordingSettingsUtil {
    /**
     * Each key is matched only by its name string, so another key built with the same name reads
     * and writes the same entry.
     */
    public static final Preferences.Key selectedDurationKey = new Preferences.Key<>("selected_duration");
    public static final Preferences.Key selectedSpmKey = new Preferences.Key<>("selected_spm");
    public static final Preferences.Key selectedSoundKey = new Preferences.Key<>("selected_sound");
    public static final Preferences.Key selectedIconKey = new Preferences.Key<>("selected_icon");
    public static final Preferences.Key dailyTotalSecondsKey = new Preferences.Key<>("daily_total_seconds");
    public static final Preferences.Key lastRecordDateKey = new Preferences.Key<>("last_record_date");

    /**
     * Builds OkHttp's Handshake from a finished session. A null cipher suite, a null protocol, "NONE"
     * or a NULL_WITH_NULL_NULL suite goes to a fail call instead.
     */
    public static Handshake readHandshake(final SSLSession session) {
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite != null) {
            if (!cipherSuite.equals("TLS_NULL_WITH_NULL_NULL")
                    && !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
                // Runs only after both null-cipher names have been rejected.
                final CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
                String protocol = session.getProtocol();
                if (protocol != null) {
                    if (!"NONE".equals(protocol)) {
                        final TlsVersion tlsVersion = TlsVersion.forJavaName(protocol);
                        List peerCertificatesOrNull;
                        try {
                            // A session whose peer is unverified gets an empty peer list instead
                            // of an error.
                            peerCertificatesOrNull = Util.immutableListOf(session.getPeerCertificates());
                        } catch (SSLPeerUnverifiedException ex) {
                            peerCertificatesOrNull = EmptyList.INSTANCE;
                        }
                        final List peers = peerCertificatesOrNull;
                        // The last argument is a supplier that returns the peer list already
                        // captured, so later calls do not read the session again.
                        return new Handshake(
                                tlsVersion,
                                suite,
                                session.getLocalCertificates() != null ? Util.immutableListOf(session.getLocalCertificates()) : EmptyList.INSTANCE,
                                () -> peers);
                    }
                    IllegalStateFailures.fail("tlsVersion == NONE");
                    return null;
                }
                Assertions.fail("tlsVersion == null");
                return null;
            }
            IllegalStateFailures.fail("cipherSuite == " + cipherSuite);
            return null;
        }
        Assertions.fail("cipherSuite == null");
        return null;
    }

    /**
     * Scales the value packed in {@code value} by {@code f} when {@code f} is below 1.
     * A NaN factor or a factor of 1 or more returns {@code value} unchanged.
     */
    public static final long scaleDuration(final float f, final long value) {
        // Scaling takes the component from value with alpha, multiplies it by f and writes it back
        // with copyAlpha; with f 0.5 the component is halved, while f 1.5 or NaN returns value as
        // it is.
        return (Float.isNaN(f) || f >= 1.0f)
                ? value
                : ComposeJava.copyAlpha(ComposeJava.alpha(value) * f, value);
    }
}
