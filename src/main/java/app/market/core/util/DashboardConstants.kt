/*
 * Constants DashboardActivity imports: bottom-navigation tabs (menu item id, order and child index
 * at once), its intent extras (the same values as the app.auth.AppConstants keys their senders
 * use). IntentHandler.kt names the deep-link handler.
 */
package app.market.core.util

import app.auth.AppConstants

const val NAV_HOME = 0
const val NAV_CATEGORIES = 1
const val NAV_REFERRAL = 2
const val NAV_CART = 3
const val NAV_PROFILE = 4

const val INTENT_BUNDLE_DATA = AppConstants.EXTRA_DATA
const val INTENT_BUNDLE_CONTENT_URL = AppConstants.PRODUCT_ID
const val INTENT_BUNDLE_JUMPTO = AppConstants.DASHBOARD_EXTRA_KEY
const val JUMPTO_PROFILE = AppConstants.DASHBOARD_EXTRA_VALUE

const val APP_UPDATE_REQUEST_CODE = 1010
