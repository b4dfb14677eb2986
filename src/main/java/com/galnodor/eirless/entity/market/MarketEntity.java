/*
 * Holds one page of product results: the total page count, the current page number and a list of
 * ResultBean items. Each item has an id, a name, a BigDecimal price, an old price string, three
 * picture strings, a distribution mode text, and a supplier name and pickup address.
 * MarketDetailEntity reuses this item type for a single item.
 */
package com.galnodor.eirless.entity.market;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketEntity extends BaseBean implements Serializable {
    /**
     * Both are ints, so missing paging keys read as 0.
     */
    private int totalPage;
    private int pageNo;
    private List<ResultBean> result;
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public List<ResultBean> getResult() { return result; }
    public void setResult(List<ResultBean> result) { this.result = result; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        /**
         * The id is a string, so lookups by id compare text, not numbers.
         */
        private String id;
        private String productName;
        /**
         * The current price is a BigDecimal while productPriceOld is a String. Comparing the two
         * first needs new BigDecimal(productPriceOld), and that constructor throws on null or
         * non-numeric text.
         */
        private BigDecimal productPrice;
        private String productPriceOld;
        /**
         * The cover, main and details pictures are held as strings with no format checks, and each
         * is null when its key is absent.
         */
        private String productCoverPic;
        private String productPic;
        private String productDetailsPic;
        /**
         * The distribution mode arrives as text and is not mapped to any enum here.
         */
        private String distributionModeStr;
        private String supplierName;
        private String supplierPickupAddress;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public BigDecimal getProductPrice() { return productPrice; }
        public void setProductPrice(BigDecimal productPrice) { this.productPrice = productPrice; }
        public String getProductPriceOld() { return productPriceOld; }
        public void setProductPriceOld(String productPriceOld) { this.productPriceOld = productPriceOld; }
        public String getProductCoverPic() { return productCoverPic; }
        public void setProductCoverPic(String productCoverPic) { this.productCoverPic = productCoverPic; }
        public String getProductPic() { return productPic; }
        public void setProductPic(String productPic) { this.productPic = productPic; }
        public String getProductDetailsPic() { return productDetailsPic; }
        public void setProductDetailsPic(String productDetailsPic) { this.productDetailsPic = productDetailsPic; }
        public String getDistributionModeStr() { return distributionModeStr; }
        public void setDistributionModeStr(String distributionModeStr) { this.distributionModeStr = distributionModeStr; }
        public String getSupplierName() { return supplierName; }
        public void setSupplierName(String supplierName) { this.supplierName = supplierName; }
        public String getSupplierPickupAddress() { return supplierPickupAddress; }
        public void setSupplierPickupAddress(String supplierPickupAddress) { this.supplierPickupAddress = supplierPickupAddress; }
    }
}
