/*
 * Sets up several billing SDK singletons when the activity is created and forwards lifecycle
 * callbacks to them. It routes each pay request to either CCSdkPay or QDSDKPay. pay reads the SDK
 * kind from MessageUtil. Kind "3" routes by the comma-separated id list in the manifest meta-data
 * "pcodeid", and a province check can override that list when the ad-defence flag is "0". Every
 * other kind goes straight to QDSDKPay.
 */
package com.dralevia.yjtool.util.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.dralevia.yjtool.util.QDSDKPay;
import com.dralevia.yjtool.util.SysApplication;
import com.dralevia.yjtool.util.ccsdk.CCSdkPay;
import com.dralevia.yjtool.util.dhm.AdcsdkManager;
import com.dralevia.yjtool.util.takeNum.HttpUtil;
import com.dralevia.yjtool.util.takeNum.MessageUtil;
import com.dralevia.yjtool.util.ument.UmentSDKPay;

public class PayActivity extends Activity{

	
	
	 /**
	  * Looks up the application's manifest meta-data for key. It returns null when the package
	  * lookup throws, when there is no meta-data block, or when the key is absent.
	  */
	 public String getAppLicationMetaString(Context context, String key) {
			ApplicationInfo appInfo;
			String resultData = null;
			try {
				appInfo = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA); // 获取AndroidManifest.xml中application的meta-data
				if (appInfo.metaData != null) {
					resultData = appInfo.metaData.getString(key);
					
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			return resultData;
		}	
	 
		public static Class mainActivity;
		@Override
		protected void onCreate(Bundle savedInstanceState){ 
					super.onCreate(savedInstanceState);
			  			// The activity is registered with SysApplication before any billing SDK is
			  			// initialised. UmentSDKPay is not initialised here, although the pause and
			  			// resume callbacks below call it.
			  			SysApplication.getInstance().addActivity(this);		
					//计费初始化
					QDSDKPay.getInstance().init(this);
			        
					//初始化计费
					CCSdkPay.getInstance().init(this);

					AdcsdkManager.getInstane().init(this);
		}
		
		
		   
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        QDSDKPay.getInstance().onDestroy();
	    }

	    @Override
	    protected void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        QDSDKPay.getInstance().onNewIntentInvoked(intent);
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	    	// Pause and resume go to three SDKs. Start, stop, destroy and new intents go only to
	    	// QDSDKPay.
	    	UmentSDKPay.getInstance().onPause();
	        QDSDKPay.getInstance().onPause();
			CCSdkPay.getInstance().onPause();
	    	
	    }

	    @Override
	    public void onResume() {
	        super.onResume();
	    	UmentSDKPay.getInstance().onResume();
	        QDSDKPay.getInstance().onResume();
			CCSdkPay.getInstance().onResume();
	    }

	    @Override
	    public void onStart() {
	        super.onStart();
	        QDSDKPay.getInstance().onStart();
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	        QDSDKPay.getInstance().onStop();
	    }


		/**
		 * id is matched against the manifest's pcode list, and pricePoint, chargePoint and pclass
		 * are passed unchanged to whichever SDK is chosen.
		 */
		public void pay(int id, float pricePoint, String chargePoint,final PaySuccessInterface pclass){
			 System.out.println(MessageUtil.getInstance().getSdkKind());
			 System.out.println(MessageUtil.getInstance().getAdDefenceOf());

			 if (MessageUtil.getInstance().getSdkKind().equals("3")){
			
				 boolean orderFlag = false;
				 String pcodePid = getAppLicationMetaString(this,"pcodeid");
				 System.out.println(pcodePid);
				 
				 if (pcodePid != null) {
					 
					 // For example, "pcodeid" = "3,5,7" and id 5 give orderFlag true. Each entry
					 // goes through Integer.valueOf, so an entry with spaces or non-digits, such
					 // as "3, 5", throws NumberFormatException.
					 String pcodes[] = pcodePid.split(",");
					 for (int i = 0; i < pcodes.length ; i++) {
						System.out.println(pcodes[i]+","+id);
						if (Integer.valueOf(pcodes[i]) == id) {
							orderFlag = true;
						}
					 }
					 
					 //广东，北京，浙江,南京，厦门改用QD计费
					 String shenfengs[] = {"广东","北京","浙江","南京","厦门"};;
					 // When the flag is "0", a province string from HttpUtil that contains any
					 // listed name forces QDSDKPay. For example, a value containing "北京" resets
					 // orderFlag to false, and the loop stops at the first match.
					 if (MessageUtil.getInstance().getAdDefenceOf().equals("0")) {
							for (int i = 0; i < shenfengs.length; i++) {
								if (HttpUtil.getInstance().getShenFen().indexOf(shenfengs[i]) != -1) {
									orderFlag = false;
									System.out.println(shenfengs[i]);
									break;
								}
							}
					 }
					 
					 if (orderFlag) { //如果当前计费点在定价点支持的情况下
						 System.out.println("ccpay");
						 CCSdkPay.getInstance().pay(id, pricePoint, chargePoint, pclass);
					 } else {
						 System.out.println("qdpay");
						 QDSDKPay.getInstance().pay(id, pricePoint, chargePoint, pclass);
					 }
					 
					 
					 
				}else {
					 // With no "pcodeid" meta-data, only a toast is shown: no SDK is called, so
					 // pclass never hears back.
					 Toast.makeText(this, "清单pcode字段值为空", Toast.LENGTH_LONG).show();
				}
					
			}else {
				// SDK kinds other than "3" skip the pcode and province checks entirely.
				QDSDKPay.getInstance().pay(id, pricePoint, chargePoint, pclass);
			}
			
		}



}
