package app.databinding;

/**
 * The settings in /api.properties, read through ApiProvider.getValue.
 */
public enum Keys {
    CLIENT_ID,
    LOGIN,
    SIGNUP,
    NOTIFICATION,
    OFFERS,
    ADD_COIN,
    BALANCE,
    REDEEM,
    REFERRAL_WALLET,
    REDEEM_HISTORY,
    TRANSACTION,
    DATE,
    BASE_URL,
    AD_ID
}
