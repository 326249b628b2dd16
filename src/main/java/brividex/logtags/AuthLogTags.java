/*
 * Empty RequestTag whose constructor ignores the handler it is given.
 */
package brividex.logtags;

import brividex.holders.RequestTagHolder;

public class AuthLogTags implements RequestTagHolder.RequestTag {

    public AuthLogTags(RequestTagHolder authRequestHandler) {
    }
}
