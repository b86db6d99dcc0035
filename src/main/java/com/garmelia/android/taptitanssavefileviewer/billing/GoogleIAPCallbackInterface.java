package com.garmelia.android.taptitanssavefileviewer.billing;

/**
 * The Interface GoogleIAPCallbackInterface.
 */
public interface GoogleIAPCallbackInterface {

    /**
     * Purchase complete.
     *
     * @param success the success
     */
    void purchaseComplete(boolean success);

    /**
     * Checks if is purchase owned.
     *
     * @param hasPurchase the has purchase
     */
    void isPurchaseOwned(boolean hasPurchase);

}
