/*
 * Holds one transaction as mapped by Gson, with created_date read into createdDate and the other
 * fields under their own names.
 */
package app.databinding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionRecord {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("amount")
    @Expose
    public String amount;

    @SerializedName("number")
    @Expose
    public String number;

    @SerializedName("created_date")
    @Expose
    public String createdDate;

}
