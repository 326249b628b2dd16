package app.search.db;

public interface RecentSearchDao {
}
