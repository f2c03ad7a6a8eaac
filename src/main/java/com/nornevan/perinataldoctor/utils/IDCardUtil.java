/*
 * Validates an ID string in three stages, each of which returns false on failure and stops there:
 * the overall shape by regular expression, then the birth date held in characters 7 to 14, then
 * the weighted check sum against the final character.
 */
package com.nornevan.perinataldoctor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland resident ID numbers: 18 characters (17 digits and a check character 0-9 or X)
 * with a real birth date and a matching ISO 7064 MOD 11-2 check character.
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean checkIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lower-case x as the check character pass, and trimming ignores
        // surrounding spaces.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        // substring(6, 14) is the eight characters yyyyMMdd, e.g. "19900101" in an ID whose
        // seventh character starts that date.
        if (!isValidBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already ensured the first 17 characters are digits, so each
            // subtraction yields 0 to 9.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 lies in 0 to 10, so it always indexes one of the eleven check characters.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isValidBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing makes impossible dates such as 19900230 fail instead of rolling over
        // into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            return birthday.getTime() <= System.currentTimeMillis()
                    && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
