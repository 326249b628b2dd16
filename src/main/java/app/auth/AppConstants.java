/*
 * App-wide constants: intent extra and argument keys, gateway map keys and logic codes, view types,
 * paging, date patterns and URLs, plus the empty hooks the screens call for their side effect only.
 * Where a sender and a reader of one extra or map entry use two names, both names hold one value.
 */
package app.auth;

import java.util.Arrays;
import java.util.List;

/**
 * All members are static, and keys and codes are matched by their text, so any two constants here
 * with equal strings are interchangeable wherever they are compared with equals or used as map,
 * bundle or intent keys.
 */
public final class AppConstants {
    /**
     * The private constructor stops instances from being made, so every member is reached through
     * the class name.
     */
    private AppConstants() {
    }

    // Hooks called for their side effect only; they do nothing.
    public static void prepare() {}
    /**
     * Like the other hooks here, this body is empty, so calling it changes no session or stored
     * state.
     */
    public static void resetSession() {}
    public static void ensureInitialized() {}
    /**
     * Despite its name it returns void and builds nothing, so a caller gets no object back from
     * it.
     */
    public static void getInstance() {}
    /**
     * The four step hooks do nothing, so the order in which they are called has no effect.
     */
    public static void firstStep() {}
    public static void secondStep() {}
    public static void thirdStep() {}
    public static void fourthStep() {}
    public static void prepareLoginRedirect() {}
    public static void loadingStatus() {}
    public static void loadDialogDefaults() {}
    public static void resetState() {}
    public static void reset() {}
    public static void refresh() {}
    public static void notifyLoading() {}
    public static void loadCheckoutSteps() {}
    public static void hideLoading() {}
    public static void getProfileTab() {}
    public static void getLogger() {}
    public static void getLoadingStateCode() {}
    public static void clearSession() {}
    public static void clearBackStack() {}

    // View types, paging, request codes
    public static final int VIEW_TYPE_BANNER = 0;
    /**
     * Banner, static content and menu take 0, 1 and 2, so a getItemViewType using them yields one
     * of three distinct codes.
     */
    public static final int VIEW_TYPE_STATIC_CONTENT = 1;
    public static final int VIEW_TYPE_MENU = 2;
    // A home row hands ROW_ITEMS to ProductAdapter, which shows items only for the list type
    public static final int PRODUCT_LIST_VIEW_TYPE = 1;
    /**
     * ROW_ITEMS is the same 1 as PRODUCT_LIST_VIEW_TYPE, and also equals VIEW_TYPE_STATIC_CONTENT,
     * so these two families of view types must not be mixed in one adapter's getItemViewType.
     */
    public static final int ROW_ITEMS = PRODUCT_LIST_VIEW_TYPE;
    public static final int PRODUCT_ITEM_VIEW_TYPE = 2;
    /**
     * 4000 milliseconds, so the banner advances once every four seconds.
     */
    public static final int BANNER_SCROLL_INTERVAL_MS = 4000;
    /**
     * Twenty items a page; a caller working out a page from an item count divides by this, so 45
     * items fill two whole pages and part of a third.
     */
    public static final int PAGE_SIZE = 20;
    /** Dashboard tab index of the home page. */
    public static final int indexProduct = 0;
    /**
     * Request code that tells the sign-in result apart in onActivityResult; it must differ from
     * any other request code the same activity starts.
     */
    public static final int RC_SIGN_IN = 9001;
    /** Loading marker posted to LiveData before a request. */
    public static final long LOADING_MARKER = -11111111011L;

    // Date patterns; cancelDateFormat feeds AppUtils.timeSince, DISPLAY_DATE_FORMAT is posted back
    public static final String DATE_FORMAT = "dd MMM yyyy";
    /**
     * In Java's date pattern syntax the quoted T and Z are literal characters, so the time zone
     * comes from the formatter's own setting, not from the text.
     */
    public static final String cancelDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Four-digit year, two-digit month and two-digit day separated by hyphens, the ISO calendar
     * date layout.
     */
    public static final String DISPLAY_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException, while set changes the one shared list.
     */
    public static final List<String> COUNTRY_CODES = Arrays.asList("+977", "+91");
    /**
     * The same list object as COUNTRY_CODES, so a set through either name shows in both.
     */
    public static final List<String> countryCodes = COUNTRY_CODES;
    /** Values of a billing address's type. */
    public static final String[] addressTypes = {"Both", "Billing", "Shipping"};

    // HTTP status of an expired session, as text
    public static final String SESSION_EXPIRED_CODE = "401";
    /**
     * The same text as SESSION_EXPIRED_CODE, so a status code turned into a string matches either
     * name.
     */
    public static final String sessionExpiredCode = SESSION_EXPIRED_CODE;
    public static final String RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";
    public static final String TERMS_URL = "https://www.shop.example/term-and-condition";

