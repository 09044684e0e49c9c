package app.databinding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The redeem history answer; its "data" is the list of redeem records.
 */
public final class RedeemHistoryResponse {

    @SerializedName("data")
    @Expose
    public List<TransactionRecord> history;
}
