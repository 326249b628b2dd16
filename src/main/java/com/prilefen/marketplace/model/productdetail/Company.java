/*
 * Gson reads only the "company_name" key into companyName and ignores any other key in the object.
 */
package com.prilefen.marketplace.model.productdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Company implements Serializable {

    @SerializedName("company_name")
    public String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
