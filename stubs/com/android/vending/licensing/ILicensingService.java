/*
 * Stand-in for the Play Store's licensing service interface (the store app's AIDL, not a served
 * library). The store app is not here, so nothing implements or answers it; LicensingServiceStub
 * names it and no licence check is ever passed through it.
 */
package com.android.vending.licensing;

import android.os.IInterface;

public interface ILicensingService extends IInterface {
}
