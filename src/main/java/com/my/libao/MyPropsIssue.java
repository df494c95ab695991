/*
 * Keeps a running spending total under the key totalMoney in the preferences file myData, and
 * reports whether the total has reached a limit. The static fields are set when the class is first
 * used, so AppActivity.activity must already be set by then.
 */
package com.my.libao;

import android.content.SharedPreferences;

import com.dralevia.yjtool.util.takeNum.MessageUtil;

import org.cocos2dx.cpp.AppActivity;

public class MyPropsIssue {
	static SharedPreferences userSettings=AppActivity.activity.getSharedPreferences("myData", 0);
	static SharedPreferences.Editor editor= userSettings.edit();
	//查询付费总金额，并判断是否能弹出礼包
	public static Boolean ifSpendingLimit() {
		int totalMoney=userSettings.getInt("totalMoney", 0);
		System.out.println("当前消费总金额"+totalMoney);
		// The number is parsed as an int. Only value 2 has a limit, 60: a total of 59 returns
		// false and 60 returns true. Every other value returns false.
		int payStype=Integer.valueOf(MessageUtil.getInstance().getUm_Number());

		switch (payStype) {
			case 2:
				if(totalMoney>=60) {
					System.out.println("达到资费上限，不弹礼包");
					return true;
				}else {
					System.out.println("未达到资费上限，资费上限60");
					return false;
				}
			default:
				System.out.println("未识别计费策略");
				return false;
		}
	}

	//更新消费总金额
	public static void updateTotalMoney(int price) {
		int money=userSettings.getInt("totalMoney", 0);
		System.out.println("当前消费总金额"+money);
		// commit writes synchronously, so the read that follows logs the updated total.
		editor.putInt("totalMoney", money+price);
		editor.commit();
		int moneya=userSettings.getInt("totalMoney", 0);
		System.out.println("更新后的消费总金额："+moneya);
	}
}
