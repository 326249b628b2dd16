/*
 * Empty Serializable type with no fields, so Gson maps no keys into it.
 */
package com.prilefen.marketplace.model.orderlist;

import java.io.Serializable;

public class Sort implements Serializable {

}
