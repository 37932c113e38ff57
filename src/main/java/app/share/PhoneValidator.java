/*
 * Validates only by length: any non-empty number passes, except that with country code "+86" it
 * must be exactly 11 characters, and phone must not be null.
 */
package app.share;

/**
 * 验证手机号码
 */
public class PhoneValidator {
    public static boolean isValidPhone(String countryCode, String phone) {

        if (phone.length() < 1) {
            return false;
        }
        if ("+86".equals(countryCode)) {
            if (phone.length() != 11) {
                return false;
            }
        }
        return true;
    }
}
