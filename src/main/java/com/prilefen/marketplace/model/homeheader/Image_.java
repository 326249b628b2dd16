/*
 * Describes one stored image file with id, path, filename and destination strings read by Gson;
 * Image and Menu each hold one. The accessors only pass the fields through, and any key absent
 * from the JSON leaves its field null.
 */
package com.prilefen.marketplace.model.homeheader;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Image_ implements Serializable {

    /**
     * Filled from the "_id" key, not "id".
     */
    @SerializedName("_id")
    public String id;
    @SerializedName("path")
    public String path;
    @SerializedName("filename")
    public String filename;
    @SerializedName("destination")
    public String destination;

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
