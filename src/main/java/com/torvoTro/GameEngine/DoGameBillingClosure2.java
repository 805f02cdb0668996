/*
 * Runnable that starts a payment for the item at DoGameBilling.smsIndex and picks the payment
 * route from MainActivity.instance.iSimInfoType. SIM types 2 and 0 pass an item code from the
 * matching DoGameBilling table to a MainActivity method. Type 1 calls EgamePay.pay and reports the
 * result through DoGameBilling.BillingSuccess or BillingFailed. Any other type does nothing.
 */
package com.torvoTro.GameEngine;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.torvoTro.LibGdxGame.MainActivity;

import java.util.HashMap;
import java.util.Map;

class DoGameBillingClosure2 implements Runnable
{
  @Override
  public void run()
  {
    switch (MainActivity.instance.iSimInfoType)
    {
      case 2://联通
        MainActivity.instance.doUniPay(DoGameBilling.smsDes_liantong[DoGameBilling.smsIndex]);
        return;

      case 0://移动
        MainActivity.instance.doGameBilling(DoGameBilling.smsDes_yidong[DoGameBilling.smsIndex], null);
        return;

      case 1://电信
        HashMap<String, String> payParams = new HashMap<String, String>();
        // smsIndex must be a valid index into all three code tables, because the same index picks
        // the item for each SIM type.
        payParams.put("toolsAlias", DoGameBilling.smsDes_aiyouxi[DoGameBilling.smsIndex]);
        EgamePay.pay(MainActivity.instance, payParams, new EgamePayListener()
        {
          @Override
          public void payCancel(Map<String, String> params)
          {
            // Cancelling counts as a failure. smsIndex is read when the callback runs, not when
            // pay was called.
            DoGameBilling.BillingFailed(DoGameBilling.smsIndex);
          }

          @Override
          public void payFailed(Map<String, String> params, int errorInt)
          {
            DoGameBilling.BillingFailed(DoGameBilling.smsIndex);
          }

          @Override
          public void paySuccess(Map<String, String> params)
          {
            DoGameBilling.BillingSuccess(DoGameBilling.smsIndex);
          }
        });

      default:
        return;
    }
  }
}
