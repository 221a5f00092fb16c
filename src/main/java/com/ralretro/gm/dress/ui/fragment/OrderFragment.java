/*
 * Shows two paged lists, order details and buy records, each fed by OrderViewModel and switched
 * between by two tabs. onActivityCreated resets each list's cursor, last-page flag and adapter,
 * subscribes to the view model's results and requests the first page of both lists. Each result
 * handler appends the page, stores the next cursor and whether that page was the last, then
 * refreshes its list. Tapping an order can open a refund dialog, and a successful refund clears
 * the order list and reloads it from cursor 0.
 */
package com.ralretro.gm.dress.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.entity.BuyRecord;
import com.ralretro.gm.dress.entity.OrderDetail;
import com.ralretro.gm.dress.entity.OrderDetailPage;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.entity.response.PageResult;
import com.ralretro.gm.dress.ui.base.BaseFragment;
import com.ralretro.gm.dress.ui.view.OneBtnDialog;
import com.ralretro.gm.dress.ui.view.TwoBtnDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.blankj.utilcode.util.StringUtils;
import app.common.core.base.binding.OrderFragmentBinding;
import app.ui.adapter.BuyRecordAdapter;
import app.ui.adapter.ItemInfo;
import app.ui.adapter.LabelInfo;
import app.ui.adapter.OrderDetailAdapter;
import app.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements View.OnClickListener {
    public OrderFragmentBinding binding;
    public OrderViewModel viewModel;
    public OrderDetailAdapter detailAdapter;
    public BuyRecordAdapter recordAdapter;

    /**
     * Cursor for the next order detail page: 0 requests the first page, and afterwards it holds
     * the cursorId of the latest successful page.
     */
    public int orderCursor = 0;
    /**
     * Collects every order detail page received since the last reset; the adapter is handed this
     * same list instance on each refresh.
     */
    public List<OrderDetail> orderDetails = new ArrayList<>();
    /**
     * Whether the latest order page was the last one; showOrders turns it into the footer's
     * hasMore flag.
     */
    public boolean orderLast = false;
    public List<BuyRecord> buyRecords = new ArrayList<>();
    public boolean recordLast = false;
    public int recordCursor = 0;

    /**
     * Requests the next order detail page from orderCursor; showOrders attaches this listener to
     * ordersList.
     */
    public SwipeRecyclerView.LoadMoreListener recordLoadMoreListener =
            new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    viewModel.loadOrderDetailPage(orderCursor);
                }
            };

    /**
     * Requests the next buy record page from recordCursor; showRecords attaches this listener to
     * recordsList.
     */
    public SwipeRecyclerView.LoadMoreListener orderLoadMoreListener =
            new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    viewModel.loadBuyRecords(recordCursor);
                }
            };

    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OrderFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = getActivityViewModel(OrderViewModel.class);

        // The fragment's fields can outlive its view, so both lists are reset when a new view is
        // set up. Nulling the adapter reference makes the show methods bind a fresh adapter to the
        // new binding.
        orderDetails.clear();
        orderCursor = 0;
        orderLast = false;
        detailAdapter = null;
        // Observers are tied to the view lifecycle, so they stop with the view and are registered
        // again for the next one.
        viewModel.getOrderDetailPageResult().observe(getViewLifecycleOwner(), this::handleOrderResult);
        viewModel.getRefundResult().observe(getViewLifecycleOwner(), this::handleRefundResult);

        buyRecords.clear();
        recordCursor = 0;
        recordLast = false;
        recordAdapter = null;
        viewModel.getBuyRecordResult().observe(getViewLifecycleOwner(), this::handleRecordResult);

        // Both first pages are requested together with cursor 0, and their results arrive
        // separately through the observers above.
        viewModel.loadOrderDetailPage(orderCursor);
        viewModel.loadBuyRecords(recordCursor);

        binding.recordsTab.setOnClickListener(this);
        binding.ordersTab.setOnClickListener(this);
    }

    /**
     * On retCd 0 the page is appended and the cursor advanced. For example, after a first page
     * with cursorId 20 and last false, the next load-more asks for cursor 20. Any other code
     * leaves the list state unchanged and shows a toast from a string resource.
     */
    private void handleOrderResult(DataResult<OrderDetailPage> orderDetailPageDataResult) {
        if (orderDetailPageDataResult.getRetCd() == 0) {
            orderDetails.addAll(orderDetailPageDataResult.getResult().getOrderDetails());
            orderLast = orderDetailPageDataResult.getResult().isLast();
            orderCursor = orderDetailPageDataResult.getResult().getCursorId();

            showOrders();
        } else {
            showToast(getString(2131755383));
        }
    }

    /**
     * Uses the same paging rule as handleOrderResult, applied to buy records, whose items sit in
     * the page's nested result.
     */
    private void handleRecordResult(DataResult<PageResult<List<BuyRecord>>> dataResult) {
        if (dataResult.getRetCd() == 0) {
            buyRecords.addAll(dataResult.getResult().getResult());
            recordLast = dataResult.getResult().isLast();
            recordCursor = dataResult.getResult().getCursorId();
            showRecords();
        } else {
            showToast(getString(2131755383));
        }
    }

    /**
     * The adapter and list are set up once per view, on the first result. Later calls only push the same
     * orderDetails instance and refresh it.
     */
    public final void showOrders() {
        if (detailAdapter == null) {
            detailAdapter = new OrderDetailAdapter(activity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            binding.ordersList.setLayoutManager(linearLayoutManager);
            binding.ordersList.setAdapter(detailAdapter);
            // Adds the library's default load-more footer, which loadMoreFinish updates at the end
            // of every call.
            binding.ordersList.useDefaultLoadMore();
            binding.ordersList.setLoadMoreListener(recordLoadMoreListener);

            // Order taps go to the action dialog, which acts only for statuses 1, 2 and 4.
            detailAdapter.setOnOrderDetailClickListener(((position, orderDetail) ->
                    showOrderActionDialog(position, orderDetail)));
        }

        detailAdapter.setOrders(orderDetails);
        detailAdapter.notifyDataSetChanged();
        // The first argument says the data is not empty, and the second is hasMore. Once orderLast
        // is true, the footer stops offering more.
        binding.ordersList.loadMoreFinish(false, !orderLast);
    }

    private void showOrderActionDialog(int position, OrderDetail orderDetail) {

        // status 1 or 2 allows a refund request, status 4 means the refund was rejected
        int status = orderDetail.getStatus();
        if (status == 1 || status == 2) {

            TwoBtnDialog dialog = new TwoBtnDialog();

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", new LabelInfo(
                    "退款申请",
                    "退款后，所购钻石（包含赠送）及所购素材都将扣除，确定要退款吗？",
                    "直接退款",
                    "暂时不退"));
            dialog.setArguments(bundle);
            // onConfirm only closes the dialog. The refund is sent from onCancel, which also shows
            // the loading indicator that handleRefundResult dismisses.
            dialog.setButtonListener(new TwoBtnDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();

                    showLoading();

                    viewModel.refundOrder(orderDetail.getOrderId());
                }

                @Override
                public void close() {

                }
            });

            dialog.show(getContext());

        } else if (status == 4) {
            // Only informs the user that the refund was rejected; its single button just closes
            // the dialog.
            OneBtnDialog dialog = new OneBtnDialog();

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", new ItemInfo(
                    getString(2131755385),
                    "订单退款审核未通过，退款失败，具体可咨询客服QQ：123456789",
                    getString(2131755209)));
            dialog.setArguments(bundle);
            dialog.setListener(new OneBtnDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }

                @Override
                public void close() {

                }
            });

            dialog.show(activity);

        }
    }

    /**
     * Mirrors showOrders for buy records: the adapter and layout are created once per view, and
     * later calls only push buyRecords and refresh it.
     */
    public final void showRecords() {
        if (recordAdapter == null) {
            recordAdapter = new BuyRecordAdapter(activity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            binding.recordsList.setLayoutManager(linearLayoutManager);
            binding.recordsList.useDefaultLoadMore();
            binding.recordsList.setLoadMoreListener(orderLoadMoreListener);
            binding.recordsList.setAdapter(recordAdapter);
        }

        recordAdapter.setRecords(buyRecords);
        recordAdapter.notifyDataSetChanged();
        binding.recordsList.loadMoreFinish(false, !recordLast);
    }

    /**
     * Switches tabs by view id. Each branch swaps the background, icon and text colour of both
     * tabs, then shows one of ordersList and recordsPanel and hides the other. An id matching
     * neither case changes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296825: {
                // show the order list
                binding.recordsTab.setBackgroundResource(2131231018);
                binding.recordsTabIcon.setImageResource(2131231209);
                binding.recordsTabText.setTextColor(getResources().getColor(2131099934));

                binding.ordersTab.setBackgroundResource(2131230921);
                binding.ordersTabIcon.setImageResource(2131231206);
                binding.ordersTabText.setTextColor(getResources().getColor(2131099969));

                binding.ordersList.setVisibility(View.VISIBLE);
                binding.recordsPanel.setVisibility(View.GONE);

                break;
            }

            case 2131296762: {
                // show the buy records
                binding.recordsTab.setBackgroundResource(2131230921);
                binding.recordsTabIcon.setImageResource(2131231208);
                binding.recordsTabText.setTextColor(getResources().getColor(2131099969));

                binding.ordersTab.setBackgroundResource(2131231018);
                binding.ordersTabIcon.setImageResource(2131231207);
                binding.ordersTabText.setTextColor(getResources().getColor(2131099934));

                binding.recordsPanel.setVisibility(View.VISIBLE);
                binding.ordersList.setVisibility(View.GONE);

                break;
            }
        }
    }

    /**
     * Always dismisses the loading indicator shown when the refund was sent. On success the order
     * list is emptied and reloaded from cursor 0, so status changes appear. detailAdapter is kept,
     * so showOrders only refreshes it when the new page arrives.
     */
    private void handleRefundResult(DataResult<?> orderStateDataResult) {
        dismissLoading();

        if (orderStateDataResult.getRetCd() == 0) {
            orderCursor = 0;
            orderDetails.clear();
            viewModel.loadOrderDetailPage(orderCursor);
            showToast(getString(2131755387));
        } else {
            // When StringUtils.isEmpty accepts the server message, a fixed string resource is shown instead of
            // that message.
            if (StringUtils.isEmpty(orderStateDataResult.getErrorMessage())) {
                showToast(getString(2131755386));
            } else {
                showToast(orderStateDataResult.getErrorMessage());
            }
        }
    }
}
