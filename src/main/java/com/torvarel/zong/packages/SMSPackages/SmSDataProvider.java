package com.torvarel.zong.packages.SMSPackages;

import com.torvarel.zong.packages.CallPackages.CallDataProvider;

/**
 * One SMS package. Its fifth field, named activate in SMSFragmentDetail, is the validity.
 */
public class SmSDataProvider extends CallDataProvider {

    public SmSDataProvider(String title, String detail, String price, String volume, String activate, String code) {
        super(title, detail, price, volume, activate, code);
    }
}
