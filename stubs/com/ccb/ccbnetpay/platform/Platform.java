// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay.platform.Platform): a way to pay.
package com.ccb.ccbnetpay.platform;

public abstract class Platform {

    public abstract void pay();

    public enum PayStyle {
        APP_OR_H5_PAY
    }
}
