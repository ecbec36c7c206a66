/*
 * Parses the pay app's text once in the constructor and keeps only resultStatus and result; other
 * keys such as memo are matched and then dropped.
 */
package com.torvira.youe.api;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Result text that the pay app hands back, in the form "resultStatus={9000};memo={...};result={...}".
 * resultStatus "9000" means paid.
 */
public class PayResult {
    /**
     * The value is matched lazily up to a } that is followed by ;key={ or by the end, so braces
     * inside a value don't cut it short; DOTALL lets a value span lines.
     */
    private static final Pattern PAIR = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        Matcher m = PAIR.matcher(rawResult);
        // E.g. "resultStatus={9000};memo={};result={ok}" sets resultStatus to "9000" and result to
        // "ok".
        while (m.find()) {
            if (m.group(1).equals("resultStatus")) {
                resultStatus = m.group(2);
            } else if (m.group(1).equals("result")) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
