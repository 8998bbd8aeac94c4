/*
 * Formats numbers for display: counts in units of ten thousand, and decimals rounded half up.
 */
package com.fentetia.refrigeration.utils;

import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;

import java.math.BigDecimal;

public class FormatUtils {

    public static String formatCount(long count){
        if(count < 10000){
            return String.valueOf(count);
        }else{
            // Integer division drops the remainder, so 25000 gives "2万".
            return count / 10000 + "万";
        }
    }

    public static String format(double value){
        return format(value, 2);
    }

    public static String format(double value, int n){
        if(value == 0){
            return "0.00";
        }
        // Going through the string form keeps the decimal as printed, so 1.005 rounds to 1.01 and
        // 1.234 becomes "1.23".
        BigDecimal bigDecimal = new BigDecimal(value + "");
        String f = bigDecimal.setScale(n, BigDecimal.ROUND_HALF_UP).toString();
        // Whole results such as "3.00" are passed to CommonUtils.parseInt instead of being
        // returned as is.
        if(f.endsWith(".00")){
            return CommonUtils.parseInt(f) + "";
        }else{
            return f;
        }
    }

}
