/*
 * Looks up area, vdc and district records by id among static items cached as JSON in default
 * SharedPreferences under PREF_STATIC_ITEMS. The constructor parses that JSON once with Gson into
 * staticItems. Each of the three finders then scans its list in order and returns the first record
 * whose id equals the argument ignoring case, or null if there is none.
 */
package app.auth;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import com.prilefen.marketplace.model.staticitem.AllArea;
import com.prilefen.marketplace.model.staticitem.AllDistrict;
import com.prilefen.marketplace.model.staticitem.AllVdc;
import com.prilefen.marketplace.model.staticitem.Data;
import com.prilefen.marketplace.model.staticitem.StaticItemModel;

import java.util.List;

public final class StaticItemStore {
    public Context context;
    /**
     * Null when the preference is empty (Gson returns null for empty input) or the JSON failed to
     * parse; every finder then returns null.
     */
    public StaticItemModel staticItems;

    public StaticItemStore(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        try {
            Context prefsContext = this.context;
            kotlin.jvm.internal.Intrinsics.checkNotNull(prefsContext);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefsContext, "context");
            // Parse errors are caught and printed, so bad cached data does not fail construction
            // and staticItems keeps its null default.
            this.staticItems = (StaticItemModel) new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(prefsContext).getString("PREF_STATIC_ITEMS", ""), StaticItemModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A linear scan where the first match wins, so with duplicate ids the earlier record is
     * returned. Example: id "a1" matches a record with id "A1". Null records and null ids are
     * skipped, and any exception during the scan is printed and gives null.
     */
    public final AllArea findArea(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        try {
            StaticItemModel model = this.staticItems;
            Data data;
            List<AllArea> areas;
            // The size is read once, while each iteration reads the list again through
            // staticItems. If that list shrinks during the scan, get(i) throws and the catch
            // returns null.
            int size = model != null && (data = model.getData()) != null && (areas = data.getAllArea()) != null ? areas.size() : 0;
            for (int i = 0; i < size; i++) {
                StaticItemModel staticItemModel = this.staticItems;
                Data itemData;
                List<AllArea> itemAreas;
                AllArea allArea = staticItemModel != null && (itemData = staticItemModel.getData()) != null && (itemAreas = itemData.getAllArea()) != null ? itemAreas.get(i) : null;
                String areaId;
                if (allArea != null && (areaId = allArea.getId()) != null && kotlin.text.StringsKt.equals(areaId, id, true)) {
                    return allArea;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same scan as findArea, over the vdc list: case-insensitive and first match wins.
     */
    public final AllVdc findVdc(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        try {
            StaticItemModel model = this.staticItems;
            Data data;
            List<AllVdc> vdcs;
            int size = model != null && (data = model.getData()) != null && (vdcs = data.getAllVdc()) != null ? vdcs.size() : 0;
            for (int i = 0; i < size; i++) {
                StaticItemModel staticItemModel = this.staticItems;
                Data itemData;
                List<AllVdc> itemVdcs;
                AllVdc allVdc = staticItemModel != null && (itemData = staticItemModel.getData()) != null && (itemVdcs = itemData.getAllVdc()) != null ? itemVdcs.get(i) : null;
                String vdcId;
                if (allVdc != null && (vdcId = allVdc.getId()) != null && kotlin.text.StringsKt.equals(vdcId, id, true)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(allVdc);
                    return allVdc;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same scan as findArea, over the district list; an empty or missing list gives null.
     */
    public final AllDistrict findDistrict(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        try {
            StaticItemModel model = this.staticItems;
            Data data;
            List<AllDistrict> districts;
            int size = model != null && (data = model.getData()) != null && (districts = data.getAllDistrict()) != null ? districts.size() : 0;
            for (int i = 0; i < size; i++) {
                StaticItemModel staticItemModel = this.staticItems;
                Data itemData;
                List<AllDistrict> itemDistricts;
                AllDistrict allDistrict = staticItemModel != null && (itemData = staticItemModel.getData()) != null && (itemDistricts = itemData.getAllDistrict()) != null ? itemDistricts.get(i) : null;
                String districtId;
                if (allDistrict != null && (districtId = allDistrict.getId()) != null && kotlin.text.StringsKt.equals(districtId, id, true)) {
                    return allDistrict;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
