/*
 * Receives the purchase SDK's callbacks and turns them into game state. The init result goes to
 * iapHandler as message 10000. Billing, query and unsubscribe results are only logged or printed,
 * and each of these three ends by dismissing the GameActivity progress dialog. On a successful
 * order, the grant is chosen by comparing the static GameActivity.price with fixed codes. It
 * changes the static counters and flags in Content and Shop, and then writes each changed value to
 * GameActivity.date.
 */
package com.zenvoria.intospace.activity;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zenvoria.intospace.Content;
import com.zenvoria.intospace.scene.Shop;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener { //继承购买监听器

	private final String TAG = "IAPListener";
	private GameActivity context;
	private IAPHandler iapHandler;

	/**
	 * 构造函数 
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast throws ClassCastException unless a GameActivity is passed in; the callbacks
		// below need it to dismiss the progress dialog.
		this.context = (GameActivity) context;
		this.iapHandler = iapHandler;
	}

	/**
	 * 初始化完成,返回结果 
	 */
	@Override
	public void onInitFinish(String code) {
		
		Log.d(TAG, "Init finish, status code = " + code);
		// obtainMessage binds the message to iapHandler, so sendToTarget delivers it to that
		// handler with the reason text as obj, told apart by what = 10000.
		Message m = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);//获取初始化结果描述 
		m.obj = result;
		m.sendToTarget();
		
	}

	/**
	 * 计费完成,返回结果 
	 */
	@Override
	@SuppressWarnings("unchecked")
    public void onBillingFinish(String code, HashMap arg1) {

		Log.d(TAG, "billing finish, status code = " + code);

		String result = "订购结果：" ;
		iapHandler.obtainMessage(10001);

		//获取订购结果描述 
		if ("1030000".equalsIgnoreCase(code)||"1020000".equalsIgnoreCase(code)||"1090003".equalsIgnoreCase(code)) {
			result = "订购结果：订购成功";

			// GameActivity.price must be non-null because equals is called on it; only the first
			// matching code grants. Each grant raises the Content value before storing it, so a
			// numOfCiTie of 3 becomes 8 and 8 is saved.
			if (GameActivity.price.equals("30000899266802")) {
				Content.numOfCiTie+=5;
				GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
			}
			else if (GameActivity.price.equals("30000899266804")) {
				Content.numOfHuoJian+=5;
				GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
			}
			else if (GameActivity.price.equals("30000899266803")) {
				Content.numOfProtect+=5;
				GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
			}
			else if (GameActivity.price.equals("30000899266805")) {
				Content.numOfRevive+=2;
				GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
			}
			else if (GameActivity.price.equals("30000898359706")) {
				// A skin sets both the Content flag and the Shop flag, but only the Content flag
				// is persisted, under a key named differently from the field (hadBuyXiaoJi holds
				// hadBuyMary).
				Content.hadBuyMary = true;
				Shop.buyPiFu1 = true;
				GameActivity.date.fastPutBoolean("hadBuyXiaoJi", Content.hadBuyMary);
			}
			else if(GameActivity.price.equals("30000899266807")){
				Content.hadBuyAli = true;
				Shop.buyPiFu2 = true;			
				GameActivity.date.fastPutBoolean("hadBuyXiSi", Content.hadBuyAli);
			}
			else if(GameActivity.price.equals("30000899266808")){
                Content.numOfCiTie+=10;
                GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
                Content.numOfHuoJian+=10;
                GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
                Content.numOfProtect+=10;
                GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
                Content.numOfRevive+=2;
                GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
			}
			else if(GameActivity.price.equals("30000899266809")){
                Content.numOfCiTie+=10;
                GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
                Content.numOfHuoJian+=10;
                GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
                Content.numOfProtect+=10;
                GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
                Content.numOfRevive+=5;
                GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
			}else if(GameActivity.price.equals("30000899266810")){
				// The one-time guard reads the stored value and falls back to Content.isBuy_2 when
				// nothing is stored; a stored 1 shows a short toast (duration 0) and grants
				// nothing.
				int isBuy = GameActivity.date.getInt("isBuy_2", Content.isBuy_2);
				if (isBuy==1) {
					Toast.makeText(GameActivity.d_activity, "此道具只能订购一次", 0).show();
				} else {
					// The four branches cover every combination of the two stored skin flags, so
					// exactly one runs. Each adds 10, 10, 10 and 5 to the four counters and
					// unlocks whichever skin is not yet stored. It then saves isBuy_2 as 1, so a
					// later success on this code hits the guard.
					if (GameActivity.date.getBoolean("hadBuyXiaoJi", false) == false
							&& GameActivity.date.getBoolean("hadBuyXiSi", false) == false) {//两个皮肤都没有就都买
						Content.numOfCiTie+=10;
						GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
						Content.numOfHuoJian+=10;
						GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
						Content.numOfProtect+=10;
						GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
						Content.numOfRevive+=5;
						GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
						Content.hadBuyMary=true;
						Shop.buyPiFu1=true;
						GameActivity.date.fastPutBoolean("hadBuyXiaoJi", Content.hadBuyMary);
						Log.i("执行的是", "执行的是购买麦瑞皮肤");
						Content.hadBuyAli=true;
						Shop.buyPiFu2=true;
						GameActivity.date.fastPutBoolean("hadBuyXiSi", Content.hadBuyAli);
						Log.i("执行的是", "执行的是购买阿狸皮肤");
						Content.isBuy_2=1;
						GameActivity.date.fastPutInt("isBuy_2", Content.isBuy_2);
					} else if (GameActivity.date.getBoolean("hadBuyXiaoJi", false) == true
							&& GameActivity.date.getBoolean("hadBuyXiSi", false) == true) {//都有皮肤什么都不买
						Content.numOfCiTie+=10;
						GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
						Content.numOfHuoJian+=10;
						GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
						Content.numOfProtect+=10;
						GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
						Content.numOfRevive+=5;
						GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
						Log.i("执行的是", "执行的是不购买皮肤");
						Content.isBuy_2=1;
						GameActivity.date.fastPutInt("isBuy_2", Content.isBuy_2);
					} else if (GameActivity.date.getBoolean("hadBuyXiaoJi", false) == true
							&& GameActivity.date.getBoolean("hadBuyXiSi", false) == false) {//没有西思皮肤就要买
						Content.numOfCiTie+=10;
						GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
						Content.numOfHuoJian+=10;
						GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
						Content.numOfProtect+=10;
						GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
						Content.numOfRevive+=5;
						GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
						Content.hadBuyAli=true;
						Shop.buyPiFu2=true;
						GameActivity.date.fastPutBoolean("hadBuyXiSi", Content.hadBuyAli);
						Log.i("执行的是", "执行的是购买阿狸皮肤");
						Content.isBuy_2=1;
						GameActivity.date.fastPutInt("isBuy_2", Content.isBuy_2);
					} else if (GameActivity.date.getBoolean("hadBuyXiaoJi", false) == false
							&& GameActivity.date.getBoolean("hadBuyXiSi", false) == true) {
						Content.numOfCiTie+=10;
						GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
						Content.numOfHuoJian+=10;
						GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
						Content.numOfProtect+=10;
						GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
						Content.numOfRevive+=5;
						GameActivity.date.fastPutInt("numOfRevive", Content.numOfRevive);
						Content.hadBuyMary=true;
						Shop.buyPiFu1=true;
						GameActivity.date.fastPutBoolean("hadBuyXiaoJi", Content.hadBuyMary);
						Log.i("执行的是", "执行的是购买麦瑞皮肤");
						Content.isBuy_2=1;
						GameActivity.date.fastPutInt("isBuy_2", Content.isBuy_2);
					}
				}
			}
			else if(GameActivity.price.equals("30000899266801")){
				// Same one-time pattern under key isBuy_1: the first success adds one of each of
				// three items, and every later success only shows the toast.
				int isBuy = GameActivity.date.getInt("isBuy_1", Content.isBuy_1);
				if(isBuy ==1){
					Toast.makeText(GameActivity.d_activity, "此道具只能订购一次", 0).show();
				}else{
                Content.numOfCiTie+=1;
                GameActivity.date.fastPutInt("numOfCiTie", Content.numOfCiTie);
                Content.numOfHuoJian+=1;
                GameActivity.date.fastPutInt("numOfHuoJian", Content.numOfHuoJian);
                Content.numOfProtect+=1;
                GameActivity.date.fastPutInt("numOfProtect", Content.numOfProtect);
				Content.isBuy_1 = 1;
				GameActivity.date.fastPutInt("isBuy_1", Content.isBuy_1);
				}	
			}
		
		} else {
			// Purchase.getReason maps the code to its description; like the success text, it is
			// only printed.
			result = "订购结果：" + Purchase.getReason(code);
		}

		context.dismissProgressDialog();
		System.out.println(result);
	}

	/**
	 * 查询完成，返回结果 
	 */
	@Override
	@SuppressWarnings("unchecked")
    public void onQueryFinish(String code, HashMap arg1) {

		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);

		String result = "查询成功,该商品已购买";
		
		//获取查询结果描述 
		if (code.compareTo("1050000") == 0) {
			String leftday = (String) arg1.get("LeftDay");	//剩余时间
			
			// Each optional field is appended only when present and not blank, so a missing entry
			// leaves no empty label.
			if (leftday != null && leftday.trim().length() != 0)
				result += ",剩余时间 ： " + leftday;
			
			String orderID = (String) arg1.get("OrderId");	//订购ID 
			if (orderID != null && orderID.trim().length() != 0)
				result += ",OrderID ： " + orderID;
			
			String paycode = (String) arg1.get("Paycode");	//Paycode信息 
			if (paycode != null && paycode.trim().length() != 0)
				result += ",Paycode:" + paycode;
		} else {
			result = "查询结果：" + Purchase.getReason(code);
		}
		
		System.out.println(result);
		context.dismissProgressDialog();
	}

	/**
	 * The apply and download hooks of OnPurchaseListener do nothing here.
	 */
	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	/**
	 * 退订完成，返回结果 
	 */
	@Override
	public void onUnsubscribeFinish(String code) {

		// Unsubscribing changes no stored items or flags.
		String result = "退订结果：" + Purchase.getReason(code);	//获取退订结果描述 
		System.out.println(result);
		context.dismissProgressDialog();
	}
}