    // Gateway result map (OrderResultObserver writes, PaymentResultCallback reads)
    public static final String KEY_TYPE = "type";
    /**
     * Each pair of names in this block shares one key, so a map filled under KEY_TYPE and read
     * under KEY_PAYMENT_TYPE finds the entry, and writing both names keeps only the last value.
     */
    public static final String KEY_PAYMENT_TYPE = KEY_TYPE;
    public static final String KEY_CREDENTIAL = "credential";
    public static final String KEY_API_KEY = KEY_CREDENTIAL;
    public static final String KEY_REFERENCE = "reference";
    public static final String KEY_PRODUCT_ID = KEY_REFERENCE;
    public static final String KEY_CLIENT_ID = "client_id";
    public static final String KEY_MERCHANT_CODE = KEY_CLIENT_ID;
    public static final String KEY_CALLBACK = "callback";
    public static final String KEY_SUCCESS_URL = KEY_CALLBACK;
    public static final String KEY_AMOUNT = "amount";
    /**
     * Amount and session have no second name, so the writer and reader of the map must both use
     * these exact constants.
     */
    public static final String KEY_SESSION = "session";
    /** Product name shown by the gateways (also read, unused, as a ContentDetailActivity extra). */
    public static final String PRODUCT_NAME = "Shop order";

    // Server logic codes (data.logic_code) and the gateway each one opens
    public static final String TYPE_CART_ITEMS = "cash-on-delivery";
    /**
     * Every logic code below has one alias holding the same text, so a comparison against either
     * name gives the same result.
     */
    public static final String TYPE_KHALTI = "khalti";
    public static final String KHALTI = TYPE_KHALTI;
    public static final String TYPE_GATEWAY = "esewa";
    public static final String ESEWA = TYPE_GATEWAY;
    public static final String TYPE_NIC = "nic-asia";
    /**
     * NIC_BROWSER carries the nic-asia code, the same text as TYPE_NIC.
     */
    public static final String NIC_BROWSER = TYPE_NIC;
    public static final String TYPE_PHONEPAY = "fonepay";
    public static final String PHONE_PAY = TYPE_PHONEPAY;
    public static final String TYPE_REF_ID = "imepay";
    public static final String IME_PAY = TYPE_REF_ID;
    public static final String TYPE_ID = "prabhupay";
    /**
     * NIC carries the value of TYPE_ID, prabhupay, while nic-asia sits under TYPE_NIC and
     * NIC_BROWSER.
     */
    public static final String NIC = TYPE_ID;
    public static final String TYPE_REFERENCE = "cellpay";
    public static final String CELLPAY = TYPE_REFERENCE;

    // Ids of CheckoutPaymentViewModel.processPayment ("cart/payment/<id>")
    public static final String PAYMENT_ESEWA = "esewa";
    /**
     * Several ids equal logic codes above; esewa, fonepay, nic-asia, prabhupay and khalti each
     * match by equals, so ADDRESS_PAYMENT_LOGIC yields cart/payment/nic-asia.
     */
    public static final String ESEWA_PAYMENT_LOGIC = PAYMENT_ESEWA;
    public static final String PAYMENT_FONEPAY = "fonepay";
    public static final String REFERENCE_PAYMENT_LOGIC = PAYMENT_FONEPAY;
    public static final String PAYMENT_NIC_ASIA = "nic-asia";
    public static final String ADDRESS_PAYMENT_LOGIC = PAYMENT_NIC_ASIA;
    /**
     * Unlike the other payment ids, this value has no equal among the logic codes above.
     */
    public static final String PAYMENT_BRIVIDEX = "brividex";
    public static final String imePayment = PAYMENT_BRIVIDEX;
    public static final String PAYMENT_PRABHUPAY = "prabhupay";
    public static final String EVENT_PAYMENT = PAYMENT_PRABHUPAY;
    public static final String PAYMENT_STANDARD = "khalti";
    public static final String khaltiPayment = PAYMENT_STANDARD;

    // ContentDetailActivity: the product's url key
    public static final String PRODUCT_ID = "product_url_key";
    public static final String EXTRA_URL_KEY = PRODUCT_ID;
    /**
     * All three names are one extra, so a sender using EXTRA_URL_KEY and a reader using
     * PRODUCT_URL_KEY meet.
     */
    public static final String PRODUCT_URL_KEY = PRODUCT_ID;
    /**
     * This is a different key from PRODUCT_ID's value, so an extra written under one is not found
     * under the other.
     */
    public static final String EXTRA_PRODUCT_ID = "product_id";

