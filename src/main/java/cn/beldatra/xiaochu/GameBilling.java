/*
 * Binds the billing base class to this game by delegating both id lookups to CustomerConfig, so
 * billing and update checks report the same ids.
 */
package cn.beldatra.xiaochu;

import android.content.Context;

import com.lorrinia.billing.BillingAbstract;

public class GameBilling extends BillingAbstract {
    @Override
    public String getGameId() {
        return CustomerConfig.getGameId();
    }

    @Override
    public String getCustomerId(Context context) {
        return CustomerConfig.getCustomerId(context);
    }
}
