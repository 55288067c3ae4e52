package com.zenvolio.app.third.alipay;

/**
 * Ids of the dialogs an order screen shows around an Alipay payment.
 */
public class AlipayConstants {

    /** The dialog that asks whether to cancel the unpaid order. */
    public static final int DIALOG_ORDER_CANCEL = 1;
}
