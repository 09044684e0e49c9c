package app.databinding;

public final class TransactionRecord {

    @JsonName("status")
    @JsonField
    public String status;

    @JsonName("amount")
    @JsonField
    public String amount;

    @JsonName("number")
    @JsonField
    public String email;

    @JsonName("created_date")
    @JsonField
    public String createdDate;

}
