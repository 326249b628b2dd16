package app.search.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.prilefen.marketplace.database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recent-search table behind the search screen, opened through the hand-written Room code. */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchDaoTest {

    private static List<String> names(List<RecentSearch> rows) {
        List<String> names = new ArrayList<>();
        for (RecentSearch row : rows) {
            names.add(row.productName + "/" + row.productType);
        }
        return names;
    }

    @Test
    public void searchesAreKeptNewestFirstReplacedByNameAndClearedOnLogout() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        List<List<String>> seen = new ArrayList<>();
        Throwable[] failure = new Throwable[1];
        // Room refuses queries on the main thread, so the work runs the way the app runs it
        Thread worker = new Thread(() -> {
            try {
                RecentSearchDao dao = AppDatabase.Companion.getInstance(context).getRecentSearchDao();
                dao.insert(new RecentSearch(0, "shoes", "shoes", "user_insert"));
                dao.insert(new RecentSearch(0, "phone", "phone", "user_insert"));
                // searching a name again replaces its row (delete by name, then insert)
                dao.deleteByProductName("shoes");
                dao.insert(new RecentSearch(0, "shoes", "/category/shoes", "category"));
                seen.add(names(dao.getAll()));
                dao.deleteAll();
                seen.add(names(dao.getAll()));
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        assertEquals(Arrays.asList("shoes/category", "phone/user_insert"), seen.get(0));
        assertEquals(new ArrayList<String>(), seen.get(1));
    }
}
