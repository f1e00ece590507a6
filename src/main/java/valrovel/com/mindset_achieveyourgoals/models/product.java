/*
 * Plain holder for three strings (a title, a description and a link) with no checks. The empty
 * constructor leaves all three null until the setters fill them.
 */
package valrovel.com.mindset_achieveyourgoals.models;

public class product {
    private String mTitleProduct;
    private String mDescriptionProduct;
    private String mProductLink;

    public product() {
    }

    /**
     * Stores the arguments in the order title, description, link. All three are String, so swapped
     * arguments at a call site compile without error.
     */
    public product(String title, String description, String link){
        this.mTitleProduct = title;
        this.mDescriptionProduct = description;
        this.mProductLink = link;
    }

    public String getmDescriptionProduct() {
        return mDescriptionProduct;
    }

    public String getmProductLink() {
        return mProductLink;
    }

    public String getmTitleProduct() {
        return mTitleProduct;
    }

    public void setmDescriptionProduct(String mDescriptionProduct) {
        this.mDescriptionProduct = mDescriptionProduct;
    }

    public void setmProductLink(String mProductLink) {
        this.mProductLink = mProductLink;
    }

    public void setmTitleProduct(String mTitleProduct) {
        this.mTitleProduct = mTitleProduct;
    }
}
