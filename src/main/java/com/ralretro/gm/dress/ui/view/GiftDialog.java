/*
 * Configures an AbsDialogFragment through its overrides for layout, theme, tag and outside-touch
 * cancel, then fills the view in initView. initView sets the title, wires the button to dismiss,
 * reads the argument and hands its result list to a GiftAdapter shown in a three-column grid.
 */
package com.ralretro.gm.dress.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretro.gm.dress.R;
import com.ralretro.gm.dress.entity.Gift;
import com.ralretro.gm.dress.entity.response.DataResult;
import com.ralretro.gm.dress.ui.base.AbsDialogFragment;

import app.ui.adapter.GiftAdapter;

import java.util.List;

/**
 * Shows the gifts just received, passed as the Serializable "data" argument: a DataResult whose
 * result is the gift list. The button closes it.
 */
public class GiftDialog extends AbsDialogFragment {
    public static final String TAG = GiftDialog.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public int getThemeResId() {
        return 2131820785;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ((TextView) view.findViewById(R.id.gift_dialog_title)).setText("恭喜获得");
        view.findViewById(R.id.gift_dialog_confirm).setOnClickListener(v -> dismiss());
        // The cast is unchecked. If the arguments bundle is missing, or "data" holds no
        // DataResult, this line or data.getResult() below throws a NullPointerException or
        // ClassCastException.
        DataResult<List<Gift>> data = (DataResult<List<Gift>>) getArguments().getSerializable("data");
        RecyclerView list = view.findViewById(R.id.gift_dialog_list);
        // Three columns per row, so six gifts fill two rows.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        GiftAdapter adapter = new GiftAdapter(getContext());
        adapter.setGifts(data.getResult());
        list.setAdapter(adapter);
    }
}
