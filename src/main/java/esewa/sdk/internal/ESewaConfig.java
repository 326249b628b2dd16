/*
 * Parcelable holder of client id, secret and environment, so the config can travel inside an
 * Intent or Bundle. The private Parcel constructor has to read the three strings in the same order
 * that writeToParcel writes them. If either side is reordered, the fields are swapped silently.
 */
package esewa.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ESewaConfig implements Parcelable {

    private ESewaConfig(Parcel in) {
        clientId = in.readString();
        clientSecret = in.readString();
        environment = in.readString();
    }

    public static final Creator<ESewaConfig> CREATOR = new Creator<ESewaConfig>() {
        @Override
        public ESewaConfig createFromParcel(Parcel in) {
            return new ESewaConfig(in);
        }

        @Override
        public ESewaConfig[] newArray(int size) {
            return new ESewaConfig[size];
        }
    };

    public String clientId;
    public String clientSecret;
    public String environment;

    public ESewaConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(clientSecret);
        dest.writeString(environment);
    }
}
