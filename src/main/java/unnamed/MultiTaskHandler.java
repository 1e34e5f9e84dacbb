/*
 * One callback object serving many screens and key types, with behaviour chosen by the kind fixed
 * at construction. As a window-insets listener it pads the given view by the insets for its kind
 * and consumes them. As a dialog-button and activity-result callback it does little beyond reading
 * a static of the matching activity. It also formats a float as a whole-number percentage. It
 * carries Tink-style code that builds an AES-CMAC primitive and parses serialized AES-CMAC (kind
 * 27), AES-EAX (kind 28) and AES-GCM (any other kind) keys, checking version, sizes and output
 * prefix.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenu;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Locale;

import unnamed.MultiTaskHandlerShapes.ResultHandler;
import unnamed.MultiTaskHandlerShapes.TaskCallback;

/**
 * Each method that behaves differently per kind switches on kind. A kind that a switch does not
 * name takes that switch's default branch, so one instance can get a specific case in one method
 * and the default in another.
 */
public final class MultiTaskHandler implements ActivityResultCallback, OnApplyWindowInsetsListener, ProgressFormatter, PositiveButtonListener, NegativeButtonListener, TaskCallback, ResultHandler {
    /**
     * Set once per instance. The switches name 0–4, 6–11, 13, 15–18, 20–22, 27 and 28.
     */
    public final int kind;

    public MultiTaskHandler(int i) {
        this.kind = i;
    }

    public MultiTaskHandler(ActivityMenu menu) {
        // Menu screens get kind 3, the activity-result case that also reads the result code. The
        // menu argument itself is not stored.
        this.kind = 3;
    }

