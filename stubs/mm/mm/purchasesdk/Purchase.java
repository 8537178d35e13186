package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK, which is not served by any registry and whose billing
 * service can't be reached from here. It takes no payment: init answers that it is ready, and
 * every order is answered unpaid, so nothing is ever granted.
 */
public class Purchase {
	public static final String INIT_OK = "100";
	public static final String NOT_PAID = "401";

	private static Purchase instance;

	protected Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/**
	 * The stand-in has no account to check the application against.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	/**
	 * Answers unpaid for every pay code.
	 */
	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(NOT_PAID, result);
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "billing stand-in ready (no payment possible)";
		}
		if (NOT_PAID.equals(code)) {
			return "not paid: the billing stand-in takes no payment";
		}
		return "unknown code " + code;
	}
}
