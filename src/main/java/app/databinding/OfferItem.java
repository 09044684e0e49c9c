/*
 * Holds one offer's fields as text, all set at once by the constructor and read by the offer row's
 * binding.
 */
package app.databinding;

/**
 * An offer of the offers page, as the offers answer gives it.
 */
public final class OfferItem {

    public String id;
    public String title;
    public String detail;
    public String offerUrl;
    /**
     * Kept as text; the offer row shows it with a leading plus, so "25" appears as "+25".
     */
    public String amount;
    public String flag;
    public String createdDate;
    public String imageUrl;

    public OfferItem(String id, String title, String detail, String offerUrl, String amount, String flag, String createdDate, String imageUrl) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.offerUrl = offerUrl;
        this.amount = amount;
        this.flag = flag;
        this.createdDate = createdDate;
        this.imageUrl = imageUrl;
    }
}
