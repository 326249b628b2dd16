/*
 * Reads a from-cart flag, an address type and an optional JSON address from the launching intent.
 * It hands all three to an AddressSettingsFragment that replaces the contents of the default frame
 * layout. The fragment also always receives Bundle_from_activity as true, so it can tell it was
 * opened by this activity.
 */
package com.prilefen.marketplace.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilefen.marketplace.R
import app.ui.AddressSettingsFragment
import app.auth.AddressType as ADDRESS_TYPE
import app.auth.AppConstants


class AddressSettingActivity : AppCompatActivity() {
    var fromActivity: Boolean = false
    /**
     * Stays shipping unless the intent carries a BUNDLEADDRESSMODEL extra.
     */
    var addressType: ADDRESS_TYPE = ADDRESS_TYPE.shipping


    var address: JsonObject? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_default)

        fromActivity = intent?.getBooleanExtra(AppConstants.ADDRESSFROMCART, false) ?: false
        if (intent?.hasExtra(AppConstants.BUNDLEADDRESSMODEL) == true)
            addressType = intent?.getSerializableExtra(AppConstants.BUNDLEADDRESSMODEL) as ADDRESS_TYPE

        if(intent?.hasExtra(AppConstants.BUNDLEADDRESSTYPE) == true) {
            val add = intent?.getStringExtra(AppConstants.BUNDLEADDRESSTYPE)
            try {
                // Any parse failure is caught and leaves address null, including JSON that is not
                // an object, where the cast fails.
                address = JsonParser().parse(add) as JsonObject
            }catch (e: Exception){
                e.printStackTrace()
                address = null
            }

        }
        val fragment = AddressSettingsFragment()
        val args = Bundle()
        args.putBoolean("Bundle_from_activity", true)
        args.putBoolean("Bundlefromactivitytype2", fromActivity)
        args.putSerializable(AppConstants.BUNDLEADDRESSMODEL, addressType)
        // The parsed object is written back out as a string, so a missing or unparsable address
        // reaches the fragment as null.
        args.putString(AppConstants.BUNDLEADDRESSTYPE, address?.toString())
        fragment.arguments = args
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.framelayout_default, fragment, null)
            .commit()
    }

}
