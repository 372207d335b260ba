/*
 * Holds the account's fields and sends them across Parcel boundaries through JsonParcels.
 * writeToParcel writes with JsonParcels, and CREATOR reads back with a creator built for this
 * class, so the two must use the same format.
 */
package app.subscription;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import model.Device;
import model.users.UserProfile;
import util.JsonParcels;

/** The signed-in user's account record (name, email, avatar, subscription and payment method, devices, profiles). */
public class PaymentMethod2 implements Parcelable {
    public String avatar;
    public List<Device> devices;
    public String email;
    public String emailVerifiedAt;
    public String name;
    public String paymentMethod;
    public List<UserProfile> profiles;
    public int status;
    /**
     * Boxed, so it can be null when the value is absent, unlike status, which defaults to 0.
     */
    public Integer subscribed;
    public String type;

    public String getAvatar() {
        return avatar;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public String getName() {
        return name;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public List<UserProfile> getProfiles() {
        return profiles;
    }

    public int getStatus() {
        return status;
    }

    public Integer getSubscribed() {
        return subscribed;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /** Writes the object as its class name and JSON; {@link #CREATOR} reads it back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }

    /**
     * Android finds the creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<PaymentMethod2> CREATOR = JsonParcels.creator(PaymentMethod2.class);
}
