/*
 * Has no fields, so Gson maps no JSON keys into it.
 */
package com.prilefen.marketplace.model.productdetail;

import java.io.Serializable;

public class CategoryHierarchy implements Serializable {

}
