/*
 * Runs the order, goods and purchase requests through the shared ApiClient service and publishes
 * each result into its own MutableLiveData holder. Each holder is exposed both as a public field
 * and through a getter that returns the same instance. Every request method enqueues one
 * asynchronous call and returns immediately. Its callback later stores either the server body or a
 * DataResult with retCd -1 for an HTTP error or a transport failure. Only fetchGoods also rejects
 * a successful response whose result is null. requestWxOrder alone reports events through
 * EventTracker, once before the call and again on each outcome.
 */
package app.dress.viewmodel2;

import com.ralretro.gm.dress.entity.BuyRecord;
import com.ralretro.gm.dress.entity.OrderDetail;
import com.ralretro.gm.dress.entity.OrderDetailPage;
import com.ralretro.gm.dress.entity.WxOrder;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.GoodsResponse;
import com.ralretro.gm.dress.entity.response.PageResult;

import app.dress.main.core.net.ApiClient;
import app.network.secure.EventTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderRepository {
    /**
     * Each holder is written by exactly one request method, so an observer of one holder is never
     * woken by an unrelated request.
     */
    public androidx.lifecycle.MutableLiveData<DataResult<GoodsResponse>> goods = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<WxOrder>> wxOrder = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<OrderDetail>> orderDetail = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<OrderDetailPage>> orderDetailPage = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<OrderDetail>> orderDetailByCode = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult<PageResult<List<BuyRecord>>>> buyRecords = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<DataResult> operationResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Loads one page of buy records, and each completion replaces the previous value instead of
     * appending. After pages 1 and 2 complete in that order, the holder has page 2; if they finish
     * in reverse order, page 1 is what remains.
     */
    public void fetchBuyRecords(int page) {
        ApiClient.getInstance().getService().getPayOrders(page).enqueue(new Callback<DataResult<PageResult<List<BuyRecord>>>>() {
            @Override
            public void onResponse(Call<DataResult<PageResult<List<BuyRecord>>>> call, Response<DataResult<PageResult<List<BuyRecord>>>> response) {
                if (response.isSuccessful()) {
                    buyRecords.setValue(response.body());
                } else {
                    // The raw DataResult goes into the generic holder unchecked and sets only the
                    // return code, so observers test retCd before reading a page.
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    buyRecords.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<PageResult<List<BuyRecord>>>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                buyRecords.setValue(result);
            }
        });
    }

    public androidx.lifecycle.MutableLiveData<DataResult<PageResult<List<BuyRecord>>>> getBuyRecords() {
        return buyRecords;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<GoodsResponse>> getGoods() {
        return goods;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<OrderDetail>> getOrderDetail() {
        return orderDetail;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<OrderDetailPage>> getOrderDetailPage() {
        return orderDetailPage;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<OrderDetail>> getOrderDetailByCode() {
        return orderDetailByCode;
    }

    public androidx.lifecycle.MutableLiveData<DataResult> getOperationResult() {
        return operationResult;
    }

    public androidx.lifecycle.MutableLiveData<DataResult<WxOrder>> getWxOrder() {
        return wxOrder;
    }

    /**
     * Sends drawCard for the id and publishes the untyped outcome to operationResult, whose value
     * gives observers only a status.
     */
    public void submitOperation(long id) {
        ApiClient.getInstance().getService().drawCard(id).enqueue(new Callback<DataResult>() {
            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                if (response.isSuccessful()) {
                    operationResult.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    operationResult.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                operationResult.setValue(result);
            }
        });
    }

    /**
     * status is passed unchanged to getChargeOrders; results for every status share
     * orderDetailPage, so a slower earlier request can overwrite a newer one.
     */
    public void fetchOrderDetailPage(int status) {
        ApiClient.getInstance().getService().getChargeOrders(status).enqueue(new Callback<DataResult<OrderDetailPage>>() {
            @Override
            public void onResponse(Call<DataResult<OrderDetailPage>> call, Response<DataResult<OrderDetailPage>> response) {
                if (response.isSuccessful()) {
                    orderDetailPage.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    orderDetailPage.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<OrderDetailPage>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                orderDetailPage.setValue(result);
            }
        });
    }

    /**
     * Unlike the other methods here, this treats a successful response with a null result as a
     * failure, so any value from the success branch has a non-null GoodsResponse.
     */
    public void fetchGoods() {
        ApiClient.getInstance().getService().getGoods().enqueue(new Callback<DataResult<GoodsResponse>>() {
            @Override
            public void onResponse(Call<DataResult<GoodsResponse>> call, Response<DataResult<GoodsResponse>> response) {
                if (response.isSuccessful() && response.body().getResult() != null) {
                    goods.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    goods.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<GoodsResponse>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                goods.setValue(result);
            }
        });
    }

    /**
     * Fetches the detail for orderNo into orderDetail, which no other method writes.
     */
    public void fetchOrderDetail(String orderNo) {
        ApiClient.getInstance().getService().getOrderDetail(orderNo).enqueue(new Callback<DataResult<OrderDetail>>() {
            @Override
            public void onResponse(Call<DataResult<OrderDetail>> call, Response<DataResult<OrderDetail>> response) {
                if (response.isSuccessful()) {
                    orderDetail.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    orderDetail.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<OrderDetail>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                orderDetail.setValue(result);
            }
        });
    }

    /**
     * Sends the refund for the order code and publishes the returned detail into orderDetailByCode
     * instead of orderDetail, so observers of fetchOrderDetail results never receive refund
     * responses.
     */
    public void refundOrder(String code) {
        ApiClient.getInstance().getService().refundOrder(code).enqueue(new Callback<DataResult<OrderDetail>>() {
            @Override
            public void onResponse(Call<DataResult<OrderDetail>> call, Response<DataResult<OrderDetail>> response) {
                if (response.isSuccessful()) {
                    orderDetailByCode.setValue(response.body());
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    orderDetailByCode.setValue(result);
                }
            }

            @Override
            public void onFailure(Call<DataResult<OrderDetail>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                orderDetailByCode.setValue(result);
            }
        });
    }

    /**
     * The call object is built first but is enqueued only after the request event is tracked, so
     * wx_order_request is recorded even when the request later fails. The one params map is shared
     * by all three tracking calls, so every event carries the same goods_id.
     */
    public void requestWxOrder(long goodsId) {
        Call<DataResult<WxOrder>> request = ApiClient.getInstance().getService().createWxOrder(goodsId);
        final Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        EventTracker.trackEvent("wx_order_request", params);
        request.enqueue(new Callback<DataResult<WxOrder>>() {
            @Override
            public void onResponse(Call<DataResult<WxOrder>> call, Response<DataResult<WxOrder>> response) {
                if (response.isSuccessful()) {
                    wxOrder.setValue(response.body());
                    // The success event depends only on an HTTP 2xx status; a body that reports an
                    // error code still counts as success here.
                    EventTracker.trackEvent("wx_order_request_suc", params);
                } else {
                    DataResult result = new DataResult();
                    result.setRetCd(-1);
                    wxOrder.setValue(result);
                    EventTracker.trackEvent("wx_order_request_fail", params);
                }
            }

            @Override
            public void onFailure(Call<DataResult<WxOrder>> call, Throwable t) {
                DataResult result = new DataResult();
                result.setRetCd(-1);
                wxOrder.setValue(result);
                // err_message is added to the shared map only on transport failure, so the
                // HTTP-error path reports its failure event with goods_id alone; t.getMessage()
                // may be null and is stored as it is.
                params.put("err_message", t.getMessage());
                EventTracker.trackEvent("wx_order_request_fail", params);
            }
        });
    }
}
