// Stand-in for the Google Play billing helper: Google Play's billing can't run here. Setup
// finishes at once, every purchase is answered unpaid and every owned query not owned. Only a
// test's own call to setAnswerPaidForTest makes a purchase answer paid.
package com.garmelia.android.taptitanssavefileviewer.billing;

import android.app.Activity;
import android.content.Intent;

public class InAppBillingUtil {
    private static boolean answerPaid;

    private final GoogleIAPCallbackInterface callback;
    private boolean setupDone;

    /**
     * The activity receives the results, so it must implement GoogleIAPCallbackInterface.
     */
    public InAppBillingUtil(Activity activity, String base64PublicKey) {
        callback = (GoogleIAPCallbackInterface) activity;
    }

    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public void startSetup() {
        setupDone = true;
        callback.isPurchaseOwned(false);
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public void buyClick() {
        callback.purchaseComplete(answerPaid);
    }

    /**
     * No purchase flow is started, so no result is ever this helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void closeSetup() {
        setupDone = false;
    }
}
