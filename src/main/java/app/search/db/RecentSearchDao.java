/*
 * Declares recent-search storage: batch insert, delete by product name, delete all, and list.
 */
package app.search.db;

import java.util.List;

public interface RecentSearchDao {
    void insert(RecentSearch... recentSearchItem);

    void deleteByProductName(String productName);

    void deleteAll();

    List<RecentSearch> getAll();
}
