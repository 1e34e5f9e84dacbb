/*
 * An abstract Binder that declares ILicensingService; subclasses supply the service methods.
 */
package unnamed;

import android.os.Binder;

import com.android.vending.licensing.ILicensingService;

public abstract class LicensingServiceStub extends Binder
        implements ILicensingService {
    public static final int TRANSACTION_CODE = 0;

}
