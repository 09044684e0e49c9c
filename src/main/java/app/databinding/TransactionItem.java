package app.databinding;

/**
 * A row of the transaction history: title, subtitle (the date) and status (the amount).
 */
public final class TransactionItem {

    public String title;
    public String subtitle;
    public String status;
}
