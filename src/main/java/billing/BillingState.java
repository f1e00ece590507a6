package billing;

/** The last purchase answer that StoreTask.onPurchasesUpdated recorded, per product type. */
public final class BillingState {
    public static final int FLAG = 0;
    public static String productType = "";
    public static String responseCode = "";
    public static String subscriptionJson = "";
    public static String inAppJson = "";
    public static String pendingJson = "";
}