    // The main data extra: category/search key (ProductByCategoryDetailActivity, SearchActivity,
    // ProductReviewsActivity, OrderDetailsActivity), dashboard bundle, browser URL
    public static final String EXTRA_DATA = "data";
    /**
     * All these names are the single key data, so an intent holds only one of them; putting
     * EXTRA_QUERY and then CATEGORY_ID on one intent leaves only the second value.
     */
    public static final String PCA_UNIQUE_ID = EXTRA_DATA;
    public static final String EXTRA_QUERY = EXTRA_DATA;
    public static final String CATEGORY_ID = EXTRA_DATA;
    public static final String SUB_CATEGORY_ID = EXTRA_DATA;
    public static final String EXTRA_CATEGORY_ID = EXTRA_DATA;
    public static final String CATEGORY_URL_KEY = EXTRA_DATA;
    public static final String EXTRA_ID = EXTRA_DATA;
    public static final String KEY_INTENT_BUNDLE_DATA = EXTRA_DATA;
    public static final String SEARCH_QUERY = EXTRA_DATA;
    public static final String EXTRA_URL = EXTRA_DATA;
    public static final String EXTRA_BROWSER_URL = EXTRA_DATA;
    /**
     * A separate key from data, so the product can travel on the same intent as the main data
     * extra.
     */
    public static final String KEY_INTENT_BUNDLE_PRODUCT = "product";
    public static final String FAB_VISIBLE = "fab_visible";
    public static final String EXTRA_FROM_CATEGORY = "from_category";

    // BrowserActivity: the page (shown as the title) and its modes
    public static final String EXTRA_BROWSER_PAGE = "browser_page";
    /**
     * Mode, type and page all read the one browser_page extra, so the page title and the mode are
     * the same string.
     */
    public static final String EXTRA_MODE = EXTRA_BROWSER_PAGE;
    public static final String EXTRA_TYPE = EXTRA_BROWSER_PAGE;
    public static final String WEBPAGEURL = EXTRA_BROWSER_PAGE;
    public static final String URL_KEY = EXTRA_BROWSER_PAGE;
    public static final String BROWSER_PAGE_CUSTOM_URL = "web";
    public static final String MODE_WEB = BROWSER_PAGE_CUSTOM_URL;
    public static final String TYPE_WEB = BROWSER_PAGE_CUSTOM_URL;
    public static final String BROWSER_PAGE_NONE = "none";
    public static final String BROWSER_PAGE_TERMS = "Terms and Conditions";
    /**
     * This differs from BROWSER_PAGE_TERMS by the ampersand, so equals tells the two titles apart.
     */
    public static final String BROWSER_PAGE_TERMS_CONTENT = "Terms & Conditions";
    public static final String BROWSER_PAGE_FAQ = "FAQ";
    public static final String helpUrl = BROWSER_PAGE_FAQ;
    public static final String BROWSER_PAGE_PAYMENT_POLICY = "Payment Policy";
    public static final String PAGE_URL = BROWSER_PAGE_PAYMENT_POLICY;

    // AboutActivity: the page (shown as the title)
    public static final String EXTRA_ABOUT_PAGE = "about_page";
    public static final String tocKey = EXTRA_ABOUT_PAGE;
    public static final String KEY_LINK = EXTRA_ABOUT_PAGE;
    /**
     * Equal in text to BROWSER_PAGE_TERMS, though it travels under the about_page key rather than
     * browser_page.
     */
    public static final String ABOUT_PAGE_TERMS = "Terms and Conditions";
    public static final String tocPage = ABOUT_PAGE_TERMS;
    public static final String ABOUT_PAGE_ABOUT_US = "About Us";
    public static final String aboutUsPage = ABOUT_PAGE_ABOUT_US;
    public static final String ABOUT_PAGE_DATA_POLICY = "Data Policy";
    public static final String DATA_PRIVACY_LINK = ABOUT_PAGE_DATA_POLICY;
    public static final String ABOUT_PAGE_COOKIES_POLICY = "Cookies Policy";
    public static final String COOKIE_POLICY_LINK = ABOUT_PAGE_COOKIES_POLICY;
    public static final String ABOUT_PAGE_REFUND_POLICY = "Refund Policy";
    public static final String REFUND_POLICY_LINK = ABOUT_PAGE_REFUND_POLICY;
    public static final String ABOUT_PAGE_RETURN_POLICY = "Return Policy";
    public static final String RETURN_POLICY_LINK = ABOUT_PAGE_RETURN_POLICY;

