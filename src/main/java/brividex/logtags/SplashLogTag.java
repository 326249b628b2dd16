/*
 * Holds the tag TokenRequester logs JSON build errors under; the constructor ignores its argument.
 */
package brividex.logtags;

import brividex.holders.TokenRequestHolder;

public class SplashLogTag implements TokenRequestHolder.TokenRequestTag {

    public String tag = "SPLASHHTTP";

    public SplashLogTag(TokenRequestHolder splashHandler) {
    }
}
