/*
 * Empty Serializable type; Gson builds it but maps no JSON keys into it.
 */
package com.prilefen.marketplace.model.homeheader;

import java.io.Serializable;

public class Title implements Serializable {

}
