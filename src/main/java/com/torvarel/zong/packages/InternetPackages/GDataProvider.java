package com.torvarel.zong.packages.InternetPackages;

import com.torvarel.zong.packages.CallPackages.CallDataProvider;

/**
 * One 3G/4G package, with the same fields as a call package.
 */
public class GDataProvider extends CallDataProvider {

    public GDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        super(title, detail, price, volume, validity, code);
    }
}
