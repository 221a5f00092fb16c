/*
 * Exposes an OrderRepository's holders for goods, order detail, paged order details, lookup by
 * code, buy records and order creation, each taken once in a field initializer. The load and
 * request methods forward ids or page numbers to the repository without checks. goodsResult is
 * typed as read-only LiveData, so callers can observe it but cannot set it, unlike the other
 * holders.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.ralretro.gm.dress.entity.BuyRecord;
import com.ralretro.gm.dress.entity.OrderDetail;
import com.ralretro.gm.dress.entity.OrderDetailPage;
import com.ralretro.gm.dress.entity.WxOrder;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.GoodsResponse;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.viewmodel2.OrderRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class OrderViewModel extends ViewModel {
    public OrderRepository repository = new OrderRepository();
    public LiveData<DataResult<GoodsResponse>> goodsResult = this.repository.getGoods();
    public MutableLiveData<DataResult<OrderDetail>> orderDetailResult = this.repository.getOrderDetail();
    public MutableLiveData<DataResult<OrderDetailPage>> orderDetailPageResult = this.repository.getOrderDetailPage();
    /**
     * refundResult is backed by the repository's order-detail-by-code holder.
     */
    public MutableLiveData<DataResult<OrderDetail>> refundResult = this.repository.getOrderDetailByCode();
    public MutableLiveData<DataResult<PageResult<List<BuyRecord>>>> buyRecordResult = this.repository.getBuyRecords();
    public MutableLiveData<DataResult<WxOrder>> wxOrderResult = this.repository.getWxOrder();

    public LiveData<DataResult<GoodsResponse>> getGoodsResult() {
        return this.goodsResult;
    }

    public MutableLiveData<DataResult<OrderDetail>> getOrderDetailResult() {
        return this.orderDetailResult;
    }

    public MutableLiveData<DataResult<OrderDetailPage>> getOrderDetailPageResult() {
        return this.orderDetailPageResult;
    }

    public MutableLiveData<DataResult<OrderDetail>> getRefundResult() {
        return this.refundResult;
    }

    public MutableLiveData<DataResult<WxOrder>> getWxOrderResult() {
        return this.wxOrderResult;
    }

    public MutableLiveData<DataResult<PageResult<List<BuyRecord>>>> getBuyRecordResult() {
        return this.buyRecordResult;
    }

    /**
     * Page numbers pass through unchanged, and this class sets no base for them.
     */
    public void loadOrderDetailPage(int page) {
        this.repository.fetchOrderDetailPage(page);
    }

    public void loadGoods() {
        this.repository.fetchGoods();
    }

    /**
     * productCode is forwarded as given; this method does not reject null or empty strings.
     */
    public void loadOrderDetail(String productCode) {
        this.repository.fetchOrderDetail(productCode);
    }

    public void refundOrder(String orderId) {
        this.repository.refundOrder(orderId);
    }

    /**
     * Takes a numeric id, unlike refundOrder, which takes a string code.
     */
    public void requestWxOrder(long orderId) {
        this.repository.requestWxOrder(orderId);
    }

    public void loadBuyRecords(int page) {
        this.repository.fetchBuyRecords(page);
    }
}
