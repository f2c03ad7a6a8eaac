/*
 * Copies the three keys of an Alipay payV2 result map into fields for reading and logging.
 */
package com.nornevan.perinataldoctor.utils.pay;

import java.util.Map;

/**
 * The result map returned by Alipay's PayTask.payV2: resultStatus ("9000" is success), result
 * and memo.
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            // A null map leaves all three fields null, so the getters return null and toString
            // prints "null" inside each pair of braces.
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
