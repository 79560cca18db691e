package com.torvarel.zong.packages.SMSPackages;

import com.torvarel.zong.packages.CallPackages.CallDataProvider;

/**
 * One SMS package, with the same fields as a call package.
 */
public class SmSDataProvider extends CallDataProvider {

    public SmSDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}