    // Checkout: order id to OrderConfirmationActivity, checkout flag to LoginFragment
    public static final String KEY = "key";
    /**
     * The order id and the checkout flag share the key text key, so one bundle cannot carry both.
     */
    public static final String KEY_ORDER_ID = KEY;
    public static final String ME_CHECKOUT = KEY;
    public static final String EXTRA_EMAIL = "email";
    public static final String emailExtraKey = EXTRA_EMAIL;
    public static final String ARG_SHOW_BACK_BUTTON = "show_back_button";
    /**
     * Same key as ARG_SHOW_BACK_BUTTON, so setting either sets the back-button argument.
     */
    public static final String OPENED_FROM_ACTIVITY = ARG_SHOW_BACK_BUTTON;
    public static final String KEY_ARG = "arg";
    public static final String KEY_STATUS = "status";
    public static final String ARG_FROM_CHECKOUT = "from_checkout";
    public static final String NOTIFICATION_BUNDLE = "notification_bundle";
    // DashboardActivity jumps to the page this pair names
    public static final String DASHBOARD_EXTRA_KEY = "jumpto";
    public static final String DASHBOARD_EXTRA_VALUE = "profile";

    // Addresses (CartFragment / AddressSettingActivity / AddressSettingsFragment / AddressCreateActivity)
    public static final String ADDRESS_TYPE = "address_type";
    public static final String EXTRA_ADDRESS_TYPE = ADDRESS_TYPE;
    public static final String KEY_ADDRESS_TYPE = ADDRESS_TYPE;
    /**
     * BUNDLEADDRESSMODEL holds address_type, and BUNDLEADDRESSTYPE below holds address_json; go by
     * the value, not the name.
     */
    public static final String BUNDLEADDRESSMODEL = ADDRESS_TYPE;
    public static final String ADDRESS_JSON = "address_json";
    public static final String EXTRA_ADDRESS_DETAIL = ADDRESS_JSON;
    public static final String KEY_SAVED_ADDRESSES = ADDRESS_JSON;
    public static final String BUNDLEADDRESSTYPE = ADDRESS_JSON;
    public static final String EXTRA_HAS_BILLING = "has_billing";
    /**
     * Copying an address and having a billing address share one key, as do prefill and from_cart
     * below.
     */
    public static final String KEY_COPY_ADDRESS = EXTRA_HAS_BILLING;
    public static final String EXTRA_FROM_CART = "from_cart";
    public static final String KEY_PREFILL = EXTRA_FROM_CART;
    public static final String EXTRA_SELECT_ADDRESS = "select_address";
    public static final String ADDRESSFROMCART = EXTRA_SELECT_ADDRESS;
    public static final String ADDRESS_DATA = "address_data";
    public static final String KEY_SELECTED_ADDRESS = ADDRESS_DATA;
    public static final String RESULT_ADDRESS_JSON = "result_address";
    public static final String EXTRA_RESULT_ADDRESS = RESULT_ADDRESS_JSON;
    /**
     * Mode and KEY_ADDRESS_ID are the same key, so an address id and a mode value cannot both be
     * sent under them.
     */
    public static final String MODE = "mode";
    // AddressSettingsFragment's edit mode (2); AddressCreateActivity titles an edit when it isn't 1
    public static final String KEY_ADDRESS_ID = MODE;

    // ItemNavigator types
    public static final String TYPE_CONTENT_ID = "content_id";
    public static final String TYPE_CART_ITEM = "cart_item";
    public static final String ORDER_ITEM = TYPE_CART_ITEM;
    public static final String TYPE_CATEGORY_SLUG = "category_slug";
    public static final String TYPE_HOME_PRODUCT = "home_product";
    public static final String SEARCH_ITEM = TYPE_HOME_PRODUCT;
    /**
     * Search, category and product-click items all carry home_product, so a navigator cannot tell
     * these sources apart by type.
     */
    public static final String CATEGORY_ITEM = TYPE_HOME_PRODUCT;
    public static final String PRODUCT_CLICK_EVENT = TYPE_HOME_PRODUCT;
    public static final String TYPE_WISHLIST_ITEM = "wishlist_item";
    public static final String WISHLIST_ITEM = TYPE_WISHLIST_ITEM;
    public static final String TYPE_RELATED_PRODUCT = "related_product";
    /**
     * category and category_slug are distinct types, so each must be matched separately.
     */
    public static final String TYPE_CATEGORY = "category";

    // DeepLinkRouter actions and the path segment after the deep-link prefix
    public static final String ACTION_OPEN_URL = "open_url";
    /**
     * The four actions have distinct values, so a router comparing by equals picks at most one.
     */
    public static final String ACTION_SHOW_DIALOG = "show_dialog";
    public static final String ACTION_SHARE = "share";
    public static final String ACTION_NAVIGATE = "navigate";
    public static final String KIND_API = "api";
    public static final String KIND_TOOLS = "tools";
    public static final String KIND_HOME = "home";
    public static final String KIND_SEARCH = "search";
    public static final String KIND_ACCOUNT = "account";
    public static final String KIND_WISHLIST = "wishlist";
    public static final String KIND_PRODUCT = "product";
    /**
     * A string rather than a boolean; it matches text exactly, and Boolean.parseBoolean of it
     * gives true.
     */
    public static final String EXTERNAL_FLAG = "true";
}
