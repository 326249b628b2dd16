/*
 * Two OTP actions, given as the constants OTP_GENERATE and VERIFY.
 */
package app.auth;

public enum OtpAction {
    OTP_GENERATE,
    VERIFY
}
