/*
 * Installs the app's package info with a chosen signing certificate under Robolectric and asks
 * PiracyChecker's license checker whether the app is tampered. signedWith replaces the package's
 * SigningInfo with a single signature. A certificate whose SHA-256 digest differs from
 * SignatureConfig.expectedHash counts as tampered. Setting expectedHash to the digest of the
 * installed bytes makes it not tampered. reset clears the cached result and the expected hash
 * after each test, so one test's answer does not carry into the next.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSigningInfo;

import java.security.MessageDigest;

/** The main page's tamper check: the app counts as tampered unless a signer has the expected hash. */
@RunWith(RobolectricTestRunner.class)
public class TamperCheckTest {
    private static final String EXPECTED = "1364581BD5B39BFB27F86555A3AFEB90E879B6AADAA68D3799717187C3DDF574";

    @After
    public void reset() {
        // Clearing cachedResult makes the next test's check start without a stored answer.
        SignatureConfig.cachedResult = null;
        SignatureConfig.expectedHash = "";
    }

    private Context signedWith(Signature signature) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SigningInfo signing = new SigningInfo();
        // The signatures are set through Robolectric's shadow of the SigningInfo.
        ShadowSigningInfo shadow = org.robolectric.shadow.api.Shadow.extract(signing);
        shadow.setSignatures(new Signature[] {signature});
        info.signingInfo = signing;
        // Installing the package again makes the package manager return this info for the app's
        // own package.
        shadowOf(context.getPackageManager()).installPackage(info);
        return context;
    }

    @Test
    public void anotherSignerIsTampered() throws Exception {
        Context context = signedWith(new Signature(new byte[] {1, 2, 3}));
        SignatureConfig.expectedHash = EXPECTED;
        assertTrue(PiracyChecker.instance.getLicenseChecker().isTampered(context));
    }

    @Test
    public void theExpectedSignerIsNotTampered() throws Exception {
        byte[] cert = {4, 5, 6};
        Context context = signedWith(new Signature(cert));
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(cert)) {
            // Two uppercase hex digits per byte give 64 characters for SHA-256's 32 bytes, the
            // same form as EXPECTED.
            hex.append(String.format("%02X", b));
        }
        SignatureConfig.expectedHash = hex.toString();
        assertFalse(PiracyChecker.instance.getLicenseChecker().isTampered(context));
    }
}
