/*
 * Immutable value for one recent-search row: a numeric uid plus nullable product name, URL and
 * type, which RecentSearchDaoImpl binds into and reads back from the RecentSearch table. Equality
 * and hashing cover all four fields, so two rows match only when the uid and every string agree.
 */
package app.search.db;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearch {
    public final String productName;
    public final String productType;
    public final String productUrl;
    public final int uid;

    public RecentSearch(int uid, String productName, String productUrl, String productType) {
        this.uid = uid;
        this.productName = productName;
        this.productUrl = productUrl;
        this.productType = productType;
    }

    /**
     * Compares uid first, then each string through Intrinsics.areEqual, which treats two nulls as
     * equal; any other type, including null, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RecentSearch) {
                RecentSearch other = (RecentSearch) o;
                if (this.uid == other.uid && Intrinsics.areEqual(this.productName, other.productName)
                        && Intrinsics.areEqual(this.productUrl, other.productUrl)
                        && Intrinsics.areEqual(this.productType, other.productType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, null strings counting 0; for uid 2
     * with all strings null: 2*31=62, 62*31=1922, 1922*31=59582.
     */
    @Override
    public int hashCode() {
        int result = this.uid * 31;
        String productName = this.productName;
        result = (result + (productName != null ? productName.hashCode() : 0)) * 31;
        String productUrl = this.productUrl;
        result = (result + (productUrl != null ? productUrl.hashCode() : 0)) * 31;
        String productType = this.productType;
        return result + (productType != null ? productType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RecentSearch(uid=" + this.uid + ", productName=" + this.productName + ", productUrl=" + this.productUrl + ", productType=" + this.productType + ")";
    }
}
