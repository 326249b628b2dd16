/*
 * Has no fields, so Gson maps nothing into it.
 */
package com.prilefen.marketplace.model.productreview;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

}
