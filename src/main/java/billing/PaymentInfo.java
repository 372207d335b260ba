package billing;

import android.os.Parcel;
import android.os.Parcelable;
import util.JsonParcels;

/** A payment the user is about to make, handed to the payment screen in the "payment" extra. */
public class PaymentInfo implements Parcelable {
    /** The Stripe publishable key, in the server's Stripe configuration. */
    public String publishableKey;
    /** A plan of the plans dialog: its id, name and price. */
    public String id;
    public String name;
    public String price;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the object as its class name and JSON; {@link #CREATOR} reads it back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(this, dest);
    }

    public static final Parcelable.Creator<PaymentInfo> CREATOR = JsonParcels.creator(PaymentInfo.class);
}
