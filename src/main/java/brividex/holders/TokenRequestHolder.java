/*
 * Marker type for TokenRequester's tokenTag; TokenRequestTag declares no methods.
 */
package brividex.holders;

public interface TokenRequestHolder {

    interface TokenRequestTag {

    }
}
