/*
 * Empty Serializable type; no JSON key is mapped into it.
 */
package com.prilefen.marketplace.model.productdetail;

import java.io.Serializable;

public class Group implements Serializable {

}