    @Override
    public final Object createAesCmacPrimitive(UninstallLauncher key) {
        // The primitive is constructed before the permission check, so its constructor runs even
        // when the check then refuses.
        AesCmacPrimitive cmac = new AesCmacPrimitive();
        // isAllowed(1) decides the return. On refusal, SecurityFailures.fail receives the
        // FIPS-mode message, and null comes back only if fail returns normally.
        if (CommonUtils.isAllowed(1)) {
            return cmac;
        } else {
            SecurityFailures.fail("Can not use AES-CMAC in FIPS-mode.");
            return null;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // Every case first reads a static of its screen's activity, which has no further effect
        // here, then applies the same padding step. Only the inset type mask differs between
        // cases.
        switch (this.kind) {
            case 2: {
                int flagNone = ActivityMediaBrowser.FLAG_NONE;
                // The whole inset rectangle for the requested type mask becomes the view's
                // padding, replacing any padding set earlier on all four sides.
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returning CONSUMED reports the insets as used up, so they are not passed on to
                // this view's children.
                return WindowInsetsCompat.CONSUMED;
            }
            case 4: {
                int initialValue = ActivityMenuEditor.INITIAL_VALUE;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 7: {
                int defaultState = ActivityMenuTemplates.DEFAULT_STATE;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 9: {
                int requestCode = ActivityMultipleFloatingButtonsSettings.REQUEST_CODE_OVERLAY;
                // Kind 9 requests mask 519 instead of the 131 used by most cases; kind 13 below
                // uses 139.
                Insets insets = windowInsets.getInsets(519);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 10: {
                long[] intervals = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 11: {
                boolean mappingEnabled = ActivityPhysicalBtnSettings.keyCodeMappingEnabled;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 13: {
                String tag = ActivityPickerAction.TAG;
                Insets insets = windowInsets.getInsets(139);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 15: {
                int defaultMode = ActivityQuickSettings.DEFAULT_MODE;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 16: {
                boolean shown = ActivityReleaseNote.releaseNoteShown;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 18: {
                int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            // Covers every kind not named above, including 20, 27 and 28, with mask 131.
            default: {
                int defaultFlags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                Insets insets = windowInsets.getInsets(131);
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    @Override
    public final UninstallLauncher parseKey(ViewHolderBinding serialization) {
        // Everything runs inside a catch-all that rethrows the same Throwable. This lets the
        // checked GeneralSecurityException thrown by the checks reach the caller even though
        // parseKey does not declare it.
        try {
            UninstallLauncher result = null;

            // Kind selects the key type: 27 is AES-CMAC, 28 is AES-EAX, and anything else, UI
            // kinds included, is AES-GCM. Each branch first demands the exact type URL for its
            // key.
            switch (this.kind) {
                case 27:
                    // A mismatched URL goes to ArgumentFailures.fail. If fail returns normally,
                    // result stays null and null is returned.
                    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // Parses with the empty extension registry. A malformed value raises
                            // InvalidProtocolBufferException, which the catch below turns into the
                            // parse-failure report.
                            AesCmacKeyProto key = AesCmacKeyProto.parseFrom((ProtoByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                            // Any version other than 0 is refused before any size is read. The
                            // GeneralSecurityException passes the inner catch and leaves through
                            // the outer rethrow.
                            if (key.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }

                            // The first builder collects parameters. first and second start as
                            // null and third starts at NO_PREFIX. The key size then comes from the
                            // byte length of the proto's key value.
                            ParametersBuilder builder = new ParametersBuilder();
                            builder.first = null;
                            builder.second = null;
                            builder.third = Variant.NO_PREFIX;
                            builder.setKeySizeBytes(key.getKeyValue().size());
                            int tagSize = key.getParams().getTagSize();
                            // Tag size must be 10 to 16 inclusive. For example, 9 or 17 throws,
                            // with the size put into the message by concat.
                            if (tagSize < 10 || 16 < tagSize) {
                                String message = CommonUtils.concat(tagSize, "Invalid tag size for AesCmacParameters: ");
                                throw new GeneralSecurityException(message);
                            }

                            builder.second = tagSize;
                            // The variant is derived from the serialization's output prefix
                            // through VariantConverter, replacing the NO_PREFIX set above.
                            builder.third = VariantConverter.toVariant((OutputPrefix) serialization.outputPrefixType);
                            AesCmacParameters param = builder.buildCmacParameters();
                            // The second builder assembles the key in three slots: first holds the
                            // parameters, second the key bytes wrapped in ComposedAdapter, and
                            // third the id requirement.
                            ParametersBuilder keyBuilder = new ParametersBuilder();
                            keyBuilder.second = null;
                            keyBuilder.third = null;
                            keyBuilder.first = param;
                            SecretBytesFactory keyBytes = SecretBytesFactory.copyFrom(key.getKeyValue().toByteArray());
                            keyBuilder.second = new ComposedAdapter(keyBytes);
                            // The cast requires idRequirement to be an Integer or null; any other
                            // type throws ClassCastException through the outer rethrow.
                            keyBuilder.third = (Integer) serialization.idRequirement;
                            result = keyBuilder.buildCmacKey();
                        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                            SecurityFailures.fail("Parsing AesCmacKey failed");
                        }
                    } else {
                        ArgumentFailures.fail("Wrong type URL in call to AesCmacParameters.parseParameters");
                    }
                    return result;
                case 28:
                    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            AesEaxKeyProto key = AesEaxKeyProto.parseFrom((ProtoByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                            if (key.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }

                            // Starts at NO_PREFIX, which is kept only when the prefix ordinal is
                            // 3.
                            EaxVariant variant = EaxVariant.NO_PREFIX;
                            int size = key.getKeyValue().size();
                            // Accepts 16, 24 or 32 key bytes. For example, 20 throws
                            // InvalidAlgorithmParameterException, which is a
                            // GeneralSecurityException, so the inner catch does not take it.
                            if (size != 16 && size != 24 && size != 32) {
                                String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        Integer.valueOf(size));
                                throw new InvalidAlgorithmParameterException(message);
                            }
                            int ivSize = key.getParams().getIvSize();
                            // The IV must be 12 or 16 bytes. The GCM branch reads no IV size and
                            // fixes it at 12 instead.
                            if (ivSize != 12 && ivSize != 16) {
                                String message = String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                                        Integer.valueOf(ivSize));
                                throw new GeneralSecurityException(message);
                            }

                            OutputPrefix prefix = (OutputPrefix) serialization.outputPrefixType;
                            // Ordinal 1 maps to TINK, 2 and 4 to CRUNCHY, and 3 keeps NO_PREFIX; 0
                            // or any higher ordinal throws with the prefix number. Example:
                            // ordinal 4 passes the checks for 1, 2 and 3 and lands on CRUNCHY.
                            int ordinal = prefix.ordinal();
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            String message = "Unable to parse OutputPrefixType: " + prefix.getNumber();
                                            throw new GeneralSecurityException(message);
                                        }
                                        variant = EaxVariant.CRUNCHY;
                                    }
                                } else {
                                    variant = EaxVariant.CRUNCHY;
                                }
                            } else {
                                variant = EaxVariant.TINK;
                            }

                            // The tag size is fixed at 16 rather than read from the proto, while
                            // the key size, IV size and variant come from the serialization.
                            AesEaxParameters parameters = new AesEaxParameters(size, ivSize, 16, variant);
                            ParametersBuilder builder = new ParametersBuilder();
                            builder.second = null;
                            builder.third = null;
                            builder.first = parameters;
                            // Same three-slot key assembly as the CMAC branch: parameters, wrapped
                            // key bytes, then id requirement.
                            SecretBytesFactory keyBytes = SecretBytesFactory.copyFrom(key.getKeyValue().toByteArray());
                            builder.second = new ComposedAdapter(keyBytes);
                            builder.third = (Integer) serialization.idRequirement;
                            result = builder.buildEaxKey();
                        } catch (InvalidProtocolBufferException e) {
                            SecurityFailures.fail("Parsing AesEaxcKey failed");
                        }
                    } else {
                        ArgumentFailures.fail("Wrong type URL in call to AesEaxParameters.parseParameters");
                    }
                    return result;
                default:
                    // Reached for every kind other than 27 and 28. An instance made for a UI
                    // screen therefore parses AES-GCM keys if this method is called.
                    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            AesGcmKeyProto key = AesGcmKeyProto.parseFrom((ProtoByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                            if (key.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }

                            GcmVariant variant = GcmVariant.NO_PREFIX;
                            int size = key.getKeyValue().size();
                            if (size != 16 && size != 24 && size != 32) {
                                String message = String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                                        Integer.valueOf(size));
                                throw new InvalidAlgorithmParameterException(message);
                            }

                            OutputPrefix prefix = (OutputPrefix) serialization.outputPrefixType;
                            // Same prefix mapping as the EAX branch: 1 maps to TINK, 2 and 4 to
                            // CRUNCHY, 3 keeps NO_PREFIX, and the rest throw.
                            int ordinal = prefix.ordinal();
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            String message = "Unable to parse OutputPrefixType: " + prefix.getNumber();
                                            throw new GeneralSecurityException(message);
                                        }
                                        variant = GcmVariant.CRUNCHY;
                                    }
                                } else {
                                    variant = GcmVariant.CRUNCHY;
                                }
                            } else {
                                variant = GcmVariant.TINK;
                            }

                            // IV 12 and tag 16 are fixed; only the key size and the variant come
                            // from the serialization.
                            AesGcmParameters params = new AesGcmParameters(size, 12, 16, variant);
                            ParametersBuilder builder = new ParametersBuilder();
                            builder.second = null;
                            builder.third = null;
                            builder.first = params;
                            SecretBytesFactory keyBytes = SecretBytesFactory.copyFrom(key.getKeyValue().toByteArray());
                            builder.second = new ComposedAdapter(keyBytes);
                            builder.third = (Integer) serialization.idRequirement;
                            result = builder.buildGcmKey();
                        } catch (InvalidProtocolBufferException e) {
                            SecurityFailures.fail("Parsing AesGcmKey failed");
                        }
                    } else {
                        ArgumentFailures.fail("Wrong type URL in call to AesGcmParameters.parseParameters");
                    }
                    return result;
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword exists only to give this path a result
            // type, while rethrow itself throws the original Throwable unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPositiveButtonClick() {
        // Confirming and cancelling both go to handleEvent, so the two dialog outcomes behave
        // alike.
        handleEvent();
    }

    @Override
    public final void onCancel() {
        handleEvent();
    }

    // Each callback only reads a static of its activity; it has no other effect.
    public final void handleEvent() {
        // Kinds 1, 6, 8, 17 and 21 have cases. Every other kind, for example 2 or 27, takes the
        // default.
        switch (this.kind) {
            case 1: {
                int flagNone = ActivityMediaBrowser.FLAG_NONE;
                return;
            }
            case 6: {
                int initialValue = ActivityMenuEditor.INITIAL_VALUE;
                return;
            }
            case 8: {
                int defaultState = ActivityMenuTemplates.DEFAULT_STATE;
                return;
            }
            case 17: {
                boolean shown = ActivityReleaseNote.releaseNoteShown;
                return;
            }
            case 21: {
                int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
                return;
            }
            default: {
                int defaultFlags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                return;
            }
        }
    }

    @Override
    public final String formatPercent(float value) {
        // The cast truncates toward zero, so 42.9 gives "42%" and -0.5 gives "0%". %% prints a
        // literal percent sign, and the device's default locale chooses the digits.
        int initialValue = ActivityMenuEditor.INITIAL_VALUE;
        String format =
                String.format(Locale.getDefault(),
                        "%d%%",
                        Integer.valueOf((int) value));

        return format;
    }

    public final void onDone() {
        // Reads a static and nothing else.
        int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        // Kind 3 also reads the result code but does nothing with it. The other branches only read
        // a static of their activity.
        switch (this.kind) {
            case 0: {
                int none = ActivityMediaAction.NONE;
                return;
            }
            case 3: {
                int none = ActivityMenu.NONE;
                int resultCode = result.getResultCode();
                return;
            }
            case 20: {
                int requestCamera = ActivityScreenRecorderSettings.REQUEST_CAMERA;
                return;
            }
            case 22: {
                Intent intent = ActivityScreenshot.projectionIntent;
                return;
            }
            default: {
                int defaultFlags = ActivityScreenshotSettings.DEFAULT_FLAGS;
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T has no runtime check. At a call such as throw rethrow(x), T is
        // inferred as RuntimeException, so callers need no throws clause while x keeps its real
        // type.
        throw (T) thrown;
    }

    // Shapes of what the never-called copies of Tink's AES-CMAC primitive constructor and AES-CMAC,
    // EAX and GCM key parsers name, under the first commit's names: Tink's key serialization (its
    // type URL, value, output prefix and id requirement), the key protos, parameter and key builders,
    // variants, secret bytes and failure throwers (private to Tink or renamed). Inside this class
    // CommonUtils, ViewHolderBinding and ComposedAdapter are these shapes, not the app's classes of
    // those names. Compile-only: nothing creates them, and a member answers
    // UnsupportedOperationException.
    public static final class CommonUtils {
        static boolean isAllowed(int algorithm) {
            throw new UnsupportedOperationException();
        }

        static String concat(int value, String prefix) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class AesCmacPrimitive {
        public AesCmacPrimitive() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SecurityFailures {
        static void fail(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ArgumentFailures {
        static void fail(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ViewHolderBinding {
        /**
         * parseKey casts typeUrl to String, value to ProtoByteString, outputPrefixType to
         * OutputPrefix and idRequirement to Integer. A value of another type fails that cast.
         */
        public Object typeUrl;
        public Object value;
        public Object outputPrefixType;
        public Object idRequirement;
    }

    public interface ProtoByteString {
        int size();

        byte[] toByteArray();
    }

    public static final class ExtensionRegistryLite {
        static ExtensionRegistryLite getEmptyRegistry() {
            throw new UnsupportedOperationException();
        }
    }

    public interface KeyParams {
        int getTagSize();

        int getIvSize();
    }

    public abstract static class AesKeyProto {
        public abstract int getVersion();

        public abstract ProtoByteString getKeyValue();

        public abstract KeyParams getParams();
    }

    public abstract static class AesCmacKeyProto extends AesKeyProto {
        static AesCmacKeyProto parseFrom(ProtoByteString value, ExtensionRegistryLite registry) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class AesEaxKeyProto extends AesKeyProto {
        static AesEaxKeyProto parseFrom(ProtoByteString value, ExtensionRegistryLite registry) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class AesGcmKeyProto extends AesKeyProto {
        static AesGcmKeyProto parseFrom(ProtoByteString value, ExtensionRegistryLite registry) {
            throw new UnsupportedOperationException();
        }
    }

    public enum OutputPrefix {
        ;

        public int getNumber() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Variant {
        public static Variant NO_PREFIX;
    }

    public static final class VariantConverter {
        static Variant toVariant(OutputPrefix prefix) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class EaxVariant {
        public static EaxVariant NO_PREFIX;
        public static EaxVariant TINK;
        public static EaxVariant CRUNCHY;
    }

    public static final class GcmVariant {
        public static GcmVariant NO_PREFIX;
        public static GcmVariant TINK;
        public static GcmVariant CRUNCHY;
    }

    public static final class AesCmacParameters {
    }

    public static final class AesEaxParameters {
        public AesEaxParameters(int keySize, int ivSize, int tagSize, EaxVariant variant) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class AesGcmParameters {
        public AesGcmParameters(int keySize, int ivSize, int tagSize, GcmVariant variant) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SecretBytesFactory {
        static SecretBytesFactory copyFrom(byte[] bytes) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ComposedAdapter {
        public ComposedAdapter(SecretBytesFactory keyBytes) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ParametersBuilder {
        /**
         * parseKey uses these slots differently per stage. For CMAC parameters, second is the tag
         * size and third the variant. For keys, first is the parameters, second the wrapped key
         * bytes and third the id requirement.
         */
        public Object first;
        public Object second;
        public Object third;

        public ParametersBuilder() {
            throw new UnsupportedOperationException();
        }

        public void setKeySizeBytes(int size) {
            throw new UnsupportedOperationException();
        }

        public AesCmacParameters buildCmacParameters() {
            throw new UnsupportedOperationException();
        }

        public UninstallLauncher buildCmacKey() {
            throw new UnsupportedOperationException();
        }

        public UninstallLauncher buildEaxKey() {
            throw new UnsupportedOperationException();
        }

        public UninstallLauncher buildGcmKey() {
            throw new UnsupportedOperationException();
        }
    }
}

/**
 * Compile-only shapes of two interfaces that MultiTaskHandler implements under its first commit's names:
 * the Tink primitive constructor and key parser that its never-called copies (createAesCmacPrimitive,
 * parseKey) implement. A class cannot implement its own nested types, so they stand here; inside
 * MultiTaskHandler, ResultHandler is this shape, not the app's class of that name.
 */
final class MultiTaskHandlerShapes {
    private MultiTaskHandlerShapes() {
    }

    interface TaskCallback {
        Object createAesCmacPrimitive(UninstallLauncher key);
    }

    interface ResultHandler {
        UninstallLauncher parseKey(MultiTaskHandler.ViewHolderBinding serialization);
    }
}
