/*
 * One-method callback for a successful payment; AppActivity.pay uses it to add to the spending
 * total and hand out the item.
 */
package com.dralevia.yjtool.util.tool;

/**
 * 支付成功回调
 */
public interface PaySuccessInterface {
	void paySuccess();
}
