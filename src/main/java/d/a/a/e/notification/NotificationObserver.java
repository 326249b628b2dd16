/*
 * Builds the notification list once, on the first NotificationModel the LiveData delivers; later
 * models are ignored because the activity's adapter is then set. Notifications are grouped by the
 * text before the first 'T' in their addedAt value. The groups are sorted by that key and
 * reversed, and the resulting insertion-ordered map is handed to NotificationAdapter. That adapter
 * is attached to the activity's RecyclerView.
 */
package d.a.a.e.notification;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.activity.notification.NotificationActivity;
import com.prilefen.marketplace.model.notification.NotificationDatum;
import com.prilefen.marketplace.model.notification.NotificationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationObserver implements Observer<Object> {
    public final NotificationActivity notificationActivity;

    public NotificationObserver(NotificationActivity notificationActivity) {
        this.notificationActivity = notificationActivity;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof NotificationModel) {
            NotificationActivity notificationActivity = this.notificationActivity;
            // Only the first model builds the list; after that the adapter is non-null and this
            // branch is skipped.
            if (notificationActivity.adapter == null) {
                NotificationModel notificationModel = (NotificationModel) obj;
                HashMap hashMap = new HashMap();
                new ArrayList();
                List<NotificationDatum> data = notificationModel.getData();
                // A model with null data throws here.
                Intrinsics.checkNotNull(data);
                Iterator<NotificationDatum> it = data.iterator();
                // group the notifications by the date part of their timestamp
                while (true) {
                    Iterator<NotificationDatum> iterator = it;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    NotificationDatum next = iterator.next();
                    String addedAt = next.getAddedAt();
                    // The lookup uses the same key as the put below; a new group list is made the
                    // first time a key appears.
                    List list = (List) hashMap.get(addedAt != null ? addedAt.split("T")[0] : null);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    List group = list;
                    group.add(next);
                    String addedAtForKey = next.getAddedAt();
                    String dateKey = addedAtForKey != null ? addedAtForKey.split("T")[0] : null;
                    // An item with a null addedAt gives a null key and makes this check throw,
                    // stopping the build.
                    Intrinsics.checkNotNull(dateKey);
                    hashMap.put(dateKey, group);
                    it = iterator;
                }
                // TreeMap sorts the keys as plain strings, so keys in a fixed-width, year-first
                // form come out oldest first.
                TreeMap treeMap = new TreeMap(hashMap);
                // LinkedHashMap keeps insertion order, which is the reversed order the loop below
                // produces.
                HashMap hashMap2 = new LinkedHashMap();
                Set keySet = treeMap.keySet();
                ArrayList arrayList = new ArrayList(keySet);
                int size = arrayList.size();
                // copy the sorted dates in reverse order, newest first
                while (true) {
                    // Post-decrement walk: with 3 keys, i takes 3, 2 and 1 and reads indexes 2, 1
                    // and 0, then i of 0 ends the loop.
                    int i = size;
                    size = i - 1;
                    if (i <= 0) {
                        break;
                    }
                    String str = (String) arrayList.get(size);
                    List group = (List) treeMap.get(str);
                    Intrinsics.checkNotNullExpressionValue(str, "key");
                    Intrinsics.checkNotNull(group);
                    hashMap2.put(str, group);
                }
                NotificationActivity notificationActivity2 = this.notificationActivity;
                Context applicationContext = notificationActivity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                notificationActivity2.adapter = new NotificationAdapter(applicationContext, hashMap2);
                NotificationActivity notificationActivity3 = this.notificationActivity;
                RecyclerView recyclerView = notificationActivity3.recyclerView;
                // A missing recyclerView throws the uninitialized-property exception naming
                // notificationRecyclerView.
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationRecyclerView");
                    throw null;
                }
                Context applicationContext2 = notificationActivity3.getApplicationContext();
                // Default vertical layout manager.
                recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext2));
                recyclerView.setAdapter(this.notificationActivity.adapter);
            }
        }
    }
}
