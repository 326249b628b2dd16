/*
 * Holds the path, file name, id and destination of a product image as strings. CartItem_ refers to
 * one for each cart line, and the accessors only read or replace the fields.
 */
package com.prilefen.marketplace.model.checkoutconfirm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ProductImage implements Serializable {

  public static final long serialVersionUID = 8755506004264341501L;

  @SerializedName("path") public String path;
  @SerializedName("filename") public String filename;
  @SerializedName("_id") public String id;
  @SerializedName("destination") public String destination;

  /**
   * The Companion instance has no members and carries no state.
   */
  public static final Companion Companion = new Companion();

  public static final class Companion {

  }

  public final String getDestination() {
    return destination;
  }

  public final String getFilename() {
    return filename;
  }

  public final String getId() {
    return id;
  }

  public final String getPath() {
    return path;
  }

  public final void setDestination(String destination) {
    this.destination = destination;
  }

  public final void setFilename(String filename) {
    this.filename = filename;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setPath(String path) {
    this.path = path;
  }
}
