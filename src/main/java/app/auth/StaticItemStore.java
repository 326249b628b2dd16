package app.auth;

import android.content.Context;
import android.preference.PreferenceManager;

import com.prilefen.marketplace.model.staticitem.AllArea;
import com.prilefen.marketplace.model.staticitem.AllDistrict;
import com.prilefen.marketplace.model.staticitem.AllVdc;
import com.prilefen.marketplace.model.staticitem.Data;
import com.prilefen.marketplace.model.staticitem.StaticItemModel;

import java.util.List;

public final class StaticItemStore {
    public Context context;
    public StaticItemModel staticItems;

    public StaticItemStore(Context context) {
        z.r.c.j.e(context, "context");
        this.context = context;
        try {
            Context prefsContext = this.context;
            z.r.c.j.c(prefsContext);
            z.r.c.j.e(prefsContext, "context");
            this.staticItems = (StaticItemModel) new d.m.c.j().d(PreferenceManager.getDefaultSharedPreferences(prefsContext).getString("PREF_STATIC_ITEMS", ""), StaticItemModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final AllArea findArea(String id) {
        z.r.c.j.e(id, "id");
        try {
            StaticItemModel model = this.staticItems;
            Data data;
            List<AllArea> areas;
            int size = model != null && (data = model.getData()) != null && (areas = data.getAllArea()) != null ? areas.size() : 0;
            for (int i = 0; i < size; i++) {
                StaticItemModel staticItemModel = this.staticItems;
                Data itemData;
                List<AllArea> itemAreas;
                AllArea allArea = staticItemModel != null && (itemData = staticItemModel.getData()) != null && (itemAreas = itemData.getAllArea()) != null ? itemAreas.get(i) : null;
                String areaId;
                if (allArea != null && (areaId = allArea.getId()) != null && z.w.f.d(areaId, id, true)) {
                    return allArea;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final AllVdc findVdc(String id) {
        z.r.c.j.e(id, "id");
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
                if (allVdc != null && (vdcId = allVdc.getId()) != null && z.w.f.d(vdcId, id, true)) {
                    z.r.c.j.c(allVdc);
                    return allVdc;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final AllDistrict findDistrict(String id) {
        z.r.c.j.e(id, "id");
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
                if (allDistrict != null && (districtId = allDistrict.getId()) != null && z.w.f.d(districtId, id, true)) {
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
