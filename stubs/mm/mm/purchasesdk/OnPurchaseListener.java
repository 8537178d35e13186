package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK's listener (the SDK is not served by any registry).
 * The stand-in Purchase answers only onInitFinish and onBillingFinish.
 */
public interface OnPurchaseListener {
	void onInitFinish(String code);

	void onBillingFinish(String code, HashMap map);

	void onQueryFinish(String code, HashMap map);

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();

	void onUnsubscribeFinish(String code);
}
