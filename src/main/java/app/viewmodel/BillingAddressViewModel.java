/*
 * Backs an address form: it fetches saved addresses, saves new or edited ones, and turns the
 * static district, city and area lists into picker names. fetchBillingAddress caches each good
 * reply in default shared preferences and posts the parsed UserBillingModel, a marker or a
 * Throwable to billingResult, using the cache when the request fails. createAddress builds the
 * request from the selected fields, falling back to districtId and cityId, and without a sign-in
 * token posts a local address object to vdcResult instead. getCities and getAreas filter
 * staticItem by parent id, rebuild vdcList and areaList, and point cityIndex and areaIndex at the
 * saved address from billingDatum or billingJson.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.billing.Area;
import com.prilefen.marketplace.model.billing.City;
import com.prilefen.marketplace.model.billing.Datum;
import com.prilefen.marketplace.model.billing.UserBillingModel;
import com.prilefen.marketplace.model.staticitem.AllArea;
import com.prilefen.marketplace.model.staticitem.AllDistrict;
import com.prilefen.marketplace.model.staticitem.AllVdc;
import com.prilefen.marketplace.model.staticitem.Data;
import com.prilefen.marketplace.model.staticitem.StaticItemModel;
import com.prilefen.marketplace.repository.RepositoryInterface;

import java.util.ArrayList;
import java.util.List;

import app.auth.AddressType;
import app.auth.ApiClient;
import app.auth.AppConstants;
import app.auth.StaticItemStore;
import ui.helpers.LiveDataHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

public final class BillingAddressViewModel extends AndroidViewModel {
    public Context appContext;
    public StaticItemStore prefs;
    public Retrofit retrofit;
    public RepositoryInterface.BillingInfoWebService billingService;
    /**
     * Static lookup lists read by getCities and getAreas; while it is null, both return only their
     * placeholder.
     */
    public StaticItemModel staticItem;
    public int districtIndex;
    public int vdcIndex;
    /**
     * Set by getCities to the position in vdcList of the saved city, or 0 when none matches or
     * nothing is saved.
     */
    public int cityIndex;
    public int areaIndex;
    public AllDistrict selectedDistrict;
    public AllVdc selectedVdc;
    public AllArea selectedArea;
    public String statusMessage = "";
    public String areaPlaceholder = "Select Area";
    public String cityPlaceholder = "Select City";
    public String districtPlaceholder = "Select District";
    /**
     * A saved address as JSON; getCities and getAreas read its city and area keys only when
     * billingDatum is null and the object is non-empty.
     */
    public JsonObject billingJson = new JsonObject();
    /**
     * The address being edited: its city and area take priority over billingJson in getCities and
     * getAreas, and createAddress adds its id only while it is non-null.
     */
    public Datum billingDatum;
    /**
     * getCities and getAreas replace these with new lists in the same order as the names they
     * return, so name i belongs to entry i; when only the placeholder is returned, the list is
     * empty.
     */
    public ArrayList<AllVdc> vdcList = new ArrayList<>();
    public ArrayList<AllDistrict> districtList = new ArrayList<>();
    public ArrayList<AllArea> areaList = new ArrayList<>();
    /**
     * Fallback ids that createAddress sends when no city or district is selected; getCities
     * overwrites cityId.
     */
    public String cityId = "";
    public String districtId = "";
    /**
     * Receives the loading marker, the fixed no-token long, a UserBillingModel or a Throwable, all
     * typed as Object, so observers must check the type.
     */
    public MutableLiveData<Object> billingResult = new MutableLiveData<>();
    public MutableLiveData<Object> districtResult = new MutableLiveData<>();
    public MutableLiveData<Object> vdcResult = new MutableLiveData<>();
    public MutableLiveData<Object> loadingResult = new MutableLiveData<>();
    public MutableLiveData<Object> errorResult = new MutableLiveData<>();
    public MutableLiveData<Object> stateResult = new MutableLiveData<>();
    public MutableLiveData<Object> cityResult = new MutableLiveData<>();

    public BillingAddressViewModel(Application application) {
        super(application);
        appContext = application;
        prefs = new StaticItemStore(application);
        // Mask 2 leaves the second argument at its default, so the null passed there is not used.
        Retrofit retrofit = ApiClient.Companion.getRetrofit$default(ApiClient.Companion, "https://shop.example/api/", null, 2);
        this.retrofit = retrofit;
        billingService = retrofit.create(RepositoryInterface.BillingInfoWebService.class);
        // Plain reference copies: deleteAddressLiveData is the same object as districtResult, so
        // its posts reach districtResult's observers.
        deleteAddressLiveData = districtResult;
        service = billingService;
        context = appContext;
    }

    /** The names DeleteAddressTask uses for districtResult, billingService and appContext. */
    public MutableLiveData<Object> deleteAddressLiveData;
    public RepositoryInterface.BillingInfoWebService service;
    public Context context;

    public final void fetchBillingAddress(Integer offset, Boolean forceLoading) {
        // Offset 3 gives billingshipping?page=3; null, 0 or a negative value such as the -1 from
        // fetchBillingAddress$default asks for size=100 instead.
        String path = (offset != null ? offset.intValue() : 0) > 0 ? "billingshipping?page=" + offset
                : "billingshipping?size=100";
        // A null forceLoading counts as false; the marker is posted before the token check, so it
        // also goes out for a signed-out user.
        if (forceLoading != null ? forceLoading.booleanValue() : false) {
            MutableLiveData<Object> result = billingResult;
            if (result != null) {
                LiveDataHelper.postLong(AppConstants.LOADING_MARKER, result);
            }
        }
        String auth = "";
        // a missing or unreadable token counts as logged out
        try {
            String saved = PreferenceManager.getDefaultSharedPreferences(appContext).getString("auth", "");
            if (saved != null) {
                auth = saved;
            }
        } catch (Exception ignored) {}
        // Without a token no request is made; billingResult gets a fixed long value instead of a
        // model.
        if (auth.length() == 0) {
            MutableLiveData<Object> result = billingResult;
            if (result != null) {
                AppConstants.ensureInitialized();
                result.postValue(-23456789011L);
            }
            return;
        }
        Single<JsonObject> request = billingService.getBillingAddressInfo(auth, path);
        if (request != null) {
            // The request runs on the io scheduler and both callbacks run on the main thread.
            request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject t) {
                            try {
                                // Parsing comes before the cache write, so a reply that fails to
                                // map is neither cached nor posted; the catch posts a Throwable
                                // instead.
                                UserBillingModel model = new Gson().fromJson(t, UserBillingModel.class);
                                String json = t.toString();
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                                // onError reads this key back, so only a reply that parsed is
                                // stored as the offline copy.
                                editor.putString("PREF_DELIVER_ADDRESS_DETAILS", json);
                                editor.apply();
                                MutableLiveData<Object> result = billingResult;
                                if (result != null) {
                                    result.postValue(model);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MutableLiveData<Object> result = billingResult;
                                if (result != null) {
                                    result.postValue(new Throwable(ApiClient.Companion.getErrorMessage(e, appContext)));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // fall back to the address list saved on the last success
                            try {
                                String json = PreferenceManager.getDefaultSharedPreferences(appContext)
                                        .getString("PREF_DELIVER_ADDRESS_DETAILS", "");
                                // If the cached text does not parse, the catch posts a Throwable
                                // built from that parse error, not from the network error e.
                                UserBillingModel model = new Gson().fromJson(json, UserBillingModel.class);
                                MutableLiveData<Object> result = billingResult;
                                if (result != null) {
                                    result.postValue(model);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                MutableLiveData<Object> result = billingResult;
                                if (result != null) {
                                    result.postValue(new Throwable(ApiClient.Companion.getErrorMessage(e2, appContext)));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Mask bit 1 replaces offset with -1 and bit 2 replaces forceLoading with false; mask 3
     * fetches size=100 with no loading marker.
     */
    public static void fetchBillingAddress$default(BillingAddressViewModel viewModel, Integer offset, Boolean forceLoading, int mask) {
        viewModel.fetchBillingAddress((mask & 1) != 0 ? Integer.valueOf(-1) : offset, (mask & 2) != 0 ? Boolean.FALSE : forceLoading);
    }

    /**
     * Saves the address entered in AddressCreateActivity with the district, city and area picked
     * there and the country code kept in statusMessage. A signed-in user's address goes to
     * billingshipping (an edit keeps the _id of billingDatum) and vdcResult gets the server's
     * message; a guest has no address book, so
     * vdcResult gets the checkout addresses ({shipping, billing}) with this one put in.
     */
    public final void createAddress(String name, String mobileNumber, String address, boolean isDefault,
                                    boolean isCopyAddress, boolean isSameAddress, AddressType addressType,
                                    JsonObject savedAddresses) {
        JsonObject param = new JsonObject();
        // Without billingDatum the request carries no _id.
        if (billingDatum != null) {
            param.addProperty("_id", billingDatum.getId());
        }
        param.addProperty("full_name", name);
        param.addProperty("mobile_prefix", statusMessage);
        param.addProperty("mobile_no", mobileNumber);
        param.addProperty("address", address);
        // A selected district or city wins over districtId or cityId; an unselected area is sent
        // as an empty string.
        param.addProperty("district", selectedDistrict != null ? selectedDistrict.getId() : districtId);
        param.addProperty("city", selectedVdc != null ? selectedVdc.getId() : cityId);
        param.addProperty("area", selectedArea != null ? selectedArea.getId() : "");
        // isSameAddress wins over addressType: isSameAddress true with AddressType.shipping still
        // sends Both.
        param.addProperty("type", isSameAddress ? "Both" : addressType == AddressType.billing ? "Billing" : "Shipping");
        param.addProperty("is_default", isDefault);
        String auth = PreferenceManager.getDefaultSharedPreferences(appContext).getString("auth", "");
        // A missing or empty token takes the guest path, and no request is made.
        if (auth == null || auth.length() == 0) {
            // deepCopy leaves the caller's savedAddresses untouched; the entry is keyed by
            // addressType.toString(), and the same param object goes under both keys when it is
            // copied.
            JsonObject addresses = savedAddresses != null ? savedAddresses.deepCopy() : new JsonObject();
            addresses.add(addressType.toString(), param);
            if (isSameAddress || isCopyAddress) {
                // The other key is filled too; for example, a billing address with isCopyAddress
                // also becomes the shipping one.
                addresses.add(addressType == AddressType.billing ? "shipping" : "billing", param);
            }
            vdcResult.postValue(addresses);
            return;
        }
        // The loading marker goes out before the request; MessageObserver then receives the reply
        // along with this model.
        vdcResult.postValue(AppConstants.LOADING_MARKER);
        billingService.createAddress(auth, param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MessageObserver(this));
    }

    /**
     * Collects the names of cities whose district id equals id, ignoring case; for example, id 5
     * gives every city with district id 5. If none match, the result is just cityPlaceholder and
     * vdcList is empty.
     */
    public final ArrayList<String> getCities(String id) {
        ArrayList<String> list = new ArrayList<>();
        StaticItemModel item = staticItem;
        Data data;
        List<AllVdc> allVdc;
        if (item == null || (data = item.getData()) == null || (allVdc = data.getAllVdc()) == null) {
            allVdc = new ArrayList<>();
        }
        vdcList = new ArrayList<>();
        int count = allVdc.size();
        for (int i = 0; i < count; i++) {
            AllVdc vdc = allVdc.get(i);
            // default to the first city until a saved one is matched
            if (cityId.length() == 0) {
                cityId = vdc.getId();
            }
            String vdcDistrictId;
            boolean matches = vdc != null && (vdcDistrictId = vdc.getDistrictId()) != null
                    && vdcDistrictId.equalsIgnoreCase(id);
            if (matches) {
                String name = vdc.getName();
                list.add(name != null ? name : "");
                ArrayList<AllVdc> cities = vdcList;
                if (cities != null) {
                    cities.add(vdc);
                }
            }
        }
        boolean found = false;
        // Runs only when a saved address is known; each pass writes the saved city id (or an empty
        // string) into cityId, so with a non-empty vdcList cityId ends as that id even when
        // nothing matches.
        if (billingDatum != null || billingJson.size() > 0) {
            int cityCount = vdcList.size();
            for (int i = 0; i < cityCount; i++) {
                ArrayList<AllVdc> cities = vdcList;
                AllVdc vdc = cities != null ? cities.get(i) : null;
                Datum datum = billingDatum;
                if (datum != null) {
                    City city = datum.getCity();
                    String savedId;
                    if (city == null || (savedId = city.getId()) == null) {
                        savedId = "";
                    }
                    cityId = savedId;
                } else if (billingJson.size() > 0) {
                    JsonObject json = billingJson;
                    JsonElement element;
                    String savedId;
                    if (json == null || (element = json.get("city")) == null || (savedId = element.getAsString()) == null) {
                        savedId = "";
                    }
                    cityId = savedId;
                }
                String vdcId = vdc.getId();
                // Matching ignores case; if several entries match, the last one sets cityIndex.
                if (vdcId != null && vdcId.equalsIgnoreCase(cityId)) {
                    cityIndex = i;
                    found = true;
                }
            }
        }
        if (!found) {
            cityIndex = 0;
        }
        if (list.size() == 0) {
            list.add(cityPlaceholder);
        }
        return list;
    }

    /**
     * Works like getCities for the areas of vdcId, filling areaList and areaIndex, but returns the
     * name list typed as Object and leaves every id field unchanged.
     */
    public final Object getAreas(String vdcId) {
        ArrayList<String> list = new ArrayList<>();
        StaticItemModel item = staticItem;
        Data data;
        List<AllArea> allArea;
        if (item == null || (data = item.getData()) == null || (allArea = data.getAllArea()) == null) {
            allArea = new ArrayList<>();
        }
        areaList = new ArrayList<>();
        int count = allArea.size();
        for (int i = 0; i < count; i++) {
            AllArea area = allArea.get(i);
            String areaVdcId;
            boolean matches = area != null && (areaVdcId = area.getVdcmunicipalityId()) != null
                    && areaVdcId.equalsIgnoreCase(vdcId);
            if (matches) {
                String name = area.getName();
                list.add(name != null ? name : "");
                ArrayList<AllArea> areas = areaList;
                if (areas != null) {
                    areas.add(area);
                }
            }
        }
        boolean found = false;
        if (billingDatum != null || billingJson.size() > 0) {
            int areaCount = areaList.size();
            for (int i = 0; i < areaCount; i++) {
                ArrayList<AllArea> areas = areaList;
                AllArea area = areas != null ? areas.get(i) : null;
                Datum datum = billingDatum;
                String savedId;
                if (datum != null) {
                    Area billingArea = datum.getArea();
                    if (billingArea == null || (savedId = billingArea.getId()) == null) {
                        savedId = "";
                    }
                } else {
                    JsonObject json;
                    JsonElement element;
                    // billingJson is read only when billingDatum is null; a missing area key gives
                    // an empty string.
                    if (billingJson.size() <= 0 || (json = billingJson) == null
                            || (element = json.get("area")) == null || (savedId = element.getAsString()) == null) {
                        savedId = "";
                    }
                }
                // An empty savedId matches only an area whose id is empty, and an area with a null
                // id never matches.
                if (savedId.equalsIgnoreCase(area.getId())) {
                    areaIndex = i;
                    found = true;
                }
            }
        }
        if (!found) {
            areaIndex = 0;
        }
        if (list.size() == 0) {
            list.add(areaPlaceholder);
        }
        return list;
    }
}
